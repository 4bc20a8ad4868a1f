/*
 * Displays search hits in one of three row layouts, picked from each CategoryDocument's
 * infoSource: "FORUM", "RTST", or anything else as an article. getItemViewType and
 * onBindViewHolder switch on the same values, so the holder that onCreateViewHolder builds always
 * matches the cast made at bind time. A row click pushes its document into a PublishSubject that
 * the observer given to the constructor is subscribed to. setData swaps the list by diffing it
 * against the current one and dispatching only the changed rows.
 */
package com.velnenor.support.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.R;
import com.velnenor.support.databinding.ListItemSearchBinding;
import com.velnenor.support.databinding.ListItemSearchForumBinding;
import com.velnenor.support.databinding.ListItemSearchTestBinding;
import com.velnenor.support.datamodel.CategoryDocument;

import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Adapter responsible for setting up the data view of the result of Search.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The layout resource ids also serve as view-type values, so onCreateViewHolder can switch
     * directly on the type it gets back from getItemViewType; the three ids must stay distinct.
     */
    private static final int FORUM_VIEW = R.layout.list_item_search_forum;
    private static final int TEST_VIEW = R.layout.list_item_search_test;
    private static final int ARTICLE_VIEW = R.layout.list_item_search;
    /**
     * Carries clicked documents to the constructor's observer; every bound row's click listener
     * emits into this one subject.
     */
    private final PublishSubject<CategoryDocument> mClickedItem;
    /**
     * Read by position in onBindViewHolder and getItemViewType; setData replaces it only after the
     * diff against the old list has been computed.
     */
    private List<CategoryDocument> mDocuments;

    /**
     * Constructor of SearchResultAdapter.
     */
    public SearchResultsAdapter(List<CategoryDocument> documents,
                                DisposableObserver<CategoryDocument> subscriber) {
        mDocuments = documents;
        mClickedItem = PublishSubject.create();
        // The subscription is made once here, so the observer receives every later click for the
        // whole life of the adapter.
        mClickedItem.subscribe(subscriber);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any unknown type falls through to the article layout, which matches the default branch
        // in both getItemViewType and onBindViewHolder.
        switch (viewType) {
            case FORUM_VIEW:
                return new ForumViewHolder(ListItemSearchForumBinding.inflate(LayoutInflater.from(
                        parent.getContext()), parent, false));
            case TEST_VIEW:
                return new TestViewHolder(ListItemSearchTestBinding.inflate(LayoutInflater.from(
                        parent.getContext()), parent, false));
            default:
                return new ArticleViewHolder(ListItemSearchBinding.inflate(LayoutInflater.from(
                        parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryDocument document = mDocuments.get(position);
        // infoSource must be non-null, since a switch on a null String throws
        // NullPointerException. The labels here must match getItemViewType, or the cast below
        // fails with ClassCastException.
        switch (document.infoSource) {
            case "FORUM":
                ForumViewHolder forumViewHolder = (ForumViewHolder) holder;
                forumViewHolder.getBinding().listItemTitle.setText(document.title);
                // modifiedDate is treated as epoch milliseconds and formatted as a
                // locale-dependent medium date.
                String date = convertTimestampToDate(document.modifiedDate);
                forumViewHolder.getBinding().listItemBody.setText(R.string.search_support_forum_text);
                forumViewHolder.getBinding().listItemBodyExtra.setText(date);
                forumViewHolder.getBinding().listItemBodySecond.setText(document.body);
                break;

            case "RTST":
                TestViewHolder testViewHolder = (TestViewHolder) holder;
                testViewHolder.getBinding().listItemTitle.setText(document.title);
                testViewHolder.getBinding().listItemBody.setText(R.string.search_tests);
                // RTST documents need a non-null testData to supply the left icon.
                testViewHolder.getBinding().listItemIconLeft.setImageResource(
                        document.testData.getListImageId());
                break;

            default:
                ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
                articleViewHolder.getBinding().listItemTitle.setText(document.title);
                articleViewHolder.getBinding().listItemBody.setText(
                        R.string.search_support_article_text);
                articleViewHolder.getBinding().listItemBodySecond.setText(document.body);
                // Visibility is set in both directions, so a recycled holder that had hidden an
                // empty body shows it again for a document that has one.
                articleViewHolder.getBinding().listItemBodySecond.setVisibility(
                        TextUtils.isEmpty(document.body) ? View.GONE : View.VISIBLE);
        }
        // The lambda captures the document bound at this moment, so a click reports whichever
        // document the row currently shows.
        holder.itemView.setOnClickListener(v -> mClickedItem.onNext(document));
    }

    @Override
    public int getItemCount() {
        return mDocuments.size();
    }

    @Override
    public int getItemViewType(int position) {
        String infoSource = mDocuments.get(position).infoSource;
        switch (infoSource) {
            case "FORUM":
                return FORUM_VIEW;
            case "RTST":
                return TEST_VIEW;
            default:
                return ARTICLE_VIEW;
        }
    }

    /**
     * Trigger a diff between new list of objects and current list of objects and dispatch all recycle and update
     * changes to the recycler.
     *
     * @param newList new list of objects
     */
    public void setData(List<CategoryDocument> newList) {
        // The current list is captured before the swap so the diff callback compares the old items
        // against newList.
        final List<CategoryDocument> oldList = mDocuments;
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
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
                CategoryDocument oldItem = oldList.get(oldItemPosition);
                CategoryDocument newItem = newList.get(newItemPosition);
                // Rows count as the same item only when their documentIds are equal; two null ids
                // also count as equal under Objects.equals.
                return Objects.equals(oldItem.documentId, newItem.documentId);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                CategoryDocument oldItem = oldList.get(oldItemPosition);
                CategoryDocument newItem = newList.get(newItemPosition);
                // Only title, url and infoSource count as content. A document whose body,
                // modifiedDate or testData differs but whose three fields match is not rebound.
                boolean equal = Objects.equals(oldItem.title, newItem.title);
                equal = equal && Objects.equals(oldItem.url, newItem.url);
                equal = equal && Objects.equals(oldItem.infoSource, newItem.infoSource);
                return equal;
            }
        });
        // The new list is stored before dispatching, so any bind calls triggered by the dispatched
        // updates read from newList.
        mDocuments = newList;
        result.dispatchUpdatesTo(this);
    }

    /**
     * Uses the default locale's MEDIUM date style and builds a fresh DateFormat on every call.
     */
    private static String convertTimestampToDate(long timestampInMillis) {
        Date date = new Date(timestampInMillis);
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        return df.format(date);
    }

    /**
     * Holder of Test result s.
     */
    class TestViewHolder extends RecyclerView.ViewHolder {
        private final ListItemSearchTestBinding binding;

        TestViewHolder(ListItemSearchTestBinding listItemSearchTestBinding) {
            super(listItemSearchTestBinding.getRoot());
            binding = listItemSearchTestBinding;
        }

        public ListItemSearchTestBinding getBinding() {
            return binding;
        }
    }

    /**
     * Holder of Forum result s.
     */
    class ForumViewHolder extends RecyclerView.ViewHolder {
        private final ListItemSearchForumBinding binding;

        ForumViewHolder(ListItemSearchForumBinding listItemSearchForumBinding) {
            super(listItemSearchForumBinding.getRoot());
            binding = listItemSearchForumBinding;
        }

        public ListItemSearchForumBinding getBinding() {
            return binding;
        }
    }

    /**
     * Holder of Article result s.
     */
    class ArticleViewHolder extends RecyclerView.ViewHolder {
        private final ListItemSearchBinding binding;

        ArticleViewHolder(ListItemSearchBinding listItemSearchBinding) {
            super(listItemSearchBinding.getRoot());
            binding = listItemSearchBinding;
        }

        public ListItemSearchBinding getBinding() {
            return binding;
        }
    }
}
