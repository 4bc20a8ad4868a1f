/*
 * Shows storage information from a list of DeviceInfoItem entries. The memory item with id
 * MEMORY_TOTAL is drawn as an animated chart indicator, and other memory items as a title,
 * progress bar and "used / total" text. Rows with clickable set publish their item through a
 * PublishSubject to the observer passed to the constructor. setData diffs the new list by id,
 * comparing content according to each item's subclass, then dispatches only the changes. One
 * IndicatorAnimator is shared by the whole adapter and is fed the total item's value each time
 * that row is bound.
 */
package com.velnenor.support.adapter;

import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.R;
import com.velnenor.support.databinding.ListItemStorageBinding;
import com.velnenor.support.datamodel.DeviceInfoCategoryItem;
import com.velnenor.support.datamodel.DeviceInfoItem;
import com.velnenor.support.datamodel.DeviceInfoItemId;
import com.velnenor.support.datamodel.DeviceInfoMemoryItem;
import com.velnenor.support.views.widget.IndicatorAnimator;

import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.Objects;

/**
 * Adapter responsible for setting up the data view of the storage information.
 */
public class StorageAdapter extends RecyclerView.Adapter<StorageAdapter.StorageHolder> {

    /**
     * A single instance shared across binds; it is given a new chart value and then attached to
     * the indicator each time the MEMORY_TOTAL row is bound.
     */
    private final IndicatorAnimator mAnimator = new IndicatorAnimator();
    private List<DeviceInfoItem> mStorageList;
    /**
     * Emits clicked items to the constructor's observer; both the chart indicator and clickable
     * plain rows push into it.
     */
    private final PublishSubject<DeviceInfoItem> mClickedItem;

    public StorageAdapter(List<DeviceInfoItem> storageList,
                          DisposableObserver<DeviceInfoItem> clickedSubscriber) {
        mStorageList = storageList;
        mClickedItem = PublishSubject.create();
        mClickedItem.subscribe(clickedSubscriber);
    }

    /**
     * Trigger a diff between new list of objects and current list of objects and dispatch all recycle and update
     * changes to the recycler.
     *
     * @param newList new list of objects
     */
    public void setData(final List<DeviceInfoItem> newList) {
        // The old list is captured before the field is replaced, so the callback compares old
        // against new.
        final List<DeviceInfoItem> oldList = mStorageList;
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                DeviceInfoItem oldItem = oldList.get(oldItemPosition);
                DeviceInfoItem newItem = newList.get(newItemPosition);
                // Identity comes only from the id, so an item keeps its row across updates as long
                // as its id stays the same.
                return Objects.equals(oldItem.id, newItem.id);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                DeviceInfoItem oldItem = oldList.get(oldItemPosition);
                DeviceInfoItem newItem = newList.get(newItemPosition);
                // The new item is cast to the old item's subclass, so an id must keep the same
                // DeviceInfoItem subclass in both lists, or the cast throws ClassCastException.
                if (oldItem instanceof DeviceInfoCategoryItem) {
                    return areContentsTheSameCategory((DeviceInfoCategoryItem) oldItem, (DeviceInfoCategoryItem) newItem);
                } else {
                    if (oldItem instanceof DeviceInfoMemoryItem) {
                        return areContentsTheSameMemory((DeviceInfoMemoryItem) oldItem, (DeviceInfoMemoryItem) newItem);
                    }
                    return areContentsTheSameBase(oldItem, newItem);
                }
            }

            // Title, status and clickable form the content shared by every item type. Any
            // difference in them makes DiffUtil rebind the row.
            private boolean areContentsTheSameBase(DeviceInfoItem oldItem, DeviceInfoItem newItem) {
                boolean equal = Objects.equals(oldItem.title, newItem.title);
                equal = equal && Objects.equals(oldItem.status, newItem.status);
                equal = equal && Objects.equals(oldItem.clickable, newItem.clickable);
                return equal;
            }

            private boolean areContentsTheSameCategory(DeviceInfoCategoryItem oldItem, DeviceInfoCategoryItem newItem) {
                return areContentsTheSameBase(oldItem, newItem);
            }

