/*
 * Sets up a title-and-body row with a visible left icon and a larger top padding on the row
 * container. The icon gets list_icon_padding on both sides, and subclasses keep reading
 * mIconParams.
 */
package com.velnenor.support.views.list;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.velnenor.support.R;
import com.velnenor.support.databinding.ListItemIconHeaderBodyIconBinding;

public class TitleBodyLeftIconListItemHolder extends TitleBodyListItemHolder {
    /**
     * Holds the left icon's live layout params, so subclasses can change one value and reapply
     * them without losing these margins.
     */
    protected LinearLayout.LayoutParams mIconParams;

    public TitleBodyLeftIconListItemHolder(
            @NonNull ListItemIconHeaderBodyIconBinding binding) {
        super(binding);
        binding.listItemIconLeft.setVisibility(View.VISIBLE);

        Context context = binding.getRoot().getContext();
        final int iconPadding = context.getResources()
                .getDimensionPixelSize(R.dimen.list_icon_padding);
        mIconParams = (LinearLayout.LayoutParams) binding.listItemIconLeft.getLayoutParams();
        mIconParams.setMargins(iconPadding, 0, iconPadding, 0);
        binding.listItemIconLeft.setLayoutParams(mIconParams);
        final int paddingsForIcons = context.getResources()
                .getDimensionPixelSize(R.dimen.list_top_padding_for_icons);
        // Only the top padding is replaced; the bottom is read back unchanged, and left and right
        // stay zero.
        binding.listContainer.setPadding(0, paddingsForIcons, 0,
                binding.listContainer.getPaddingBottom());
    }
}
