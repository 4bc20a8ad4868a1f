/*
 * Fills the software list, where every DataListItem uses the same row layout and each optional
 * part is shown only when it has content. Text, icons, the bottom button and the body block each
 * toggle their visibility both ways, so a recycled row never keeps state from an earlier item.
 * Taps on a clickable row or on its bottom button go to the SoftwareUpdateClickListener. The
 * activity is used only to check whether text should be marked right-to-left.
 */
package com.velnenor.support.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.databinding.ListItemSoftwareBinding;
import com.velnenor.support.datamodel.DataListItem;
import com.velnenor.support.interfaces.SoftwareUpdateClickListener;
import com.velnenor.support.util.InDeviceUtils;

import java.util.List;

/**
 * Adapter responsible for setting up the data view for the software list item. Adapter composes Software list object.
 */
public class SoftwareRecyclerAdapter
        extends RecyclerView.Adapter<SoftwareRecyclerAdapter.ListItemViewHolder> {

    private List<DataListItem> mDataItems;
    private SoftwareUpdateClickListener mSoftwareUpdateClickListener;
    private Activity mActivity;

    public SoftwareRecyclerAdapter(Activity activity, List<DataListItem> dataItems,
                                   SoftwareUpdateClickListener softwareUpdateClickListener) {

        mDataItems = dataItems;
        mSoftwareUpdateClickListener = softwareUpdateClickListener;
        mActivity = activity;
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListItemViewHolder(ListItemSoftwareBinding.inflate(LayoutInflater.from(
                parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return mDataItems.size();
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, int position) {
        DataListItem dataItem = mDataItems.get(position);

        setTextView(dataItem.getHeader(), holder.getBinding().itemHeader);
        setTextView(dataItem.getTitle(), holder.getBinding().itemTitle);
        setTextView(dataItem.getSubTitle(), holder.getBinding().itemSubtitle);
        setTextView(dataItem.getSubTitleClickable(), holder.getBinding().itemSubtitleClickable);

        // A non-empty button label also wires the button to the release-notes callback.
        setBottomButtonText(dataItem.getBottomButton(), holder.getBinding().itemBottomButton, position);
        // The listener is cleared for non-clickable items, so a recycled row does not carry over
        // an earlier item's click action.
        if (dataItem.isClickable()) {
            holder.getBinding().itemHolder.setOnClickListener(view -> mSoftwareUpdateClickListener.onNewSoftwareClick());
        } else {
            holder.getBinding().itemHolder.setOnClickListener(null);
        }

        // An empty or null body hides the whole bodyHolder container, not just the text view
        // inside it.
        if (TextUtils.isEmpty(dataItem.getBody())) {
            holder.getBinding().bodyHolder.setVisibility(View.GONE);
        } else {
            holder.getBinding().bodyHolder.setVisibility(View.VISIBLE);
            setTextView(dataItem.getBody(), holder.getBinding().itemBody);
        }
        if (dataItem.getIconRight() != null) {
            holder.getBinding().itemIconRight.setVisibility(View.VISIBLE);
            holder.getBinding().itemIconRight.setImageDrawable(dataItem.getIconRight());
            // Alpha is reset to fully opaque whenever the right icon is shown, so any alpha left
            // from earlier use is cleared.
            holder.getBinding().itemIconRight.setAlpha(1f);
        } else {
            holder.getBinding().itemIconRight.setVisibility(View.GONE);
        }

        if (dataItem.getIconLeft() != null) {
            holder.getBinding().itemIcon.setVisibility(View.VISIBLE);
            holder.getBinding().itemIcon.setImageDrawable(dataItem.getIconLeft());
        } else {
            holder.getBinding().itemIcon.setVisibility(View.GONE);
        }
    }

    private void setBottomButtonText(String bottomButton, Button bottomButtonView,
                                     int position) {
        // Empty or null labels hide the button; its click listener is only assigned on the visible
        // path.
        if (!TextUtils.isEmpty(bottomButton)) {
            bottomButtonView.setVisibility(View.VISIBLE);
            bottomButtonView.setText(bottomButton);
            bottomButtonView.setOnClickListener(v -> mSoftwareUpdateClickListener.onReleaseNotesClick());
        } else {
            bottomButtonView.setVisibility(View.GONE);
        }
    }

    private void setTextView(String title, TextView itemTitle) {
        // Empty or null text hides the view. Visibility is restored explicitly on the other path
        // because rows are recycled.
        if (TextUtils.isEmpty(title)) {
            itemTitle.setVisibility(View.GONE);
        } else {
            itemTitle.setVisibility(View.VISIBLE);
            if (InDeviceUtils.isRtl(mActivity)) {
                // Prefix with a right-to-left mark
                itemTitle.setText("\u200f" + title);
            } else {
                itemTitle.setText(title);
            }
        }
    }

    /**
     * Holder of Software lists s.
     */
    public static final class ListItemViewHolder extends RecyclerView.ViewHolder {
        private final ListItemSoftwareBinding binding;

        public ListItemViewHolder(ListItemSoftwareBinding itemSoftwareBinding) {
            super(itemSoftwareBinding.getRoot());
            binding = itemSoftwareBinding;
        }

        public ListItemSoftwareBinding getBinding() {
            return binding;
        }
    }
}
