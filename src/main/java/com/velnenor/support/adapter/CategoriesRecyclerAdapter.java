/*
 * Lists categories by their localized names, with an icon that Picasso loads from the item's
 * imageUrl. Clicks push the item into a PublishSubject, whose emissions are moved to the Android
 * main thread before they reach the observer given to the constructor.
 */
package com.velnenor.support.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.R;
import com.velnenor.support.databinding.ListItemIconHeaderBodyIconBinding;
import com.velnenor.support.datamodel.CategoryItem;
import com.velnenor.support.views.list.TitleLeftIconListItemHolder;
import com.squareup.picasso.Picasso;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

/**
 * Adapter for showing categories.
 *
 */
public class CategoriesRecyclerAdapter extends RecyclerView.Adapter<TitleLeftIconListItemHolder> {

    private List<CategoryItem> mCategories;
    private final PublishSubject<CategoryItem> mClickedCategory;
    private final Picasso mPicasso;

    public CategoriesRecyclerAdapter(List<CategoryItem> categories, DisposableObserver<CategoryItem> disposableObserver, Picasso picasso) {
        mCategories = categories;
        mClickedCategory = PublishSubject.create();
        // observeOn delivers every click to the observer on the main thread, whichever thread
        // calls onNext.
        mClickedCategory.observeOn(AndroidSchedulers.mainThread()).subscribe(disposableObserver);
        mPicasso = picasso;
    }

    @Override
    public TitleLeftIconListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemIconHeaderBodyIconBinding binding = ListItemIconHeaderBodyIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TitleLeftIconListItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(TitleLeftIconListItemHolder holder, int position) {
        CategoryItem item = mCategories.get(position);

        holder.getBinding().listItemTitle.setText(item.categoryLocalizedName);
        // With an image URL, the icon is loaded and tinted with color_on_primary. Without one, any
        // pending load for this reused view is cancelled first, so a late image cannot land on a
        // row that should show none; then the icon is cleared and hidden.
        if (!TextUtils.isEmpty(item.imageUrl)) {
            mPicasso.load(item.imageUrl).into(holder.getBinding().listItemIconLeft);
            holder.getBinding().listItemIconLeft.setImageTintList(ContextCompat.getColorStateList(holder.itemView.getContext(), R.color.color_on_primary));
            // Made visible again because a recycled holder may have been hidden by the else
            // branch.
            holder.getBinding().listItemIconLeft.setVisibility(View.VISIBLE);
        } else {
            mPicasso.cancelRequest(holder.getBinding().listItemIconLeft);
            holder.getBinding().listItemIconLeft.setImageDrawable(null);
            holder.getBinding().listItemIconLeft.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener((view) -> mClickedCategory.onNext(item));
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }
}
