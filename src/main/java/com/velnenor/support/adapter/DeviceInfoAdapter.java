/*
 * Shows a device information list of DeviceInfoItem entries. Data items get a title, a body and a
 * loading spinner, and some of them can be tapped. Taps on clickable data items go through a
 * PublishSubject to the observer given to the constructor. setData compares the old and new lists
 * with DiffUtil, matching entries by id and comparing contents per subclass, then swaps the list
 * and dispatches the changes.
 */
package com.velnenor.support.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.R;
import com.velnenor.support.databinding.ListItemDeviceInfoBinding;
import com.velnenor.support.datamodel.DeviceInfoCategoryItem;
import com.velnenor.support.datamodel.DeviceInfoDataItem;
import com.velnenor.support.datamodel.DeviceInfoItem;

import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.Objects;

public class DeviceInfoAdapter extends RecyclerView.Adapter<DeviceInfoAdapter.DeviceInfoHolder> {

    private final PublishSubject<DeviceInfoItem> mClickedItem;

    private List<DeviceInfoItem> mDeviceInfoList;

    public DeviceInfoAdapter(
            List<DeviceInfoItem> deviceInfoList,
            DisposableObserver<DeviceInfoItem> itemClickObserver
    ) {
        mDeviceInfoList = deviceInfoList;
        mClickedItem = PublishSubject.create();
        // Subscribed at construction, so every later emission reaches the observer.
        mClickedItem.subscribe(itemClickObserver);
    }

    @Override
    public void onBindViewHolder(DeviceInfoHolder holder, int position) {
        DeviceInfoItem item = mDeviceInfoList.get(position);
        // Only data items are bound; for any other DeviceInfoItem subclass, the holder's views are
        // not touched by this method.
        if (item instanceof DeviceInfoDataItem) {
            bindDataItem(holder, (DeviceInfoDataItem) item);
        }
    }

    private void bindDataItem(DeviceInfoHolder holder, DeviceInfoDataItem item) {
        holder.getBinding().dataItem.setVisibility(View.VISIBLE);
        // Both branches set the text appearance, click listener and accessibility flag, so a
        // recycled holder does not keep a previous item's clickability.
        if (item.clickable) {
            holder.getBinding().dataItem.setBackgroundResource(R.drawable.ripple_button_transparent);
            holder.getBinding().dataItemBody.setTextAppearance(R.style.body2_clickable);
            holder.getBinding().dataItem.setOnClickListener(v -> mClickedItem.onNext(item));
            holder.getBinding().dataItem.setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else {
            holder.getBinding().dataItemBody.setTextAppearance(R.style.body1_secondary);
            // Removing the listener stops a recycled row from emitting an item it no longer shows.
            holder.getBinding().dataItem.setOnClickListener(null);
            holder.getBinding().dataItem.setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        holder.getBinding().dataItemTitle.setText(item.title);
        // A status of -1 means the value is still loading
        if (item.status == -1) {
            // The body is GONE while loading, so the spinner takes its place; any other status,
            // including 0, shows item.body.
            holder.getBinding().dataItemBody.setVisibility(View.GONE);
            holder.getBinding().dataItemProgressLoading.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().dataItemBody.setText(item.body);

            holder.getBinding().dataItemBody.setVisibility(View.VISIBLE);
            holder.getBinding().dataItemProgressLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDeviceInfoList.size();
    }

    @Override
    public DeviceInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemDeviceInfoBinding binding = ListItemDeviceInfoBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new DeviceInfoHolder(binding);
    }

    /**
     * Sets the data and notifies the RecyclerView of any changes
     *
     * @param data The data to display
     */
    public void setData(final List<DeviceInfoItem> data) {
        final List<DeviceInfoItem> oldData = mDeviceInfoList;
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                DeviceInfoItem oldItem = oldData.get(oldItemPosition);
                DeviceInfoItem newItem = data.get(newItemPosition);

                // DiffUtil calls this only for pairs that areItemsTheSame matched by id, and
                // newItem is cast to oldItem's class, so entries sharing an id must be of the same
                // subclass. For example, a data item whose status moves from -1 to a loaded value
                // with a body differs in status and body, so its row rebinds and the spinner gives
                // way to the text.
                if (oldItem instanceof DeviceInfoCategoryItem) {
                    return areContentsTheSameCategory((DeviceInfoCategoryItem) oldItem,
                            (DeviceInfoCategoryItem) newItem);
                } else if (oldItem instanceof DeviceInfoDataItem) {
                    return areContentsTheSameData((DeviceInfoDataItem) oldItem, (DeviceInfoDataItem) newItem);
                } else {
                    return areContentsTheSameBase(oldItem, newItem);
                }

            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                DeviceInfoItem oldItem = oldData.get(oldItemPosition);
                DeviceInfoItem newItem = data.get(newItemPosition);
                // Objects.equals also matches two null ids as the same entry.
                return Objects.equals(oldItem.id, newItem.id);
            }

            @Override
            public int getNewListSize() {
                return data.size();
            }

            @Override
            public int getOldListSize() {
                return oldData.size();
            }

            private boolean areContentsTheSameBase(DeviceInfoItem oldItem,
                                                   DeviceInfoItem newItem) {
                // Title, status and clickable are the fields shared by every subclass. Status
                // includes the loading value, so a row leaving -1 is always rebound.
                return Objects.equals(oldItem.title, newItem.title)
                        && Objects.equals(oldItem.status, newItem.status)
                        && Objects.equals(oldItem.clickable, newItem.clickable);
            }

            private boolean areContentsTheSameCategory(DeviceInfoCategoryItem oldItem,
                                                       DeviceInfoCategoryItem newItem) {
                return areContentsTheSameBase(oldItem, newItem);
            }

            private boolean areContentsTheSameData(DeviceInfoDataItem oldItem,
                                                   DeviceInfoDataItem newItem) {
                // Data items also compare body, so a new value that arrives with an unchanged
                // status still rebinds.
                return areContentsTheSameBase(oldItem, newItem)
                        && Objects.equals(oldItem.body, newItem.body);
            }
        });

        // Replaced before dispatchUpdatesTo, so the notifications it fires see the new list in
        // getItemCount and onBindViewHolder.
        mDeviceInfoList = data;

        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * The constructor is private, but onCreateViewHolder can still call it because the holder is
     * nested inside the adapter.
     */
    static class DeviceInfoHolder extends RecyclerView.ViewHolder {
        private final ListItemDeviceInfoBinding binding;

        private DeviceInfoHolder(ListItemDeviceInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListItemDeviceInfoBinding getBinding() {
            return binding;
        }
    }
}
