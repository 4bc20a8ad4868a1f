/*
 * Wraps the list_item_search layout so callers reach its root LinearLayout and six named child
 * views through final fields instead of repeated lookups. Either inflate creates the view and
 * passes it to bind, or a caller that inflated the view itself calls bind directly. In both cases
 * every field is resolved once and never changes afterwards. A layout missing any required id
 * makes bind throw rather than return a partly filled binding.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

/**
 * Every public field is non-null after construction, because bind reaches the constructor only
 * after all six lookups have succeeded.
 */
public final class ListItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView listItemBody;

  @NonNull
  public final TextView listItemBodySecond;

  @NonNull
  public final LinearLayout listItemTextContainer;

  @NonNull
  public final TextView listItemTitle;

  private ListItemSearchBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout listContainer, @NonNull TextView listItemBody,
      @NonNull TextView listItemBodySecond, @NonNull LinearLayout listItemTextContainer,
      @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.listContainer = listContainer;
    this.listItemBody = listItemBody;
    this.listItemBodySecond = listItemBodySecond;
    this.listItemTextContainer = listItemTextContainer;
    this.listItemTitle = listItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container, and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so LayoutInflater returns the new root and not the parent;
    // attaching is done by hand below. Passing parent still lets the root take layout parameters
    // that suit that container.
    View root = inflater.inflate(R.layout.list_item_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still naming the absent view.
    // Lookups run in the order below, so only the first missing one is reported: if divider and
    // list_item_title are both absent, the message names divider.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.list_item_body;
      TextView listItemBody = ViewBindings.findChildViewById(rootView, id);
      if (listItemBody == null) {
        break missingId;
      }

      id = R.id.list_item_body_second;
      TextView listItemBodySecond = ViewBindings.findChildViewById(rootView, id);
      if (listItemBodySecond == null) {
        break missingId;
      }

      id = R.id.list_item_text_container;
      LinearLayout listItemTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextContainer == null) {
        break missingId;
      }

      id = R.id.list_item_title;
      TextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ListItemSearchBinding((LinearLayout) rootView, divider, listContainer, listItemBody,
          listItemBodySecond, listItemTextContainer, listItemTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
