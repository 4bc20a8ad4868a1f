/*
 * Binds the home screen layout, whose root is a NestedScrollView that also appears as the
 * scrollview field. bind resolves twelve descendants by id in a fixed order, among them two
 * RecyclerViews, a TabLayout, a CustomSlideViewPager and the offline card. The survey_banner view
 * is wrapped in a nested SurveyBannerBinding instead of being stored as a view. inflate always
 * finishes through bind, so a missing id is reported the same way whether the layout was just
 * inflated or bound from an existing root. Each field is final and set once in the private
 * constructor.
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

import com.google.android.material.tabs.TabLayout;
import com.velnenor.support.R;
import com.velnenor.support.fragment.advertisement.CustomSlideViewPager;
import com.velnenor.support.views.card.OfflineCardView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CustomSlideViewPager customViewPager;

  @NonNull
  public final TextView deviceModel;

  @NonNull
  public final RecyclerView homeCardsRecyclerView;

  @NonNull
  public final OfflineCardView offlineCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView recommendedActionSubTitle;

  @NonNull
  public final TextView recommendedActionTitle;

  @NonNull
  public final RecyclerView recommendedActionsRecyclerView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView softwareVersion;

  @NonNull
  public final SurveyBannerBinding surveyBanner;

  @NonNull
  public final TabLayout tabs;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout content,
      @NonNull CustomSlideViewPager customViewPager, @NonNull TextView deviceModel,
      @NonNull RecyclerView homeCardsRecyclerView, @NonNull OfflineCardView offlineCard,
      @NonNull ProgressBar progressBar, @NonNull TextView recommendedActionSubTitle,
      @NonNull TextView recommendedActionTitle,
      @NonNull RecyclerView recommendedActionsRecyclerView, @NonNull NestedScrollView scrollview,
      @NonNull TextView softwareVersion, @NonNull SurveyBannerBinding surveyBanner,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.content = content;
    this.customViewPager = customViewPager;
    this.deviceModel = deviceModel;
    this.homeCardsRecyclerView = homeCardsRecyclerView;
    this.offlineCard = offlineCard;
    this.progressBar = progressBar;
    this.recommendedActionSubTitle = recommendedActionSubTitle;
    this.recommendedActionTitle = recommendedActionTitle;
    this.recommendedActionsRecyclerView = recommendedActionsRecyclerView;
    this.scrollview = scrollview;
    this.softwareVersion = softwareVersion;
    this.surveyBanner = surveyBanner;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params, and the root is attached
    // below only when requested. A true flag with a null parent fails on the addView call.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Before each lookup its id is saved in id, so after a break the final exception knows which
      // view was not found.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        // A break jumps past all remaining lookups to the throw at the end; with two views
        // missing, only the earlier one in this sequence is named.
        break missingId;
      }

      id = R.id.custom_view_pager;
      CustomSlideViewPager customViewPager = ViewBindings.findChildViewById(rootView, id);
      if (customViewPager == null) {
        break missingId;
      }

      id = R.id.device_model;
      TextView deviceModel = ViewBindings.findChildViewById(rootView, id);
      if (deviceModel == null) {
        break missingId;
      }

      id = R.id.home_cards_recycler_view;
      RecyclerView homeCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeCardsRecyclerView == null) {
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

      id = R.id.recommended_action_sub_title;
      TextView recommendedActionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendedActionSubTitle == null) {
        break missingId;
      }

      id = R.id.recommended_action_title;
      TextView recommendedActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendedActionTitle == null) {
        break missingId;
      }

      id = R.id.recommended_actions_recycler_view;
      RecyclerView recommendedActionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedActionsRecyclerView == null) {
        break missingId;
      }

      // The scroll view is the root itself, so it is cast rather than looked up and id is not
      // updated. A root of another type throws ClassCastException here, even if later views are
      // also missing.
      NestedScrollView scrollview = (NestedScrollView) rootView;

      id = R.id.software_version;
      TextView softwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (softwareVersion == null) {
        break missingId;
      }

      id = R.id.survey_banner;
      // Fetched as a plain View only to confirm it exists; its typed children are bound by
      // SurveyBannerBinding.bind just after.
      View surveyBanner = ViewBindings.findChildViewById(rootView, id);
      if (surveyBanner == null) {
        break missingId;
      }
      // Any checks inside the banner layout run in SurveyBannerBinding.bind, which is called only
      // once the banner view itself is present.
      SurveyBannerBinding binding_surveyBanner = SurveyBannerBinding.bind(surveyBanner);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Casting again matches the constructor's NestedScrollView parameter; this cast cannot fail
      // once the one above has passed.
      return new FragmentHomeBinding((NestedScrollView) rootView, content, customViewPager,
          deviceModel, homeCardsRecyclerView, offlineCard, progressBar, recommendedActionSubTitle,
          recommendedActionTitle, recommendedActionsRecyclerView, scrollview, softwareVersion,
          binding_surveyBanner, tabs);
    }
    // Reached only when a lookup broke out. The numeric id becomes a package:id/name string, so
    // the message names the view, for example ending in id/tabs if the tab layout was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
