/*
 * Gives typed access to the views of the notification list fragment layout, whose root is a
 * NestedScrollView. The inflate overloads produce the view hierarchy and delegate to bind. bind
 * resolves each required child by id in a fixed order, wraps the survey banner subtree in its own
 * binding, and builds the instance only when nothing is missing. A missing child ends the lookups
 * early, and bind throws with that child's resource name.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.card.OfflineCardView;

public final class FragmentListNotificationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to NestedScrollView twice, once for this field
   * and once for scrollview.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout emptyCardContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout notificationListMainContainer;

  @NonNull
  public final RecyclerView notificationListRecyclerView;

  @NonNull
  public final OfflineCardView offlineCard;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final NestedScrollView scrollview;

  /**
   * A nested binding, so the banner's inner views are reached through this object instead of
   * through fields here.
   */
  @NonNull
  public final SurveyBannerBinding surveyBanner;

  private FragmentListNotificationBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout content, @NonNull LinearLayout emptyCardContainer,
      @NonNull TextView emptyView, @NonNull LinearLayout notificationListMainContainer,
      @NonNull RecyclerView notificationListRecyclerView,
      @NonNull OfflineCardView offlineCard, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollview, @NonNull SurveyBannerBinding surveyBanner) {
    this.rootView = rootView;
    this.content = content;
    this.emptyCardContainer = emptyCardContainer;
    this.emptyView = emptyView;
    this.notificationListMainContainer = notificationListMainContainer;
    this.notificationListRecyclerView = notificationListRecyclerView;
    this.offlineCard = offlineCard;
    this.progressBar = progressBar;
    this.scrollview = scrollview;
    this.surveyBanner = surveyBanner;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent by hand after inflating, so bind always receives the layout
    // root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListNotificationBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it names the lookup that failed.
    int id;
    missingId: {
      // Each lookup assigns id first and breaks on null. With content present but empty_view
      // absent, the loop exits holding R.id.empty_view, and that name is reported.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_card_container;
      LinearLayout emptyCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.notification_list_main_container;
      LinearLayout notificationListMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationListMainContainer == null) {
        break missingId;
      }

      id = R.id.notification_list_recycler_view;
      RecyclerView notificationListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationListRecyclerView == null) {
        break missingId;
      }

      id = R.id.offline_card;
      OfflineCardView offlineCard = ViewBindings.findChildViewById(rootView, id);
      if (offlineCard == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // findChildViewById only searches the root's descendants, so the field that stands for the
      // root itself is filled by this cast. A root of another type throws ClassCastException here,
      // before the survey banner lookup runs.
      NestedScrollView scrollview = (NestedScrollView) rootView;

      id = R.id.survey_banner;
      View surveyBanner = ViewBindings.findChildViewById(rootView, id);
      if (surveyBanner == null) {
        break missingId;
      }
      // The banner view is wrapped by its own binding's bind before construction.
      SurveyBannerBinding binding_surveyBanner = SurveyBannerBinding.bind(surveyBanner);

      return new FragmentListNotificationBinding((NestedScrollView) rootView, content,
          emptyCardContainer, emptyView, notificationListMainContainer, notificationListRecyclerView,
          offlineCard, progressBar, scrollview, binding_surveyBanner);
    }
    // Turns the failing numeric id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
