/*
 * Lists apps by battery usage. Each row shows the app's title and icon, a line of foreground and
 * background usage time, and the app's normalized share as a percentage. The constructor
 * subscribes the observer to a PublishSubject, and each row's click feeds that subject with the
 * row's item. onCreateViewHolder stores the parent's Context in mContext, which formatUsage and
 * onBindViewHolder need later, so binding depends on a holder having been created first.
 */
package com.velnenor.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.R;
import com.velnenor.support.databinding.ListItemIconHeaderBodyIconBinding;
import com.velnenor.support.fragment.AppBatteryUsage;
import com.velnenor.support.util.StringUtil;
import com.velnenor.support.views.list.BaseHolder;
import com.velnenor.support.views.list.TitleLeftIconListItemHolder;

import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.text.NumberFormat;
import java.util.List;

/**
 * Adapter for showing battery usage.
 *
 */
public class BatteryUsageAdapter extends RecyclerView.Adapter<BaseHolder> {

    private List<AppBatteryUsage> mAppBatteryUsageList;
    private Context mContext;
    private PublishSubject<AppBatteryUsage> mClickedApp;


    /**
     * Create an adapter.
     */
    public BatteryUsageAdapter(List<AppBatteryUsage> appBatteryUsageList, DisposableObserver<AppBatteryUsage> observer) {
        mAppBatteryUsageList = appBatteryUsageList;
        mClickedApp = PublishSubject.create();
        mClickedApp.subscribe(observer);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        ListItemIconHeaderBodyIconBinding binding = ListItemIconHeaderBodyIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new TitleLeftIconListItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        TitleLeftIconListItemHolder titleLeftIconListItemHolder = (TitleLeftIconListItemHolder) holder;

        // These views are reset to visible on every bind because a recycled holder may have hidden
        // them earlier.
        titleLeftIconListItemHolder.getBinding().listItemBody.setVisibility(View.VISIBLE);
        titleLeftIconListItemHolder.getBinding().listItemIconTextRight.setVisibility(View.VISIBLE);
        titleLeftIconListItemHolder.getBinding().dividerWithInset.setVisibility(View.VISIBLE);

        AppBatteryUsage item = mAppBatteryUsageList.get(position);

        titleLeftIconListItemHolder.getBinding().listItemTitle.setText(item.getTitle());

        // formatUsage returns null when StringUtil gives no text for a duration; the branches
        // below choose the body text based on which of the two strings are present.
        String foregroundText = formatUsage(item.getForeground());
        String backgroundText = formatUsage(item.getBackground());

        // Example: with both strings present, the body is the combined
        // battery_active_usage_background text. With only the foreground string, the body is that
        // string alone. With neither, the body is hidden.
        if (foregroundText == null && backgroundText == null){
            titleLeftIconListItemHolder.getBinding().listItemBody.setVisibility(View.GONE);
        }else if (foregroundText != null && backgroundText != null){
            titleLeftIconListItemHolder.getBinding().listItemBody.setVisibility(View.VISIBLE);
            String bodyStr = mContext.getString(R.string.battery_active_usage_background, foregroundText, backgroundText);
            titleLeftIconListItemHolder.getBinding().listItemBody.setText(bodyStr);
        }else if (foregroundText != null){
            titleLeftIconListItemHolder.getBinding().listItemBody.setVisibility(View.VISIBLE);
            titleLeftIconListItemHolder.getBinding().listItemBody.setText(foregroundText);
        }

        // The percent format expects a fraction, so a normalized value of 0.25 is shown as 25% in
        // the default locale.
        titleLeftIconListItemHolder.getBinding().listItemIconTextRight.setText(NumberFormat.getPercentInstance().format(item.getNormalizedPercent()));

        titleLeftIconListItemHolder.getBinding().listItemIconLeft.setAlpha(1f);
        titleLeftIconListItemHolder.getBinding().listItemIconLeft.setImageDrawable(item.getIcon());

        // The listener captures the item bound here and publishes it to the subscribed observer.
        titleLeftIconListItemHolder.itemView.setOnClickListener((view) -> mClickedApp.onNext(item));
    }

    private String formatUsage(long time){
        CharSequence string = StringUtil.formatElapsedTime(mContext, time, false);
        return (string != null) ? string.toString() : null;
    }

    @Override
    public int getItemCount() {
        return mAppBatteryUsageList.size();
    }
}
