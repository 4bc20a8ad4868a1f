/*
 * Reuses the title, body and left-icon row, and widens the left icon to the avatar side.
 */
package com.velnenor.support.views.list;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velnenor.support.R;
import com.velnenor.support.databinding.ListItemIconHeaderBodyIconBinding;

public class TitleBodyAvatarListItemHolder extends TitleBodyLeftIconListItemHolder {
    public TitleBodyAvatarListItemHolder(@NonNull ListItemIconHeaderBodyIconBinding binding) {
        super(binding);

        Context context = binding.getRoot().getContext();
        final int iconSide = context.getResources()
                .getDimensionPixelSize(R.dimen.list_avatar_icon_side);
        // mIconParams is the object the parent constructor already applied, so its margins stay
        // and only the width changes.
        mIconParams.width = iconSide;
        binding.listItemIconLeft.setLayoutParams(mIconParams);
    }
}