            // Memory rows also rebind when used memory, total memory or progress changes, which
            // covers changes in the chart and the progress bar.
            private boolean areContentsTheSameMemory(DeviceInfoMemoryItem oldItem, DeviceInfoMemoryItem newItem) {
                boolean equal = areContentsTheSameBase(oldItem, newItem);
                equal = equal && Objects.equals(oldItem.usedMemory, newItem.usedMemory);
                equal = equal && Objects.equals(oldItem.totalMemory, newItem.totalMemory);
                equal = equal && Objects.equals(oldItem.progress, newItem.progress);
                return equal;
            }
        });
        // Assigned before dispatching so that rebinds triggered by the updates read the new items.
        mStorageList = newList;
        result.dispatchUpdatesTo(this);
    }

    @Override
    public StorageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StorageHolder(ListItemStorageBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(StorageHolder holder, int position) {
        DeviceInfoItem item = mStorageList.get(position);

        // Only memory items get their views set here; items of other types leave the holder as it
        // is.
        if (item instanceof DeviceInfoMemoryItem) {
            bindMemoryItem(holder, (DeviceInfoMemoryItem) item);
        }
    }

    @Override
    public int getItemCount() {
        return mStorageList.size();
    }

    private void bindMemoryItem(StorageHolder holder, DeviceInfoMemoryItem memoryItem) {
        holder.getBinding().layout.setVisibility(View.VISIBLE);

        // The total-memory item gets the chart view, and every other memory item gets the plain
        // row.
        if (DeviceInfoItemId.MEMORY_TOTAL.equals(memoryItem.id)) {
            holder.getBinding().chartLayout.setVisibility(View.VISIBLE);
            // Tapping the chart indicator publishes this item to the click subject.
            if (memoryItem.clickable) {
                holder.getBinding().storageChartLayout.indicator.setOnClickListener(
                        v -> mClickedItem.onNext(memoryItem));
            }
            // The chart value is a fraction of one. For example, progress 75 gives 0.75.
            mAnimator.chartIndicatorValue(calculateProgressInFloat(memoryItem));

            // Status 1 marks storage that needs attention
            if (memoryItem.status == 1) {
                holder.getBinding().storageChartLayout.indicator.warn(true);
            } else {
                holder.getBinding().storageChartLayout.indicator.warn(false);
            }
            holder.getBinding().storageChartLayout.storageUsageValue.setText(
                    memoryItem.percentUsedMemory);
            // Attached after the new value has been set on the shared animator.
            mAnimator.attachAnimatable(holder.getBinding().storageChartLayout.indicator);
            // The plain-row views are hidden so that only the chart shows for the total item.
            holder.getBinding().title.setVisibility(View.GONE);
            holder.getBinding().progress.setVisibility(View.GONE);
            holder.getBinding().body.setVisibility(View.GONE);
            holder.getBinding().warning.setVisibility(View.GONE);
        } else {
            holder.getBinding().chartLayout.setVisibility(View.GONE);
            if (memoryItem.clickable) {
                // Clickable rows get a ripple background, a click listener and normal
                // accessibility focus. Non-clickable rows undo all three, so a recycled row does
                // not keep the earlier state.
                holder.getBinding().layout.setBackgroundResource(R.drawable.ripple_button_transparent);
                holder.getBinding().layout.setOnClickListener(v -> mClickedItem.onNext(memoryItem));
                holder.getBinding().layout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            } else {
                holder.getBinding().layout.setOnClickListener(null);
                // A resource id of 0 removes the background entirely.
                holder.getBinding().layout.setBackgroundResource(0);
                holder.getBinding().layout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            holder.getBinding().title.setVisibility(View.VISIBLE);
            holder.getBinding().progress.setVisibility(View.VISIBLE);
            holder.getBinding().body.setVisibility(View.VISIBLE);
            holder.getBinding().title.setText(memoryItem.title);
            holder.getBinding().progress.setProgress(memoryItem.progress);

            if (memoryItem.status == 1) {
                // SPANNABLE buffer type makes getText return a Spannable, which the next line
                // casts and styles in place.
                holder.getBinding().body.setText(
                        memoryItem.usedMemory + " / " + memoryItem.totalMemory,
                        TextView.BufferType.SPANNABLE
                );
                Spannable spannable = (Spannable) holder.getBinding().body.getText();
                int color = holder.getBinding().body.getResources().getColor(
                        R.color.problems_title_color, null);
                // Only the used-memory part is coloured. For example, with usedMemory "12 GB" and
                // totalMemory "64 GB", characters 0 to 5 ("12 GB") take the colour and " / 64 GB"
                // keeps the default.
                spannable.setSpan(
                        new ForegroundColorSpan(color),
                        0,
                        memoryItem.usedMemory.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );

                holder.getBinding().warning.setVisibility(View.VISIBLE);
                // The progress tint is set on both branches, so a recycled bar always ends up
                // red-toned or green for its current item.
                holder.getBinding().progress.setProgressTintList(ColorStateList.valueOf(
                        holder.getBinding().progress.getResources().getColor(
                                R.color.problems_title_color, null)));
            } else {
                holder.getBinding().body.setText(
                        memoryItem.usedMemory + " / " + memoryItem.totalMemory);
                holder.getBinding().warning.setVisibility(View.GONE);
                holder.getBinding().progress.setProgressTintList(ColorStateList.valueOf(
                        holder.getBinding().progress.getResources().getColor(
                                R.color.color_green, null)));
            }
        }
    }

    private float calculateProgressInFloat(DeviceInfoMemoryItem memoryItem) {
        // Converts progress to a float by way of its string form, then divides by 100. For
        // example, 42 becomes "42", then 42.0f, then 0.42f.
        return Float.valueOf(String.valueOf(memoryItem.progress)) / 100;
    }

    /**
     * Wraps the inflated storage row binding; the private constructor is only called from
     * onCreateViewHolder.
     */
    static class StorageHolder extends RecyclerView.ViewHolder {
        private final ListItemStorageBinding binding;

        private StorageHolder(ListItemStorageBinding listItemStorageBinding) {
            super(listItemStorageBinding.getRoot());
            binding = listItemStorageBinding;
        }

        public ListItemStorageBinding getBinding() {
            return binding;
        }
    }
}
