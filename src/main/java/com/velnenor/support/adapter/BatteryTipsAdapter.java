/*
 * Shows battery tips, choosing one of three row layouts for each tip based on which fields it has.
 * getItemViewType picks the layout, onCreateViewHolder wraps the same inflated binding in the
 * matching holder class, and onBindViewHolder fills only the views that layout uses. setData
 * replaces the list and lets DiffUtil work out the row changes. Clicks on title-body-icon rows are
 * published to the observer passed to setClickObserver.
 */
package com.velnenor.support.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.databinding.ListItemIconHeaderBodyIconBinding;
import com.velnenor.support.fragment.BatteryTip;
import com.velnenor.support.views.list.BaseHolder;
import com.velnenor.support.views.list.BodyLeftIconListItemHolder;
import com.velnenor.support.views.list.BodyListItemHolder;
import com.velnenor.support.views.list.TitleBodyLeftIconListItemHolder;

import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.Objects;

/**
 *  Adapter for showing battery tips with one of the following layout types.
 *
 *  - Body text
 *  - Body text and an icon
 *  - Title and body text, ending with an icon
 *
 */
public class BatteryTipsAdapter extends RecyclerView.Adapter<BaseHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so all three places must stay in step.
     */
    private static final int BODY = 0;
    private static final int BODY_ICON = 1;
    private static final int TITLE_BODY_ICON = 2;
    /**
     * Created only in setClickObserver, so that method has to run before a title-body-icon row is
     * clicked.
     */
    private PublishSubject<BatteryTip> mClickedItem;

    private List<BatteryTip> mTips;

    /**
     * Constructor.
     *
     * @param tips list of battery tips to show in the list.
     */
    public BatteryTipsAdapter(final List<BatteryTip> tips) {
        mTips = tips;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemIconHeaderBodyIconBinding binding = ListItemIconHeaderBodyIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        switch (viewType) {
            case TITLE_BODY_ICON:
                return new TitleBodyLeftIconListItemHolder(binding);
            case BODY:
                return new BodyListItemHolder(binding);
            case BODY_ICON:
                return new BodyLeftIconListItemHolder(binding);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        BatteryTip item = mTips.get(position);
        // The type is recomputed from the same tip that decided the holder class, so each cast
        // below matches the holder it receives.
        switch (getItemViewType(position)) {
            case TITLE_BODY_ICON:
                TitleBodyLeftIconListItemHolder titleBodyIconViewHolder = (TitleBodyLeftIconListItemHolder) holder;
                titleBodyIconViewHolder.getBinding().listItemBody.setText(item.body);
                // A value of -1 marks a tip with no right icon, and then the icon and its touch
                // area are both hidden. Otherwise they are set visible again, because holders are
                // reused.
                if (item.iconRightResId != -1) {
                    titleBodyIconViewHolder.getBinding().listItemIconRightTouch.setVisibility(View.VISIBLE);
                    titleBodyIconViewHolder.getBinding().listItemIconRight.setVisibility(View.VISIBLE);
                    titleBodyIconViewHolder.getBinding().listItemIconRight.setImageResource(item.iconRightResId);
                } else {
                    titleBodyIconViewHolder.getBinding().listItemIconRightTouch.setVisibility(View.GONE);
                    titleBodyIconViewHolder.getBinding().listItemIconRight.setVisibility(View.GONE);
                }
                titleBodyIconViewHolder.getBinding().listItemIconLeft.setImageResource(item.iconResId);
                titleBodyIconViewHolder.getBinding().listItemTitle.setText(item.title);
                titleBodyIconViewHolder.itemView.setOnClickListener((view) -> mClickedItem.onNext(item));
                break;
            case BODY:
                BodyListItemHolder bodyItemHolder = (BodyListItemHolder) holder;
                bodyItemHolder.getBinding().listItemBody.setText(item.body);
                break;
            case BODY_ICON:
                BodyLeftIconListItemHolder bodyIconViewHolder = (BodyLeftIconListItemHolder) holder;
                bodyIconViewHolder.getBinding().listItemBody.setText(item.body);
                bodyIconViewHolder.getBinding().listItemIconLeft.setImageResource(item.iconResId);
                break;
            default:
        }
    }

    @Override
    public int getItemCount() {
        return mTips.size();
    }

    @Override
    public int getItemViewType(int position) {
        BatteryTip tip = mTips.get(position);
        // The tests run in order. Example: a tip with an iconResId that is not -1, title "A" and
        // body "B" is TITLE_BODY_ICON. With an empty title it becomes BODY_ICON. With iconResId -1
        // it is BODY, whatever its text.
        if (tip.iconResId != -1 && !TextUtils.isEmpty(tip.title) && !TextUtils.isEmpty(tip.body)) {
            return TITLE_BODY_ICON;
        } else if (tip.iconResId != -1 && !TextUtils.isEmpty(tip.body)) {
            return BODY_ICON;
        } else {
            return BODY;
        }
    }

    /**
     * Used when subscribing to on item click.
     *
     * @param disposableObserver class that extends DisposableObserver<BatteryTip>
     */
    public void setClickObserver(DisposableObserver<BatteryTip> disposableObserver) {
        // Each call replaces the subject. Row listeners read this field at click time, so only the
        // most recent observer receives clicks.
        mClickedItem = PublishSubject.create();
        mClickedItem.subscribe(disposableObserver);
    }

    /**
     * Can be used to update the data in the list.
     *
     * @param newList new list of BatteryTip that should be displayed.
     */
    public void setData(final List<BatteryTip> newList) {
        // The old list is captured before mTips is reassigned, so the callback can compare the old
        // list against the new one.
        List<BatteryTip> oldList = mTips;
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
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
                BatteryTip oldTip = oldList.get(oldItemPosition);
                BatteryTip newTip = newList.get(newItemPosition);
                // Tips are matched by body text alone, so two tips with equal bodies count as the
                // same item, which can be moved or changed but not removed and added.
                return Objects.equals(oldTip.body, newTip.body);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                BatteryTip oldTip = oldList.get(oldItemPosition);
                BatteryTip newTip = newList.get(newItemPosition);
                // A same-body pair is rebound only when its title, body, left icon or action
                // differs. The right icon is not part of this check.
                return
                        Objects.equals(oldTip.title, newTip.title) &&
                                Objects.equals(oldTip.body, newTip.body) &&
                                Objects.equals(oldTip.iconResId, newTip.iconResId) &&
                                Objects.equals(oldTip.action, newTip.action);
            }
        });
        // mTips must hold the new list before dispatching, because the notifications can make
        // RecyclerView bind rows from it.
        mTips = newList;
        result.dispatchUpdatesTo(this);
    }
}
