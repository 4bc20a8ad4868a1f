/*
 * Wraps a view binding as a RecyclerView row holder. The binding's root is given to RecyclerView
 * as the item view, and the binding itself is kept for getBinding(). This constructor never calls
 * ButterKnife.bind, so the annotated fields hold views only after other code binds them.
 */
package com.velnenor.support.views.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import butterknife.BindView;

import com.velnenor.support.R;

/**
 * Base of the list row holders: the row is the binding's root and callers reach its views through
 * getBinding(). The view fields are the ones BaseHolder_ViewBinding fills when bound by ButterKnife.
 */
public class BaseHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {

    @BindView(R.id.list_item_title)
    TextView title;
    @BindView(R.id.list_item_body)
    TextView body;
    @BindView(R.id.list_item_body_second)
    TextView body_second;
    @BindView(R.id.list_item_icon_left)
    ImageView iconLeft;
    @BindView(R.id.list_item_icon_right_touch)
    View iconRightTouch;
    @BindView(R.id.list_item_icon_right)
    ImageView iconRight;
    @BindView(R.id.list_item_icon_text_right)
    TextView iconTextRight;
    @BindView(R.id.list_item_text_container)
    View textContainer;
    @BindView(R.id.list_container)
    View listContainer;
    @BindView(R.id.divider_with_inset)
    View dividerWithInset;

    /**
     * Kept so that callers reach the row's views through the binding's typed fields.
     */
    private final T binding;

    public BaseHolder(@NonNull T binding) {
        // The root becomes itemView, the view that RecyclerView attaches, recycles and reports
        // positions for in this row.
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getBinding() {
        return binding;
    }
}
