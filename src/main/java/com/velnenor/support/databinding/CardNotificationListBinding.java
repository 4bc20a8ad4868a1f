/*
 * Wraps the card_notification_list layout in typed fields: a LinearLayout root with collapsed and
 * expanded sections, a title, a body, small and big images, an item container and a divider.
 * inflate builds the hierarchy detached from any parent, optionally adds it, and forwards the root
 * to bind. bind resolves the nine child IDs one by one and builds the instance only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first missing ID.
 * cardView is the root itself, obtained by casting rather than by lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class CardNotificationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBigImage;

  @NonNull
  public final TextView cardBody;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardTitle;

  /**
   * Same LinearLayout as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final LinearLayout constraintCollapsed;

  @NonNull
  public final LinearLayout constraintExpanded;

  @NonNull
  public final LinearLayout notificationListItemContainer;

  /**
   * Typed only as View, so a view of any type with the settings_divider ID satisfies bind.
   */
  @NonNull
  public final View settingsDivider;

  private CardNotificationListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardBigImage, @NonNull TextView cardBody,
      @NonNull LinearLayout cardContainer, @NonNull ImageView cardImage,
      @NonNull TextView cardTitle, @NonNull LinearLayout cardView,
      @NonNull LinearLayout constraintCollapsed, @NonNull LinearLayout constraintExpanded,
      @NonNull LinearLayout notificationListItemContainer, @NonNull View settingsDivider) {
    this.rootView = rootView;
    this.cardBigImage = cardBigImage;
    this.cardBody = cardBody;
    this.cardContainer = cardContainer;
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
    this.cardView = cardView;
    this.constraintCollapsed = constraintCollapsed;
    this.constraintExpanded = constraintExpanded;
    this.notificationListItemContainer = notificationListItemContainer;
    this.settingsDivider = settingsDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no parent layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater returns this layout's root, not the
    // parent. If the caller asked to attach, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.card_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNotificationListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order and id is updated before each one, so the break carries the
    // first missing ID out; with every view present except constraint_expanded, the error names
    // constraint_expanded.
    missingId: {
      id = R.id.card_big_image;
      ImageView cardBigImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBigImage == null) {
        break missingId;
      }

      id = R.id.card_body;
      TextView cardBody = ViewBindings.findChildViewById(rootView, id);
      if (cardBody == null) {
        break missingId;
      }

      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // The root is taken by cast, so a root that is not a LinearLayout throws ClassCastException
      // once the five earlier lookups have passed.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.constraint_collapsed;
      LinearLayout constraintCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (constraintCollapsed == null) {
        break missingId;
      }

      id = R.id.constraint_expanded;
      LinearLayout constraintExpanded = ViewBindings.findChildViewById(rootView, id);
      if (constraintExpanded == null) {
        break missingId;
      }

      id = R.id.notification_list_item_container;
      LinearLayout notificationListItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationListItemContainer == null) {
        break missingId;
      }

      id = R.id.settings_divider;
      View settingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsDivider == null) {
        break missingId;
      }

      return new CardNotificationListBinding((LinearLayout) rootView, cardBigImage, cardBody,
          cardContainer, cardImage, cardTitle, cardView, constraintCollapsed, constraintExpanded,
          notificationListItemContainer, settingsDivider);
    }
    // getResourceName gives the resource name for id, so the message shows a readable name instead
    // of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
