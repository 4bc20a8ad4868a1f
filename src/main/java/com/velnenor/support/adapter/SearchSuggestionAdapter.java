/*
 * Lists search suggestions as single-text rows, shows each through
 * InDeviceUtils.makeSectionOfTextBold with the latest query, and reports a tapped suggestion to an
 * OnSearchActionsListener. setData replaces both the suggestions and the query together, then
 * rebinds every row.
 */
package com.velnenor.support.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.databinding.ListItemSearchSuggestionBinding;
import com.velnenor.support.server.listener.OnSearchActionsListener;
import com.velnenor.support.util.InDeviceUtils;

import java.util.List;

/**
 * Adapter responsible for setting up the data view of the search suggestions.
 */
public class SearchSuggestionAdapter
        extends RecyclerView.Adapter<SearchSuggestionAdapter.ListItemViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never called on it.
     */
    private List<String> mSuggestions;
    private String mQuery;
    /**
     * Must be set through setActionListener before any row is tapped; the click lambda reads this
     * field at tap time.
     */
    private OnSearchActionsListener mActionListener;

    public SearchSuggestionAdapter(List<String> suggestions) {
        mQuery = "";
        mSuggestions = suggestions;
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListItemViewHolder(ListItemSearchSuggestionBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return mSuggestions != null ? mSuggestions.size() : 0;
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, int position) {
        String searchQuery = mSuggestions.get(position);
        // The text passed in combines the suggestion with mQuery, so the query set by setData
        // affects how every visible row is drawn.
        setTextView(InDeviceUtils.makeSectionOfTextBold(searchQuery, mQuery), holder.getBinding().suggestion);
        // The lambda captures this row's suggestion string, so a tap passes the exact text that
        // was bound.
        holder.getBinding().suggestion.setOnClickListener(v -> mActionListener.onItemClicked(searchQuery));
    }

    public void setActionListener(OnSearchActionsListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * Refreshes UI with new data.
     * @param newSuggestions List of new search suggestions.
     * @param query          String which used for search.
     */
    public void setData(List<String> newSuggestions, String query) {
        mQuery = query;
        mSuggestions = newSuggestions;
        // No diff is computed, so every row is rebound, because a query change alone can alter the
        // text of every row.
        notifyDataSetChanged();
    }

    private void setTextView(CharSequence text, TextView view) {
        // Empty or null text hides the view instead of showing a blank row.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }

    static final class ListItemViewHolder extends RecyclerView.ViewHolder {
        private final ListItemSearchSuggestionBinding binding;

        public ListItemViewHolder(ListItemSearchSuggestionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListItemSearchSuggestionBinding getBinding() {
            return binding;
        }
    }
}
