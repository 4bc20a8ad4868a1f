/*
 * Shows service cards in rows that hold either one card or two side by side, driven by a list of
 * lists in which each inner list's size picks the row layout. Every row inflates the same layout,
 * which contains both a single-card and a dual-card container, and binding shows one container and
 * hides the other. For two cards, a fresh ServiceHolder is built over each half so that the same
 * field lookup resolves that half's title, messages and icon. Each card's click emits its
 * ServiceItem through a PublishSubject to the observer set by setClickObserver. Both setData and
 * setClickObserver must run before rows are shown and clicked, because both fields start null.
 */
package com.velnenor.support.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.R;
import com.velnenor.support.datamodel.ServiceItem;
import com.velnenor.support.util.InDeviceUtils;

import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

public class ContactUsRecyclerAdapter extends RecyclerView.Adapter<ContactUsRecyclerAdapter.ServiceHolder> {

    /**
     * SINGLE and DUAL serve both as inner-list sizes and as view types, so getItemViewType can
     * return the matched size directly.
     */
    private static final int SINGLE = 1;
    private static final int DUAL = 2;
    private static final int UNKNOWN = -1;
    private static final int FIRST_ITEM_IN_LIST = 0;
    /**
     * Indexes into an inner list: the sole card of a single row, or the left and right cards of a
     * dual row.
     */
    private static final int SECOND_ITEM_IN_LIST = 1;

    private final Context mContext;

    private List<List<ServiceItem>> mServiceItems;
    private PublishSubject<ServiceItem> mClickedService;
    private final int mAlternativeTitleColor;

    public ContactUsRecyclerAdapter(Context mContext) {
        this.mContext = mContext;
        // Resolved once here and reused for disabled titles; the enabled color, by contrast, is
        // looked up at each bind.
        mAlternativeTitleColor = mContext.getResources().getColor(R.color.secondary_text_color, null);
    }

    @Override
    public int getItemCount() {
        return mServiceItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An inner list of one item maps to SINGLE and one of two items maps to DUAL. An empty
        // inner list, or one with three or more items, maps to UNKNOWN, which onBindViewHolder
        // rejects with an IllegalArgumentException.
        switch (mServiceItems.get(position).size()) {
            case SINGLE:
                return SINGLE;
            case DUAL:
                return DUAL;
            default:
                return UNKNOWN;
        }
    }

    @Override
    public void onBindViewHolder(ServiceHolder holder, int position) {
        List<ServiceItem> items = mServiceItems.get(position);
        int itemViewType = getItemViewType(position);

        ServiceHolder newHolder = null;
        switch (itemViewType) {
            case SINGLE:
                // The visibility of both containers is set on each bind, because a recycled holder
                // may come from a row of the other kind.
                holder.dualCardHolderLayout.setVisibility(View.GONE);
                holder.singleCardHolderLayout.setVisibility(View.VISIBLE);
                setDataForItem(items.get(FIRST_ITEM_IN_LIST), holder);
                break;
            case DUAL:
                holder.dualCardHolderLayout.setVisibility(View.VISIBLE);
                holder.singleCardHolderLayout.setVisibility(View.GONE);
                // Wrapping the left half in its own ServiceHolder scopes findViewById to that
                // half, so setDataForItem writes the first item into the left card only and puts
                // its click listener on the left container.
                newHolder = new ServiceHolder(holder.left);
                setDataForItem(items.get(FIRST_ITEM_IN_LIST), newHolder);
                newHolder = new ServiceHolder(holder.right);
                setDataForItem(items.get(SECOND_ITEM_IN_LIST), newHolder);
                break;
            case UNKNOWN:
                throw new IllegalArgumentException("Holder was of unknown type! This shouldn't happen!");
            default:
                return;
        }
    }

