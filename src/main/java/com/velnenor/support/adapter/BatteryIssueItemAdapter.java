/*
 * Shows a list of battery issues, filling each row with the item's title and body. The constructor
 * subscribes the given observer to a PublishSubject, and a tap on a row's container pushes that
 * row's item into the subject.
 */
package com.velnenor.support.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.databinding.ListItemIconHeaderBodyIconBinding;
import com.velnenor.support.datamodel.BatteryIssueItem;
import com.velnenor.support.views.list.TitleBodyListItemHolder;

import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

/**
 *  Adapter used to show battery issues.
 */
public class BatteryIssueItemAdapter extends RecyclerView.Adapter<TitleBodyListItemHolder> {

    private List<BatteryIssueItem> mBatteryIssueItems;
    private PublishSubject<BatteryIssueItem> mClickedItem;

    public BatteryIssueItemAdapter(List<BatteryIssueItem> batteryIssueItems, DisposableObserver<BatteryIssueItem> openIssueDetailsObserver) {
        mBatteryIssueItems = batteryIssueItems;
        mClickedItem = PublishSubject.create();
        // A PublishSubject keeps no history, so only clicks made after this subscription reach the
        // observer.
        mClickedItem.subscribe(openIssueDetailsObserver);
    }

    @Override
    public int getItemCount() {
        return mBatteryIssueItems.size();
    }

    @Override
    public void onBindViewHolder(TitleBodyListItemHolder holder, int position) {
        BatteryIssueItem batteryIssueItem = mBatteryIssueItems.get(position);
        // The listener captures the item bound at this point, so a recycled holder reports
        // whichever item it was bound to most recently.
        holder.getBinding().listContainer.setOnClickListener((view) -> mClickedItem.onNext(batteryIssueItem));
        holder.getBinding().listItemTitle.setText(batteryIssueItem.mTitle);
        holder.getBinding().listItemBody.setText(batteryIssueItem.mBody);
    }

    @Override
    public TitleBodyListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemIconHeaderBodyIconBinding binding = ListItemIconHeaderBodyIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TitleBodyListItemHolder(binding);
    }
}
