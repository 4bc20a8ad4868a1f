/*
 * Lists a category's documents by title and sends the tapped document to the constructor's
 * observer through a PublishSubject. setData swaps in a new list and applies the difference
 * through DiffUtil, so unchanged rows keep their views. The nested holder only stores the inflated
 * binding so the adapter can reach its views.
 */
package com.velnenor.support.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.databinding.CategoryDocumentItemBinding;
import com.velnenor.support.datamodel.CategoryDocument;

import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.Objects;

/**
 * Adapter for showing document titles for a category.
 *
 */
public class CategoryDocumentRecyclerAdapter extends RecyclerView.Adapter<CategoryDocumentRecyclerAdapter.CategoryDocumentViewHolder> {

    private List<CategoryDocument> mDocuments;
    private final PublishSubject<CategoryDocument> mClickedItem;

    public CategoryDocumentRecyclerAdapter(List<CategoryDocument> documents, DisposableObserver<CategoryDocument> disposableObserver) {
        mDocuments = documents;
        mClickedItem = PublishSubject.create();
        mClickedItem.subscribe(disposableObserver);
    }

    @Override
    public CategoryDocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CategoryDocumentItemBinding binding = CategoryDocumentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryDocumentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CategoryDocumentViewHolder holder, int position) {
        CategoryDocument categoryDocument = mDocuments.get(position);
        holder.getBinding().categoryDocumentItemText.setText(categoryDocument.title);
        // The listener sits on the categoryDocumentContent view rather than on the whole item, and
        // it captures this position's document.
        holder.getBinding().categoryDocumentContent.setOnClickListener((view) -> mClickedItem.onNext(categoryDocument));
    }

    @Override
    public int getItemCount() {
        return mDocuments.size();
    }

    /**
     * Used to update the data in the list.
     *
     * @param newDocuments updated list of documents.
     */
    public void setData(List<CategoryDocument> newDocuments) {
        // Captured before mDocuments is replaced, so the callback still sees the old list.
        List<CategoryDocument> oldDocuments = mDocuments;
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldDocuments.size();
            }

            @Override
            public int getNewListSize() {
                return newDocuments.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                CategoryDocument oldCategory = oldDocuments.get(oldItemPosition);
                CategoryDocument newCategory = newDocuments.get(newItemPosition);
                // Identity is title, infoSource and documentId together. Example: the same
                // documentId with a new title counts as one removed row and one added row, not as
                // a change.
                return Objects.equals(oldCategory.title, newCategory.title) &&
                        Objects.equals(oldCategory.infoSource, newCategory.infoSource) &&
                        Objects.equals(oldCategory.documentId, newCategory.documentId);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                CategoryDocument oldCategory = oldDocuments.get(oldItemPosition);
                CategoryDocument newCategory = newDocuments.get(newItemPosition);
                // DiffUtil calls this only for pairs that already match on title, so here a url
                // change alone is what triggers a rebind.
                return Objects.equals(oldCategory.title, newCategory.title) && Objects.equals(oldCategory.url, newCategory.url);
            }
        });
        // Assigned before dispatching so that rebinding after the update reads the new list.
        mDocuments = newDocuments;
        result.dispatchUpdatesTo(this);
    }

    /**
     * Holds the inflated binding for one row. Its constructor is private, so only this adapter
     * creates holders.
     */
    static class CategoryDocumentViewHolder extends RecyclerView.ViewHolder {
        private final CategoryDocumentItemBinding binding;

        private CategoryDocumentViewHolder(CategoryDocumentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CategoryDocumentItemBinding getBinding() {
            return binding;
        }
    }
}
