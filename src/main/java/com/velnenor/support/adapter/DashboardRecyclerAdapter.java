/*
 * Shows dashboard items, each with a title, icon and subtitle plus an optional notification badge,
 * and greys out disabled items. A click on a row pushes its DashboardItem into a PublishSubject.
 * That subject's emissions are observed on the Android main thread before they reach the observer
 * passed to the constructor. setData computes a DiffUtil result against the previous list, keyed
 * by title, then swaps the list and dispatches the result. Colors are resolved once in the
 * constructor and reused on every bind.
 */
package com.velnenor.support.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.R;
import com.velnenor.support.databinding.ItemDashboardBinding;
import com.velnenor.support.datamodel.DashboardItem;
import com.velnenor.support.util.InDeviceUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.Objects;

public class DashboardRecyclerAdapter extends RecyclerView.Adapter<DashboardRecyclerAdapter.DashboardViewHolder> {

    private final PublishSubject<DashboardItem> mClickedService;
    private final int mAlternativeTitleColor;
    private final int mDefaultTitleColor;
    private final int mNotificationColor;

    private List<DashboardItem> mServices;

    public DashboardRecyclerAdapter(
            Context context,
            List<DashboardItem> dashboardData,
            DisposableObserver<DashboardItem> clickObserver
    ) {

        Resources res = context.getResources();

        mServices = dashboardData;
        mClickedService = PublishSubject.create();
        // observeOn moves delivery to the main thread. Each click therefore reaches the observer
        // on a later main-thread pass rather than inside the click callback.
        mClickedService.observeOn(AndroidSchedulers.mainThread()).subscribe(clickObserver);
        mAlternativeTitleColor = res.getColor(R.color.secondary_text_color, null);
        mDefaultTitleColor = res.getColor(R.color.primary_text_color, null);
        // Used for the subtitle of enabled items that report improvements.
        mNotificationColor = res.getColor(R.color.problems_title_color, null);
    }

    @Override
    public int getItemCount() {
        return mServices.size();
    }

    @Override
    public void onBindViewHolder(DashboardViewHolder holder, int position) {
        DashboardItem item = mServices.get(position);

        holder.getBinding().title.setText(item.getTitle());
        holder.getBinding().icon.setImageDrawable(item.getIcon());
        holder.getBinding().subtitle.setText(item.getSubTitle());

        // Reattached on every bind, so a recycled row emits the item now bound to it.
        holder.itemView.setOnClickListener(v -> mClickedService.onNext(item));

        // INVISIBLE keeps the badge's space, so rows with and without improvements share the same
        // layout.
        if (item.getHasImprovements()) {
            holder.getBinding().iconNotification.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().iconNotification.setVisibility(View.INVISIBLE);
        }

        // Both branches set the title and subtitle colors, so a recycled holder never keeps the
        // colors of the item it showed before.
        if (!item.isEnabled()) {
            setDisabledColors(holder);
        } else {
            setEnabledColors(holder, item);
        }
    }

    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDashboardBinding binding = ItemDashboardBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new DashboardViewHolder(binding);
    }

    /**
     * Sets the data and notifies the RecyclerView of any changes
     *
     * @param data The data to display
     */
    public void setData(final List<DashboardItem> data) {
        final List<DashboardItem> oldData = mServices;
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                DashboardItem oldItem = oldData.get(oldItemPosition);
                DashboardItem newItem = data.get(newItemPosition);

                // DiffUtil runs this only for pairs that areItemsTheSame matched by title. Any
                // difference in the compared fields, including the enabled flag, marks the row as
                // changed, so onBindViewHolder runs again for it.
                return Objects.equals(oldItem.getIcon(), newItem.getIcon()) &&
                        Objects.equals(oldItem.getTitle(), newItem.getTitle()) &&
                        Objects.equals(oldItem.getSubTitle(), newItem.getSubTitle()) &&
                        Objects.equals(oldItem.getImprovements(), newItem.getImprovements()) &&
                        Objects.equals(oldItem.getAction(), newItem.getAction()) &&
                        Objects.equals(oldItem.getGAEventView(), newItem.getGAEventView()) &&
                        Objects.equals(oldItem.getIcon(), newItem.getIcon()) &&
                        Objects.equals(oldItem.isEnabled(), newItem.isEnabled());
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                DashboardItem oldItem = oldData.get(oldItemPosition);
                DashboardItem newItem = data.get(newItemPosition);
                // Title is the identity key, so a renamed item is diffed as one removed row and
                // one inserted row rather than as a change.
                return Objects.equals(oldItem.getTitle(), newItem.getTitle());
            }

            @Override
            public int getNewListSize() {
                return data.size();
            }

            @Override
            public int getOldListSize() {
                return oldData.size();
            }
        });

        // Replaced before dispatchUpdatesTo, so the notifications it fires see the new list in
        // getItemCount and onBindViewHolder.
        mServices = data;
        diffResult.dispatchUpdatesTo(this);
    }

    private void setDisabledColors(DashboardViewHolder holder) {
        InDeviceUtils.convertToGrayscale(holder.getBinding().icon);
        InDeviceUtils.setDisabledAlpha(holder.getBinding().icon);
        holder.getBinding().title.setTextColor(mAlternativeTitleColor);
        holder.getBinding().subtitle.setTextColor(mAlternativeTitleColor);
    }

    private void setEnabledColors(DashboardViewHolder holder, DashboardItem item) {
        holder.getBinding().icon.clearColorFilter();
        holder.getBinding().title.setTextColor(mDefaultTitleColor);

        // Enabled items with improvements get the notification color on the subtitle; all other
        // enabled items use the secondary color.
        if (item.getHasImprovements()) {
            holder.getBinding().subtitle.setTextColor(mNotificationColor);
        } else {
            holder.getBinding().subtitle.setTextColor(mAlternativeTitleColor);
        }
    }

    /**
     * Keeps the binding created in onCreateViewHolder, so each bind reaches its views without
     * lookups.
     */
    static class DashboardViewHolder extends RecyclerView.ViewHolder {
        private final ItemDashboardBinding binding;

        DashboardViewHolder(ItemDashboardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemDashboardBinding getBinding() {
            return binding;
        }
    }

}
