/*
 * Binds a CardView row holding an icon, a title and a body inside a LinearLayout named item. The
 * card root also serves as largeiconTitleBodyContent, so that field and getRoot return the same
 * CardView. inflate builds from the layout and delegates to bind, which throws a
 * NullPointerException naming the first absent id.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class ListItemLargeiconTitleBodyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final CardView largeiconTitleBodyContent;

  @NonNull
  public final TextView title;

  private ListItemLargeiconTitleBodyBinding(@NonNull CardView rootView, @NonNull TextView body,
      @NonNull ImageView icon, @NonNull LinearLayout item,
      @NonNull CardView largeiconTitleBodyContent, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.icon = icon;
    this.item = item;
    this.largeiconTitleBodyContent = largeiconTitleBodyContent;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLargeiconTitleBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLargeiconTitleBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the card itself because attachToRoot is false; returning parent would hand
    // bind the wrong root. Attaching, when requested, follows by hand.
    View root = inflater.inflate(R.layout.list_item_largeicon_title_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLargeiconTitleBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The root is taken by cast, with no id assigned, because the lookup helper searches only
      // descendants. id still holds R.id.item at this point. A root that is not a CardView throws
      // ClassCastException here, after body, icon and item have already been found.
      CardView largeiconTitleBodyContent = (CardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same cast root fills both the root and largeiconTitleBodyContent arguments.
      return new ListItemLargeiconTitleBodyBinding((CardView) rootView, body, icon, item,
          largeiconTitleBodyContent, title);
    }
    // The message carries the resource name of the last id tried, for example one ending in
    // "id/title" when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
