/*
 * Shows a list of help topics, each row with an icon, a title and a collapsible area that holds
 * one inflated row per client view of the topic. Binding runs onBindViewHolder, then addItems,
 * which fills and shows the sub rows, then collapseArea, which sets the row's click behaviour and
 * hides the area again. Clicks on sub rows, or on rows for non-expandable topics, push a
 * TopicSubItem into a PublishSubject that the constructor's observer is subscribed to. Expanding
 * or collapsing only happens once both chevron animations have ended.
 */
package com.velnenor.support.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.cs.indevice.datamodel.client.HelpAppClientView;
import com.velnenor.support.R;
import com.velnenor.support.databinding.HelpTopicListItemBinding;
import com.velnenor.support.datamodel.TopicItem;
import com.velnenor.support.datamodel.TopicSubItem;
import com.velnenor.support.util.AnimationHelper;
import com.velnenor.support.util.FirebaseHelper;

import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

/**
 * This is an adapter used for populating recycler view.
 */
public class TopicHelpAdapter
        extends RecyclerView.Adapter<TopicHelpAdapter.ToolsItemViewHolder> {

    /**
     * Every click in any row emits through this one subject, so the observer passed in receives
     * all of them in click order.
     */
    private final PublishSubject<TopicSubItem> mClickedItem;
    private Activity mActivity;
    private List<TopicItem> mDataSet;
    private boolean mIsRtl;

    /**
     * <p>
     * Creates adapter used when current activity has the loaded data set.
     * </p>
     * @param activity     Context which given should be current activity.
     * @param topics       The data set with help app for given package name.
     * @param isRtl        Defines if layout direction is right-to-left.
     * @param onclick      Observer receiving the clicked sub items.
     */
    public TopicHelpAdapter(Activity activity, List<TopicItem> topics, boolean isRtl,
            DisposableObserver<TopicSubItem> onclick) {
        mActivity = activity;
        mDataSet = topics;
        mIsRtl = isRtl;
        mClickedItem = PublishSubject.create();
        // Subscribing inside the constructor means the observer is attached before any view
        // exists, so no emitted click can be missed.
        mClickedItem.subscribe(onclick);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    @Override
    public void onBindViewHolder(ToolsItemViewHolder holder, int position) {
        TopicItem item = mDataSet.get(position);
        holder.getBinding().listItemIcon.setImageDrawable(item.getIcon());
        holder.getBinding().listItemTitle.setText(item.getTitle());
        // Order matters: addItems leaves the area and the collapse chevron visible, and
        // collapseArea then hides them, so a recycled holder always starts collapsed whatever
        // state it was left in.
        addItems(holder, item);
        collapseArea(holder, item);
    }

    @Override
    public ToolsItemViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        HelpTopicListItemBinding binding = HelpTopicListItemBinding.inflate(layoutInflater, parent,
                false);
        return new ToolsItemViewHolder(binding);
    }

    private void addItems(ToolsItemViewHolder holder, TopicItem item) {
        // Holders are recycled, so without clearing first the previous topic's sub rows would pile
        // up under the new ones.
        holder.getBinding().llExpandArea.removeAllViews();
        for (HelpAppClientView view : item.getClientInfo().getViews()) {
            addSubItem(holder, view, item);
        }
        setVisibilityOnViews(holder);
        holder.getBinding().collapse.setContentDescription(mActivity.getString(
                R.string.collapse_help_app_toc, item.getTitle()));
        // collapseArea replaces this Title appearance with Subhead right after, so the Subhead
        // style is what a freshly bound row shows.
        holder.getBinding().listItemTitle.setTextAppearance(android.R.style
                .TextAppearance_Material_Title);
    }

    private void addSubItem(ToolsItemViewHolder holder, HelpAppClientView view, TopicItem item) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View v =
                inflater.inflate(R.layout.help_topic_sub_list_item, holder.getBinding()
                        .llExpandArea, false);
        // In right-to-left layouts the right-to-left mark U+200F is prefixed so the text is laid
        // out right-to-left even when the view name starts with left-to-right or neutral
        // characters.
        if (mIsRtl) {
            ((TextView) v.findViewById(R.id.tv_text)).setText(
                    '\u200F' + view.getLocalizedViewName());
        } else {
            ((TextView) v.findViewById(R.id.tv_text)).setText(view.getLocalizedViewName());
        }
        TopicSubItem subItem = new TopicSubItem(item.getTitle(), view.getViewName(),
                item.getPackageName());
        // subItem is captured per sub row, so each click emits that row's own view name.
        v.setOnClickListener(view1 -> mClickedItem.onNext(subItem));
        holder.getBinding().llExpandArea.addView(v);
    }

    private void collapse(ToolsItemViewHolder holder) {
        holder.getBinding().llExpandArea.setVisibility(View.GONE);
        AnimationHelper.rotateChevronClockwise(holder.getBinding().expand,
                holder.getBinding().collapse);
    }

    private void collapseArea(ToolsItemViewHolder holder, TopicItem item) {
        // Expandable topics toggle their area on click; the rest act as a direct link to their
        // first client view.
        if (item.getExpandable()) {
            setExpandedItem(holder, item);
        } else {
            setCollapsedItem(holder, item);
        }
        holder.getBinding().collapse.setVisibility(View.GONE);
        holder.getBinding().listItemTitle.setTextAppearance(android.R.style
                .TextAppearance_Material_Subhead);
        holder.getBinding().expandAreaBottomPadding.setVisibility(View.GONE);
        holder.getBinding().llExpandArea.setVisibility(View.GONE);
    }

    private void expand(ToolsItemViewHolder holder) {
        holder.getBinding().llExpandArea.setVisibility(View.VISIBLE);
        AnimationHelper.rotateChevronCounterClockwise(holder.getBinding().expand,
                holder.getBinding().collapse);
    }

    private void setCollapsedItem(ToolsItemViewHolder holder, TopicItem item) {
        holder.getBinding().expand.setVisibility(View.GONE);
        // Assumes the topic has at least one client view; with an empty list get(0) throws
        // IndexOutOfBoundsException.
        TopicSubItem subItem = new TopicSubItem(item.getTitle(),
                item.getClientInfo().getViews().get(0).getViewName(),
                item.getPackageName());
        // A view keeps a single click listener, so this replaces whatever listener a previous bind
        // of the holder set.
        holder.itemView.setOnClickListener(
                view -> mClickedItem.onNext(subItem));
    }

    private void setExpandedItem(ToolsItemViewHolder holder, TopicItem item) {
        holder.getBinding().expand.setContentDescription(
                mActivity.getString(R.string.expand_help_app_toc, item.getTitle()));
        holder.getBinding().expand.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(view -> {
            // Taps made while either chevron is still rotating are ignored, which keeps the
            // chevrons and the area's visibility from drifting out of step.
            if (AnimationHelper.hasAnimationEnded(holder.getBinding().expand) &&
                    AnimationHelper.hasAnimationEnded(holder.getBinding().collapse)) {
                // The area's current visibility is the only record of whether the row is open; no
                // separate flag is kept.
                if (holder.getBinding().llExpandArea.getVisibility() == View.VISIBLE) {
                    collapse(holder);
                    FirebaseHelper.getInstance().logEvent("Click",
                            "Collapse " + item.getPackageName());
                } else {
                    expand(holder);
                    FirebaseHelper.getInstance().logEvent("Click",
                            "Expand " + item.getPackageName());
                }
            }
        });
    }

    /**
     * Puts the row into its fully expanded look, with the area, bottom padding and collapse
     * chevron shown and the expand chevron hidden.
     */
    private void setVisibilityOnViews(ToolsItemViewHolder holder) {
        holder.getBinding().expand.setVisibility(View.GONE);
        holder.getBinding().collapse.setVisibility(View.VISIBLE);
        holder.getBinding().llExpandArea.setVisibility(View.VISIBLE);
        holder.getBinding().expandAreaBottomPadding.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the inflated binding so the bind code can reach the row's views without looking them
     * up on each bind.
     */
    static class ToolsItemViewHolder extends RecyclerView.ViewHolder {
        private final HelpTopicListItemBinding binding;

        private ToolsItemViewHolder(HelpTopicListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public HelpTopicListItemBinding getBinding() {
            return binding;
        }
    }
}
