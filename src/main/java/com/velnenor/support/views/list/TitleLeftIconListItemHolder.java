/*
 * Sets up a row with a title and a left icon but no body. It applies the same icon margins and top
 * padding as the title-body-left-icon row, then hides the body its parent made visible.
 */
package com.velnenor.support.views.list;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.velnenor.support.R;
import com.velnenor.support.databinding.ListItemIconHeaderBodyIconBinding;

public class TitleLeftIconListItemHolder extends TitleBodyListItemHolder {
    protected LinearLayout.LayoutParams mIconParams;

    public TitleLeftIconListItemHolder(@NonNull ListItemIconHeaderBodyIconBinding binding) {
        super(binding);
        binding.listItemIconLeft.setVisibility(View.VISIBLE);

        Context context = binding.getRoot().getContext();
        final int iconPadding = context.getResources()
                .getDimensionPixelSize(R.dimen.list_icon_padding);
        // These params are the icon's own object, so the edits take effect once they are reapplied
        // below.
        mIconParams = (LinearLayout.LayoutParams) binding.listItemIconLeft.getLayoutParams();
        mIconParams.setMargins(iconPadding, 0, iconPadding, 0);
        binding.listItemIconLeft.setLayoutParams(mIconParams);
        final int paddingsForIcons = context.getResources()
                .getDimensionPixelSize(R.dimen.list_top_padding_for_icons);
        binding.listContainer.setPadding(0, paddingsForIcons, 0,
                binding.listContainer.getPaddingBottom());

        // This must come after super(binding), because TitleBodyListItemHolder's constructor makes
        // the body visible.
        binding.listItemBody.setVisibility(View.GONE);
    }
}
