/*
 * Binds the card_view_system layout to typed fields for a status card: heading, body and value
 * text, two icons, a divider and a clickable RelativeLayout area. The inflate overloads produce
 * the view tree, and bind resolves seven children by ID in field order. It fails with a
 * NullPointerException that names the first absent one. The systemCard field and getRoot both
 * return the same root CardView.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class CardViewSystemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View actionDivider;

  /**
   * If the lookup finds a view of a class other than RelativeLayout, bind fails with
   * ClassCastException at the assignment rather than with the missing-view exception.
   */
  @NonNull
  public final RelativeLayout clickableArea;

  @NonNull
  public final TextView systemBody;

  @NonNull
  public final CardView systemCard;

  @NonNull
  public final TextView systemHeading;

  @NonNull
  public final ImageView systemIcon;

  @NonNull
  public final ImageView systemStatusIcon;

  @NonNull
  public final TextView systemValue;

  private CardViewSystemBinding(@NonNull CardView rootView, @NonNull View actionDivider,
      @NonNull RelativeLayout clickableArea, @NonNull TextView systemBody,
      @NonNull CardView systemCard, @NonNull TextView systemHeading, @NonNull ImageView systemIcon,
      @NonNull ImageView systemStatusIcon, @NonNull TextView systemValue) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.clickableArea = clickableArea;
    this.systemBody = systemBody;
    this.systemCard = systemCard;
    this.systemHeading = systemHeading;
    this.systemIcon = systemIcon;
    this.systemStatusIcon = systemStatusIcon;
    this.systemValue = systemValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the layout root as the return value. The manual addView
    // that follows needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewSystemBinding bind(@NonNull View rootView) {
    int id;
    // Every exit from this block leaves id set to the lookup that just failed. For example, with
    // only system_icon absent, the heading has already been found and the message names
    // system_icon.
    missingId: {
      id = R.id.action_divider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.clickable_area;
      RelativeLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.system_body;
      TextView systemBody = ViewBindings.findChildViewById(rootView, id);
      if (systemBody == null) {
        break missingId;
      }

      // Taken from the root by cast, between the body and heading lookups, because it is the card
      // itself.
      CardView systemCard = (CardView) rootView;

      id = R.id.system_heading;
      TextView systemHeading = ViewBindings.findChildViewById(rootView, id);
      if (systemHeading == null) {
        break missingId;
      }

      id = R.id.system_icon;
      ImageView systemIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemIcon == null) {
        break missingId;
      }

      id = R.id.system_status_icon;
      ImageView systemStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemStatusIcon == null) {
        break missingId;
      }

      id = R.id.system_value;
      TextView systemValue = ViewBindings.findChildViewById(rootView, id);
      if (systemValue == null) {
        break missingId;
      }

      return new CardViewSystemBinding((CardView) rootView, actionDivider, clickableArea,
          systemBody, systemCard, systemHeading, systemIcon, systemStatusIcon, systemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
