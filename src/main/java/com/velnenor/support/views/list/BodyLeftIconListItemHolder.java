/*
 * Sets up a list row that shows body text beside a left icon with the title hidden. It does this
 * by running the title-and-body setup first and then adjusting the shared row binding.
 */
package com.velnenor.support.views.list;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.velnenor.support.R;
import com.velnenor.support.databinding.ListItemIconHeaderBodyIconBinding;

public class BodyLeftIconListItemHolder extends TitleBodyListItemHolder {
    protected LinearLayout.LayoutParams mIconParams;

    public BodyLeftIconListItemHolder(@NonNull ListItemIconHeaderBodyIconBinding binding) {
        super(binding);
        binding.listItemIconLeft.setVisibility(View.VISIBLE);

        Context context = binding.getRoot().getContext();
        final int iconPadding = context.getResources()
                .getDimensionPixelSize(R.dimen.list_icon_padding);
        // getLayoutParams returns the icon's own params object, so the margins are changed in
        // place and kept in mIconParams. setLayoutParams then reapplies them so the view lays out
        // again.
        mIconParams = (LinearLayout.LayoutParams) binding.listItemIconLeft.getLayoutParams();
        mIconParams.setMargins(iconPadding, 0, iconPadding, 0);
        binding.listItemIconLeft.setLayoutParams(mIconParams);
        final int paddingsForIcons = context.getResources()
                .getDimensionPixelSize(R.dimen.list_top_padding_for_icons);
        // Only the top padding is replaced; the bottom padding is read back so it stays as the
        // base holder left it.
        binding.listContainer.setPadding(0, paddingsForIcons, 0,
                binding.listContainer.getPaddingBottom());

        binding.listItemTitle.setVisibility(View.GONE);
    }
}
