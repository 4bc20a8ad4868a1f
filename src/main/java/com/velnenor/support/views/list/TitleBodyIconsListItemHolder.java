/*
 * Extends the left-icon row with a visible right icon and its touch area, giving both icons the
 * same side margins.
 */
package com.velnenor.support.views.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.velnenor.support.databinding.ListItemIconHeaderBodyIconBinding;

public class TitleBodyIconsListItemHolder extends TitleBodyLeftIconListItemHolder {
    public TitleBodyIconsListItemHolder(
            @NonNull ListItemIconHeaderBodyIconBinding binding) {
        super(binding);
        binding.listItemIconRightTouch.setVisibility(View.VISIBLE);
        binding.listItemIconRight.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams iconParams =
                (LinearLayout.LayoutParams) binding.listItemIconRightTouch.getLayoutParams();
        // Copies the left icon's start and end margins, which the parent constructor set from
        // list_icon_padding, so the right icon is spaced like the left.
        iconParams.setMargins(mIconParams.getMarginStart(), 0, mIconParams.getMarginEnd(), 0);
        binding.listItemIconRightTouch.setLayoutParams(iconParams);
    }
}
