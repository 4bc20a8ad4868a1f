/*
 * Wraps a ListItemHeaderBodySwitchBinding row as a RecyclerView view holder. It shows the body
 * view once at creation and hands out the binding so each row can be filled in.
 */
package com.velnenor.support.views.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.databinding.ListItemHeaderBodySwitchBinding;

public class TitleBodySwitchListItemHolder extends RecyclerView.ViewHolder {

    private final ListItemHeaderBodySwitchBinding binding;

    public TitleBodySwitchListItemHolder(ListItemHeaderBodySwitchBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.binding.listItemBody.setVisibility(View.VISIBLE);
    }

    public ListItemHeaderBodySwitchBinding getBinding() {
        return binding;
    }
}
