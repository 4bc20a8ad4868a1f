/*
 * Shows PowerSavingItem entries in five layouts: an icon row, a switch, a seek bar, a title only,
 * or a title with a body. getItemViewType chooses the layout from which parts the item has. A tap
 * on an icon row is emitted through a PublishSubject to the observer given at construction. Switch
 * taps and slider moves call the item's own update objects with the view and the new value.
 * mInteractionMap records, per item id, whether its slider is being dragged right now; it is
 * rebuilt whenever the list is set and is exposed read-only. setData matches items by id and
 * rebinds every matched item.
 */
package com.velnenor.support.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.databinding.ListItemHeaderBodySliderBinding;
import com.velnenor.support.databinding.ListItemHeaderBodySwitchBinding;
import com.velnenor.support.databinding.ListItemIconHeaderBodyIconBinding;
import com.velnenor.support.fragment.PowerSavingItem;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.views.list.TitleBodyLeftIconListItemHolder;
import com.velnenor.support.views.list.TitleBodyListItemHolder;
import com.velnenor.support.views.list.TitleBodySliderListItemHolder;
import com.velnenor.support.views.list.TitleBodySwitchListItemHolder;
import com.velnenor.support.views.list.TitleListItemHolder;

import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Adapter for showing power saving settings.
 */
