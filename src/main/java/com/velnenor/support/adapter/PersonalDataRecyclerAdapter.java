/*
 * Shows DataListItem entries in one layout with a header, title, subtitle, body and left icon.
 * When a text is null or empty, or the icon is null, its view is set to GONE, so the row closes up
 * around the parts that are present. Each bind sets visibility both ways, because holders are
 * reused across items.
 */
package com.velnenor.support.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.databinding.ListItemIconHeaderSubBodyBinding;
import com.velnenor.support.datamodel.DataListItem;
import com.velnenor.support.views.SquareImageView;

import java.util.List;

/**
 * Adapter for displaying personal data.
 */
public class PersonalDataRecyclerAdapter extends
        RecyclerView.Adapter<PersonalDataRecyclerAdapter.ListItemViewHolder> {
    /**
     * Held as given; there is no method to replace it, and changes made to it through other
     * references trigger no notifications.
     */
    @NonNull
    private List<DataListItem> mPersonalData;

    public PersonalDataRecyclerAdapter(List<DataListItem> listItems) {
        super();
        mPersonalData = listItems;
    }

    @NonNull
    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ListItemIconHeaderSubBodyBinding binding =
                ListItemIconHeaderSubBodyBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);
        return new ListItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return mPersonalData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {
        final DataListItem dataListItem = mPersonalData.get(position);
        // The header is an included layout whose root is passed as the TextView.
        setTextView(dataListItem.getHeader(), holder.getBinding().itemHeader.getRoot());
        setTextView(dataListItem.getTitle(), holder.getBinding().itemTitle);
        setTextView(dataListItem.getSubTitle(), holder.getBinding().itemSubtitle);
        setTextView(dataListItem.getBody(), holder.getBinding().itemBody);
        setImageView(dataListItem.getIconLeft(), holder.getBinding().itemIcon);
    }

    /**
     * VISIBLE is set again when there is an icon, because a recycled holder may have been hidden
     * by an earlier item without one.
     */
    private void setImageView(Drawable iconLeft, SquareImageView imageView) {
        if (iconLeft != null) {
            imageView.setImageDrawable(iconLeft);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * TextUtils.isEmpty is true for null and for zero-length text; for example, an item with no
     * subtitle hides only itemSubtitle and shows the rest.
     */
    private void setTextView(String inputString, TextView view) {
        if (TextUtils.isEmpty(inputString)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(inputString);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the generated binding so that binding reaches each view directly.
     */
    public static final class ListItemViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final ListItemIconHeaderSubBodyBinding binding;

        public ListItemViewHolder(@NonNull ListItemIconHeaderSubBodyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NonNull
        public ListItemIconHeaderSubBodyBinding getBinding() {
            return binding;
        }
    }
}
