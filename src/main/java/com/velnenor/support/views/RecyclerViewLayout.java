/*
 * RecyclerView row holder that binds its item view once at construction and exposes the generated
 * binding for reaching child views.
 */
package com.velnenor.support.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.databinding.RecyclerViewBinding;

public class RecyclerViewLayout extends RecyclerView.ViewHolder {
    public RecyclerViewBinding binding;

    public RecyclerViewLayout(View itemView) {
        super(itemView);
        binding = RecyclerViewBinding.bind(itemView);
    }
}
