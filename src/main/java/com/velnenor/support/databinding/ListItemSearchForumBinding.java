/*
 * Wraps the list_item_search_forum layout, exposing its root LinearLayout and seven child views as
 * final fields. It matches the plain search item but adds a list_item_body_extra text view.
 * Inflate builds the view and passes it to bind, which looks up every child once. If any child is
 * absent, bind throws before a binding is created, so the fields of a returned binding are never
 * null.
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
 * Instances come only from bind, because the constructor is private and takes already-resolved
 * views.
 */
public final class ListItemSearchForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView listItemBody;

  @NonNull
  public final TextView listItemBodyExtra;

  @NonNull
  public final TextView listItemBodySecond;

  @NonNull
  public final LinearLayout listItemTextContainer;

  @NonNull
  public final TextView listItemTitle;

  private ListItemSearchForumBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout listContainer, @NonNull TextView listItemBody,
      @NonNull TextView listItemBodyExtra, @NonNull TextView listItemBodySecond,
      @NonNull LinearLayout listItemTextContainer, @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.listContainer = listContainer;
    this.listItemBody = listItemBody;
    this.listItemBodyExtra = listItemBodyExtra;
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
  public static ListItemSearchForumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container the inflated root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so inflate returns the inflated root itself. Attaching is done
    // separately below, and the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.list_item_search_forum, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchForumBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out of this labelled block with id left at the failing view. The
    // checks run in this order, so a layout missing both list_item_body and list_item_title
    // reports list_item_body.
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

      // This lookup is the only step that differs from the plain search item's bind. A forum
      // layout without list_item_body_extra fails here even when every other view is present.
      id = R.id.list_item_body_extra;
      TextView listItemBodyExtra = ViewBindings.findChildViewById(rootView, id);
      if (listItemBodyExtra == null) {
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

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ListItemSearchForumBinding((LinearLayout) rootView, divider, listContainer,
          listItemBody, listItemBodyExtra, listItemBodySecond, listItemTextContainer, listItemTitle);
    }
    // Reached only through a break, so id holds the first missing view's id, which getResourceName
    // converts to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