public class PowerSavingItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and used by onCreateViewHolder and
     * onBindViewHolder to pick the layout and the cast.
     */
    private static final int REGULAR = 0;
    private static final int SWITCH = 1;
    private static final int SEEK_BAR = 2;
    private static final int TITLE_ONLY = 3;
    private static final int TITLE_BODY = 4;

    @NonNull
    private List<PowerSavingItem> mPowerSavingItems;
    /**
     * Maps item id to true while the user is touching that item's slider and to false otherwise;
     * duplicate ids share one entry.
     */
    @NonNull
    private Map<String, Boolean> mInteractionMap;
    /**
     * Subscribed without observeOn, so the observer runs on the thread that calls onNext, which
     * here is the click listener's thread.
     */
    @NonNull
    private PublishSubject<PowerSavingItem> mClickedItem;

    public PowerSavingItemAdapter(@NonNull List<PowerSavingItem> powerSavingItems,
                                  @NonNull DisposableObserver<PowerSavingItem> clickedItemObserver) {
        super();
        mPowerSavingItems = powerSavingItems;
        mClickedItem = PublishSubject.create();
        mClickedItem.subscribe(clickedItemObserver);
        // Needs mPowerSavingItems to be set first, because the map gets one false entry per item
        // id.
        initInteractionMap();
    }

    public void setData(@NonNull List<PowerSavingItem> newList) {
        final List<PowerSavingItem> oldList = mPowerSavingItems;
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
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
                final PowerSavingItem oldItem = oldList.get(oldItemPosition);
                final PowerSavingItem newItem = newList.get(newItemPosition);
                // Items are matched by id, so a reordered list gives moves rather than removes and
                // inserts.
                return Objects.equals(oldItem.mId, newItem.mId);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // Always rebind every item.
                return false;
            }
        });

        // The list is replaced before the map is rebuilt, so the map holds the new ids and every
        // drag flag starts at false.
        mPowerSavingItems = newList;
        initInteractionMap();
        // Because areContentsTheSame always returns false, every item that is still present also
        // gets a change notification and is bound again.
        diffResult.dispatchUpdatesTo(this);
    }

    @NonNull
    public Map<String, Boolean> getInteractionMap() {
        // Returns a read-only view of the current map; setData later puts a new map in place, and
        // a view obtained before that still reflects the old one.
        return Collections.unmodifiableMap(mInteractionMap);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only the five codes handled below, so the default case is not
        // reached through it.
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            // TITLE_BODY, TITLE_ONLY and REGULAR inflate the same layout and differ only in the
            // holder class that wraps it.
            case TITLE_BODY:
                final ListItemIconHeaderBodyIconBinding titleBodyBinding =
                        ListItemIconHeaderBodyIconBinding
                                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new TitleBodyListItemHolder(titleBodyBinding);
                break;
            case TITLE_ONLY:
                final ListItemIconHeaderBodyIconBinding titleOnlyBinding =
                        ListItemIconHeaderBodyIconBinding
                                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new TitleListItemHolder(titleOnlyBinding);
                break;

            case SEEK_BAR:
                final ListItemHeaderBodySliderBinding seekBarBinding =
                        ListItemHeaderBodySliderBinding
                                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new TitleBodySliderListItemHolder(seekBarBinding);
                break;
            case SWITCH:
                final ListItemHeaderBodySwitchBinding switchBinding =
                        ListItemHeaderBodySwitchBinding
                                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new TitleBodySwitchListItemHolder(switchBinding);
                break;

            case REGULAR:
                final ListItemIconHeaderBodyIconBinding regularBinding =
                        ListItemIconHeaderBodyIconBinding
                                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new TitleBodyLeftIconListItemHolder(regularBinding);
                break;

            default:
                holder = null;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PowerSavingItem item = mPowerSavingItems.get(position);
        // The type is worked out again from the item at this position, and it matches the type
        // used when this holder was created.
        switch (getItemViewType(position)) {
            // This is an item with an icon that can be clicked.
            case REGULAR: {
                TitleBodyLeftIconListItemHolder titleBodyLeftIconListItemHolder =
                        (TitleBodyLeftIconListItemHolder) holder;
                titleBodyLeftIconListItemHolder.getBinding()
                        .listItemTitle.setText(item.mTitle);
                titleBodyLeftIconListItemHolder.getBinding()
                        .listItemBody.setText(item.mBody);
                titleBodyLeftIconListItemHolder.getBinding()
                        .listItemIconLeft.setImageResource(item.mIconResId);
                // Only REGULAR rows emit through the subject; the other types report changes
                // through their item's update objects.
                holder.itemView.setOnClickListener(v -> mClickedItem.onNext(item));
                break;
            }

            // This is a SWITCH item.
            case SWITCH: {
                final TitleBodySwitchListItemHolder switchHolder =
                        (TitleBodySwitchListItemHolder) holder;
                switchHolder.getBinding().listItemTitle.setText(item.mTitle);
                switchHolder.getBinding().listItemBody.setText(item.mBody);

                // The initial value must be an Integer, or the cast throws; 1 shows the switch
                // checked and any other number shows it unchecked.
                boolean status =
                        (((Integer) item.mSwitchItem.mInitialValue).intValue() == 1) ?
                            true : false;
                switchHolder.getBinding().listItemSwitch.setChecked(status);

                // The same listener is set on the switch and on the whole row, so a tap on either
                // one passes the item and the switch to update() and logs a "Click" event with the
                // item's event name.
                View.OnClickListener clickListener = v -> {
                    item.mSwitchItem.update(
                            new PowerSavingItem.PowerSavingItemSwitchHolder(
                                    item, switchHolder.getBinding().listItemSwitch));
                    FirebaseHelper.getInstance().logEvent("Click", item.mFirebaseName);
                };
                switchHolder.getBinding().listItemSwitch.setOnClickListener(clickListener);
                switchHolder.itemView.setOnClickListener(clickListener);
                break;
            }

            // This is a simple SEEKBAR item.
            case SEEK_BAR: {
                final TitleBodySliderListItemHolder titleBodySliderListItemHolder =
                        (TitleBodySliderListItemHolder) holder;
                titleBodySliderListItemHolder.getBinding().listItemTitle.setText(item.mTitle);
                // For seek bars, they might have text that should be updated, so update the value.
                item.mSeekBarItem.update(
                        new PowerSavingItem.PowerSavingItemHolder<>(
                                item, titleBodySliderListItemHolder.getBinding().listItemBody,
                                item.mSeekBarItem.mInitialValue));

                // This second body text is a static label; the first body line is the one
                // refreshed through update().
                titleBodySliderListItemHolder.getBinding().listItemBodySecond.setText
                        (item.mBodySecond);
                // The old listener, which may belong to an item bound earlier, is removed before
                // the max and progress are set here, so these calls do not send updates for the
                // wrong item.
                titleBodySliderListItemHolder.getBinding().listItemSlider
                        .setOnSeekBarChangeListener(null);
                // Max is set before progress, because SeekBar clamps progress to the current max;
                // for example, with an old max of 100 and a new value of 200, setting progress
                // first would store 100.
                titleBodySliderListItemHolder.getBinding().listItemSlider
                        .setMax((Integer) item.mSeekBarItem.mMax);
                titleBodySliderListItemHolder.getBinding().listItemSlider
                        .setProgress(((Integer) item.mSeekBarItem.mInitialValue).intValue());
                titleBodySliderListItemHolder.getBinding().listItemSlider
                        .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        // Fires for user and programmatic changes alike, since fromUser is not
                        // checked, and each change passes the new progress to update().
                        item.mSeekBarItem.update(
                                new PowerSavingItem.PowerSavingItemHolder<>(
                                        item, titleBodySliderListItemHolder.getBinding().listItemBody,
                                        progress));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        // Marks the slider as being dragged and logs the interaction;
                        // onStopTrackingTouch clears the flag.
                        mInteractionMap.put(item.mId, true);
                        FirebaseHelper.getInstance().logEvent("Click", item.mFirebaseName);
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        mInteractionMap.put(item.mId, false);
                    }
                });

                break;
            }

            case TITLE_ONLY: {
                final TitleListItemHolder titleListItemHolder = (TitleListItemHolder) holder;
                titleListItemHolder.getBinding()
                        .listItemTitle.setText(item.mTitle);
                break;
            }

            case TITLE_BODY: {
                final TitleBodyListItemHolder titleBodyListItemHolder =
                        (TitleBodyListItemHolder) holder;
                titleBodyListItemHolder.getBinding()
                        .listItemTitle.setText(item.mTitle);
                titleBodyListItemHolder.getBinding()
                        .listItemBody.setText(item.mBody);
                break;
            }

            default:
                break;
        }
    }

    /**
     * Returns type of item depending on item subclass and attributes.
     *
     * @param position Position in list
     *
     * @return {@link #TITLE_ONLY}, {@link #TITLE_BODY}, {@link #REGULAR},
     * {@link #SWITCH} or {@link #SEEK_BAR}.
     */
    @Override
    public int getItemViewType(int position) {
        // A switch item gives SWITCH even when it also has a seek bar, and an item with only a
        // seek bar gives SEEK_BAR. An item with neither gives REGULAR when its icon id is not -1.
        // Otherwise it gives TITLE_ONLY when the body is null or empty, and TITLE_BODY when it is
        // not.
        final PowerSavingItem item = mPowerSavingItems.get(position);
        // If no seekBar or switch is set.
        if (item.getSeekBarItem() == null && item.getSwitchItem() == null) {
            // If we have an icon, it's a REGULAR.
            if (item.mIconResId != -1) {
                return REGULAR;
            }
            // If the title has no body, its a title only.
            if (TextUtils.isEmpty(item.mBody)) {
                return TITLE_ONLY;
            }

            // If both title and body, its a title with body.
            return TITLE_BODY;

        } else if (item.getSwitchItem() != null) {
            return SWITCH;
        } else {
            return SEEK_BAR;
        }
    }

    @Override
    public int getItemCount() {
        return mPowerSavingItems.size();
    }

    /**
     * Creates a new map instead of clearing the old one, so read-only views handed out earlier
     * keep their old contents.
     */
    private void initInteractionMap() {
        mInteractionMap = new HashMap<>();
        for(PowerSavingItem item : mPowerSavingItems) {
            mInteractionMap.put(item.mId, false);
        }
    }
}
