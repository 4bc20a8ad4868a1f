/*
 * Adds body text to the title row by showing the body view that the base title holder hid.
 */
package com.velnenor.support.views.list;

import android.view.View;

import androidx.annotation.NonNull;

import com.velnenor.support.databinding.ListItemIconHeaderBodyIconBinding;

public class TitleBodyListItemHolder extends TitleListItemHolder {
    public TitleBodyListItemHolder(@NonNull ListItemIconHeaderBodyIconBinding binding) {
        super(binding);
        binding.listItemBody.setVisibility(View.VISIBLE);
    }
}
