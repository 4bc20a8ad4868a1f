/*
 * Sets up a body-only row. The base constructor has already hidden the icons and the body, so this
 * one hides the title and shows the body again.
 */
package com.velnenor.support.views.list;

import android.view.View;

import androidx.annotation.NonNull;

import com.velnenor.support.databinding.ListItemIconHeaderBodyIconBinding;

public class BodyListItemHolder extends TitleListItemHolder {
    public BodyListItemHolder(@NonNull ListItemIconHeaderBodyIconBinding binding) {
        super(binding);
        binding.listItemTitle.setVisibility(View.GONE);
        binding.listItemBody.setVisibility(View.VISIBLE);
    }
}
