/*
 * Holds typed references to the sixteen fields of app_issue_list_item over a CardView root. They
 * include a hellocharts LineChartView, a checkbox, an expand button with its body, and two arrow
 * images. The inflate methods create the layout detached and call bind. bind resolves fifteen
 * children by id in field order and reuses the root as cardView. The instance is built only when
 * every lookup succeeds, so a binding obtained from bind never holds a null field.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

import lecho.lib.hellocharts.view.LineChartView;

public final class AppIssueListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final LinearLayout cardListItemHolder;

  /**
   * Set from the root by a cast, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final CardView cardView;

  /**
   * The view under R.id.chart must be this hellocharts class. findChildViewById is generic, so a
   * view of another type fails with ClassCastException at the assignment, and the same holds for
   * every typed lookup below.
   */
  @NonNull
  public final LineChartView chart;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Button expandAction;

  @NonNull
  public final TextView expandBody;

  @NonNull
  public final LinearLayout expandItem;

  @NonNull
  public final ImageView getLess;

  @NonNull
  public final ImageView getMore;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout instruction;

  @NonNull
  public final LinearLayout issue;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  /**
   * Arguments follow field order. With five LinearLayout and three ImageView parameters, a swapped
   * pair would still compile, so bind must pass them in exactly this order.
   */
  private AppIssueListItemBinding(@NonNull CardView rootView, @NonNull TextView body,
      @NonNull LinearLayout cardListItemHolder, @NonNull CardView cardView,
      @NonNull LineChartView chart, @NonNull CheckBox checkbox, @NonNull Button expandAction,
      @NonNull TextView expandBody, @NonNull LinearLayout expandItem, @NonNull ImageView getLess,
      @NonNull ImageView getMore, @NonNull ImageView icon, @NonNull LinearLayout instruction,
      @NonNull LinearLayout issue, @NonNull RelativeLayout item, @NonNull LinearLayout layout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.cardListItemHolder = cardListItemHolder;
    this.cardView = cardView;
    this.chart = chart;
    this.checkbox = checkbox;
    this.expandAction = expandAction;
    this.expandBody = expandBody;
    this.expandItem = expandItem;
    this.getLess = getLess;
    this.getMore = getMore;
    this.icon = icon;
    this.instruction = instruction;
    this.issue = issue;
    this.item = item;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppIssueListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppIssueListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the card itself rather than the parent. When attachToParent is
    // true it is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.app_issue_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppIssueListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Of the fifteen lookups, only the first missing one is reported. If icon and title are both
    // absent, the message names icon, which is checked earlier.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.card_list_item_holder;
      LinearLayout cardListItemHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardListItemHolder == null) {
        break missingId;
      }

      // Reached only after card_list_item_holder is found. A root that is not a CardView throws
      // ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.chart;
      LineChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.expand_action;
      Button expandAction = ViewBindings.findChildViewById(rootView, id);
      if (expandAction == null) {
        break missingId;
      }

      id = R.id.expand_body;
      TextView expandBody = ViewBindings.findChildViewById(rootView, id);
      if (expandBody == null) {
        break missingId;
      }

      id = R.id.expand_item;
      LinearLayout expandItem = ViewBindings.findChildViewById(rootView, id);
      if (expandItem == null) {
        break missingId;
      }

      id = R.id.get_less;
      ImageView getLess = ViewBindings.findChildViewById(rootView, id);
      if (getLess == null) {
        break missingId;
      }

      id = R.id.get_more;
      ImageView getMore = ViewBindings.findChildViewById(rootView, id);
      if (getMore == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.instruction;
      LinearLayout instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.issue;
      LinearLayout issue = ViewBindings.findChildViewById(rootView, id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AppIssueListItemBinding((CardView) rootView, body, cardListItemHolder, cardView,
          chart, checkbox, expandAction, expandBody, expandItem, getLess, getMore, icon, instruction,
          issue, item, layout, title);
    }
    // id holds the failed lookup's id, and getResourceName renders it as package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