    @Override
    public ServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates this one layout; the view type only decides which container is
        // shown at bind time.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_title_body_icon_end_aligned, parent, false);
        return new ServiceHolder(itemView);
    }

    /**
     * Card listeners read the field when clicked, so each call redirects all later clicks to the
     * newest observer. It must be called before the first click.
     */
    public void setClickObserver(DisposableObserver<ServiceItem> clickObserver) {
        mClickedService = PublishSubject.create();
        mClickedService.subscribe(clickObserver);
    }

    public void setData(List<List<ServiceItem>> data) {
        // Only the reference is replaced; no change notification is sent from here.
        mServiceItems = data;
    }

    private void setDataForItem(ServiceItem serviceItem, ServiceHolder holder) {
        // Colors are set first, and then each field is filled or hidden. A hidden field is
        // INVISIBLE rather than GONE, so the card keeps its space.
        if (!serviceItem.mIsEnabled) {
            setDisabledColors(holder);
        } else {
            setEnabledColors(holder);
        }

        setOrHideTitle(serviceItem, holder);
        setOrHideMessage(serviceItem, holder);
        setOrHideExtraMessage(serviceItem, holder);
        setOrHideIcon(serviceItem, holder);

        // The listener reads mClickedService at click time, so it reaches whichever observer
        // setClickObserver registered last.
        holder.itemView.setOnClickListener(v -> mClickedService.onNext(serviceItem));

    }

    private void setDisabledColors(ServiceHolder holder) {
        InDeviceUtils.convertToGrayscale(holder.icon);
        InDeviceUtils.setDisabledAlpha(holder.icon);
        holder.title.setTextColor(mAlternativeTitleColor);
    }

    private void setEnabledColors(ServiceHolder holder) {
        // Clears any color filter left on the icon by an earlier bind of this recycled holder.
        holder.icon.clearColorFilter();
        holder.title.setTextColor(mContext.getResources().getColor(R.color.primary_text_color, null));
    }

    private void setOrHideExtraMessage(ServiceItem serviceItem, ServiceHolder holder) {
        if (TextUtils.isEmpty(serviceItem.mExtraMessage)) {
            holder.extraMessage.setVisibility(View.INVISIBLE);
        } else {
            holder.extraMessage.setText(serviceItem.mExtraMessage);
            holder.extraMessage.setVisibility(View.VISIBLE);
        }
    }

    private void setOrHideIcon(ServiceItem serviceItem, ServiceHolder holder) {
        // An mIconId of -1 means the item has no icon; any other value is passed to getDrawable as
        // a drawable resource id.
        if (serviceItem.mIconId == -1) {
            holder.icon.setVisibility(View.INVISIBLE);
        } else {
            holder.icon.setImageDrawable(mContext.getDrawable(serviceItem.mIconId));
            holder.icon.setVisibility(View.VISIBLE);
        }
    }

    private void setOrHideMessage(ServiceItem serviceItem, ServiceHolder holder) {
        // The message is also hidden when mIsTimeZero is set, even if text is present. Otherwise
        // the text is parsed as HTML, so markup in the string renders as styled text.
        if (TextUtils.isEmpty(serviceItem.mMessage) || serviceItem.mIsTimeZero) {
            holder.message.setVisibility(View.INVISIBLE);
        } else {
            Spanned formattedHtml = Html.fromHtml(serviceItem.mMessage);
            holder.message.setText(formattedHtml);
            holder.message.setVisibility(View.VISIBLE);
        }
    }

    private void setOrHideTitle(ServiceItem serviceItem, ServiceHolder holder) {
        if (TextUtils.isEmpty(serviceItem.mTitle)) {
            holder.title.setVisibility(View.INVISIBLE);
        } else {
            holder.title.setText(serviceItem.mTitle);
            holder.title.setVisibility(View.VISIBLE);
            // Disabled items get the secondary color here as well as in setDisabledColors; enabled
            // items keep the primary color already set by setEnabledColors.
            if (!serviceItem.mIsEnabled) {
                holder.title.setTextColor(mAlternativeTitleColor);
            }
        }
    }

    /**
     * Holds the card views found under one root view. The same class serves for the whole row and,
     * in dual rows, for each half.
     */
    static class ServiceHolder extends RecyclerView.ViewHolder {

        protected CardView cardView;
        protected LinearLayout singleCardHolderLayout;
        protected LinearLayout dualCardHolderLayout;
        protected LinearLayout left;
        protected LinearLayout right;
        protected TextView extraMessage;
        protected ImageView icon;
        protected TextView message;
        protected TextView title;

        ServiceHolder(View itemView) {
            super(itemView);

            cardView = (CardView) itemView.findViewById(R.id.card_view);

            extraMessage = (TextView) itemView.findViewById(R.id.body2);
            icon = (ImageView) itemView.findViewById(R.id.image);
            message = (TextView) itemView.findViewById(R.id.body);
            title = (TextView) itemView.findViewById(R.id.title);

            singleCardHolderLayout = (LinearLayout) itemView.findViewById(R.id.single_card_holder_layout);

            dualCardHolderLayout = (LinearLayout) itemView.findViewById(R.id.dual_card_holder_layout);
            left = (LinearLayout) itemView.findViewById(R.id.left_card_title_body_icon);
            right = (LinearLayout) itemView.findViewById(R.id.right_card_title_body_icon);
        }

    }
}
