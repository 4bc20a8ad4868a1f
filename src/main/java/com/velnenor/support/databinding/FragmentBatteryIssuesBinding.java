/*
 * Wraps the views of the battery issues layout in typed fields, using the same inflate, bind and
 * getRoot flow as the battery screen binding in this package. bind looks up eleven required ids in
 * order and throws naming the first one that is absent. For recycler_view_battery_issues it hands
 * the found view to RecyclerViewBinding.bind, so that field holds a nested binding rather than a
 * view. The root must be a LinearLayout, and getRoot returns it unchanged.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class FragmentBatteryIssuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final LinearLayout bottomCard;

  @NonNull
  public final TextView etmSubHeader;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final CardView largeiconTitleBodyContent;

  @NonNull
  public final TextView linkContactUs;

  @NonNull
  public final FrameLayout linkContactUsContainer;

  /**
   * Holds the object that RecyclerViewBinding.bind returned for the view with this id, not the
   * view itself.
   */
  @NonNull
  public final RecyclerViewBinding recyclerViewBatteryIssues;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private FragmentBatteryIssuesBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull LinearLayout bottomCard, @NonNull TextView etmSubHeader, @NonNull ImageView icon,
      @NonNull LinearLayout item, @NonNull CardView largeiconTitleBodyContent,
      @NonNull TextView linkContactUs, @NonNull FrameLayout linkContactUsContainer,
      @NonNull RecyclerViewBinding recyclerViewBatteryIssues, @NonNull NestedScrollView scrollview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.bottomCard = bottomCard;
    this.etmSubHeader = etmSubHeader;
    this.icon = icon;
    this.item = item;
    this.largeiconTitleBodyContent = largeiconTitleBodyContent;
    this.linkContactUs = linkContactUs;
    this.linkContactUsContainer = linkContactUsContainer;
    this.recyclerViewBatteryIssues = recyclerViewBatteryIssues;
    this.scrollview = scrollview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatteryIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to obtain layout params; false defers attachment to the addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_battery_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all eleven ids resolve beneath rootView; the lookups follow the
   * field order, and the first missing id ends the search.
   */
  @NonNull
  public static FragmentBatteryIssuesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottom_card;
      LinearLayout bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.etm_sub_header;
      TextView etmSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (etmSubHeader == null) {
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

      id = R.id.largeicon_title_body_content;
      CardView largeiconTitleBodyContent = ViewBindings.findChildViewById(rootView, id);
      if (largeiconTitleBodyContent == null) {
        break missingId;
      }

      id = R.id.link_contact_us;
      TextView linkContactUs = ViewBindings.findChildViewById(rootView, id);
      if (linkContactUs == null) {
        break missingId;
      }

      id = R.id.link_contact_us_container;
      FrameLayout linkContactUsContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkContactUsContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_battery_issues;
      // Looked up as a plain View because the field stores a nested binding built from it rather
      // than this view.
      View recyclerViewBatteryIssues = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBatteryIssues == null) {
        break missingId;
      }
      // Runs before scrollview and title are checked, so this nested bind has already happened
      // even if a later lookup then fails; any exception it throws is not caught and leaves this
      // method.
      RecyclerViewBinding binding_recyclerViewBatteryIssues = RecyclerViewBinding.bind(recyclerViewBatteryIssues);

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentBatteryIssuesBinding((LinearLayout) rootView, body, bottomCard,
          etmSubHeader, icon, item, largeiconTitleBodyContent, linkContactUs,
          linkContactUsContainer, binding_recyclerViewBatteryIssues, scrollview, title);
    }
    // For example, if only the title view is absent, ten lookups succeed, id ends as the title id,
    // and the message names it in the form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
