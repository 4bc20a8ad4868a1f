/*
 * Recycler view holder that passes a generated binding's root to the base class and keeps the
 * binding so adapters can fill its views.
 */
package com.velnenor.support.views;

import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.databinding.CardViewRecyclerBinding;

public class CardViewLayout extends RecyclerView.ViewHolder {
    private final CardViewRecyclerBinding binding;

    public CardViewLayout(CardViewRecyclerBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }

    public CardViewRecyclerBinding getBinding() {
        return binding;
    }
}
