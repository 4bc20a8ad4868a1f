/*
 * Wraps a ListItemHeaderBodySliderBinding row as a RecyclerView view holder. It makes both body
 * views visible once at creation and exposes the binding so the caller can fill in each row.
 */
package com.velnenor.support.views.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.databinding.ListItemHeaderBodySliderBinding;

public class TitleBodySliderListItemHolder extends RecyclerView.ViewHolder {

    private final ListItemHeaderBodySliderBinding binding;

    public TitleBodySliderListItemHolder(ListItemHeaderBodySliderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.binding.listItemBody.setVisibility(View.VISIBLE);
        this.binding.listItemBodySecond.setVisibility(View.VISIBLE);
    }

    public ListItemHeaderBodySliderBinding getBinding() {
        return binding;
    }
}
