/*
 * Gives every row built from the shared icon-header-body binding a title-only starting state:
 * icons and body hidden, no side padding. Subclass constructors run after this and turn on what
 * they need.
 */
package com.velnenor.support.views.list;

import android.view.View;

import androidx.annotation.NonNull;

import com.velnenor.support.databinding.ListItemIconHeaderBodyIconBinding;

public class TitleListItemHolder extends BaseHolder<ListItemIconHeaderBodyIconBinding> {
    public TitleListItemHolder(@NonNull ListItemIconHeaderBodyIconBinding binding) {
        super(binding);

        binding.listItemIconLeft.setVisibility(View.GONE);
        binding.listItemIconRightTouch.setVisibility(View.GONE);
        binding.listItemIconRight.setVisibility(View.GONE);
        binding.listItemBody.setVisibility(View.GONE);
        binding.listContainer.setPadding(
                0, binding.listContainer.getPaddingTop(),
                0, binding.listContainer.getPaddingBottom());
    }
}
