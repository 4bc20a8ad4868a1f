/*
 * Shows a list of OtherService entries as cards with a title, an icon drawable and a body, and
 * reports taps on a card to the observer given at construction. Each tap pushes the bound service
 * into a PublishSubject, which hands it to that observer on the Android main thread. setData swaps
 * in a new list and uses DiffUtil to send only the needed change notifications. On every bind, the
 * icon height is set from a tablet or phone dimension, so the card size follows the device type.
 */
package com.velnenor.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.R;
import com.velnenor.support.databinding.ListItemLargeiconTitleBodyBinding;
import com.velnenor.support.datamodel.OtherService;
import com.velnenor.support.util.InDeviceUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.Objects;

/**
 * Adapter showing service cards with a title, a large icon and a body.
 */
public class HomeCardAdapter extends RecyclerView.Adapter<HomeCardAdapter.HomeCardViewHolder> {

    /**
     * Used on every bind to load the icon drawable, to check for a tablet and to read the height
     * dimensions.
     */
    @NonNull
    private final Context mContext;
    /**
     * Receives one emission per card tap; its only subscriber is the observer attached in the
     * constructor.
     */
    @NonNull
    private final PublishSubject<OtherService> mClickedService;
    /**
     * Holds the list passed in, not a copy; setData replaces it with the new list reference.
     */
    @NonNull
    private List<OtherService> mServices;

    public HomeCardAdapter(@NonNull Context context, @NonNull List<OtherService> services,
                           @NonNull DisposableObserver<OtherService> clickedService) {
        super();
        mContext = context;
        mServices = services;
        mClickedService = PublishSubject.create();

        // The observer is subscribed once, here, for the adapter's lifetime; observeOn makes it
        // run on the main thread whatever thread calls onNext.
        mClickedService.observeOn(AndroidSchedulers.mainThread()).subscribe(clickedService);
    }

    @Override
    public int getItemCount() {
        return mServices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HomeCardViewHolder holder, int position) {
        OtherService service = mServices.get(position);
        holder.getBinding().title.setText(service.getTitle());
        holder.getBinding().icon.setImageDrawable(mContext.getDrawable(service.getIcon()));
        holder.getBinding().body.setText(service.getBody());
        // The listener captures the service bound at this position, and each rebind replaces it,
        // so a recycled card never reports an item it showed earlier.
        holder.itemView.setOnClickListener((v) -> mClickedService.onNext(service));
        // The icon's existing layout params are changed in place and set back on the icon, so that
        // the new height takes effect.
        final ViewGroup.LayoutParams layoutParams = holder.getBinding().icon.getLayoutParams();
        if (InDeviceUtils.isTablet(mContext)) {
            layoutParams.height = mContext.getResources()
                    .getDimensionPixelSize(R.dimen.recommended_articles_height_tablet);
        } else {
            layoutParams.height = mContext.getResources()
                    .getDimensionPixelSize(R.dimen.recommended_articles_height);
        }
        holder.getBinding().icon.setLayoutParams(layoutParams);
    }

    @NonNull
    @Override
    public HomeCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        final ListItemLargeiconTitleBodyBinding binding = ListItemLargeiconTitleBodyBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HomeCardViewHolder(binding);
    }

    /**
     * Compares the current list with newList and dispatches insert, remove, move and change
     * notifications instead of redrawing everything.
     */
    public void setData(@NonNull List<OtherService> newList) {
        final List<OtherService> oldList = mServices;
        final DiffUtil.Callback diffCallBack = new DiffUtil.Callback() {
            @Override public int getOldListSize() {
                return oldList.size();
            }

            @Override public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Items are matched by title only, so two services with equal titles count as the
                // same card; null titles match each other through Objects.equals.
                return Objects.equals(oldList.get(oldItemPosition).getTitle(),
                        newList.get(newItemPosition).getTitle());
            }

            @Override public boolean areContentsTheSame(
                    int oldItemPosition, int newItemPosition) {
                final OtherService oldItem = oldList.get(oldItemPosition);
                final OtherService newItem = newList.get(newItemPosition);
                return areContentsTheSameBase(oldItem, newItem);
            }

            // A matched card is only rebound when one of title, icon, body, action or url differs;
            // for example, a new body text under the same title gives a change notification for
            // that one row.
            private boolean areContentsTheSameBase(@NonNull OtherService oldItem,
                                                   @NonNull OtherService newItem) {
                return Objects.equals(oldItem.getTitle(), newItem.getTitle()) &&
                        Objects.equals(oldItem.getIcon(), newItem.getIcon()) &&
                        Objects.equals(oldItem.getBody(), newItem.getBody()) &&
                        Objects.equals(oldItem.getAction(), newItem.getAction()) &&
                        Objects.equals(oldItem.getUrl(), newItem.getUrl());
            }

        };
        // The field is swapped before the diff is dispatched, so rows rebound by the notifications
        // read the new list; the callback still sees the old data through the captured oldList.
        mServices = newList;

        // calculateDiff runs on the calling thread, and its cost grows with the size of both
        // lists.
        final DiffUtil.DiffResult diffResult =
                DiffUtil.calculateDiff(diffCallBack);
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Keeps the generated binding so that bind code reaches the title, icon and body views without
     * looking them up again.
     */
    static class HomeCardViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final ListItemLargeiconTitleBodyBinding binding;

        HomeCardViewHolder(@NonNull ListItemLargeiconTitleBodyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NonNull
        public ListItemLargeiconTitleBodyBinding getBinding() {
            return binding;
        }
    }

}
