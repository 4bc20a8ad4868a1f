/*
 * Binds the help screen's layout to typed fields. inflate builds the view tree and hands it to
 * bind, which finds each required child by id, binds the two included layouts as soon as they are
 * found, and throws if any required view is missing. Callers read the views through the public
 * fields and the root through getRoot; no field is ever null once bind returns.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.CarouselViewPager;

/**
 * Views of R.layout.help_fragment. The root scroll view is also exposed as scrollview, and the two
 * includes are held as their own bindings.
 */
public final class HelpFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final CardViewRecyclerBinding cardViewTroubleShootByCategory;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SurveyBannerBinding surveyBanner;

  @NonNull
  public final CarouselViewPager viewPager;

  private HelpFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout cardContainer,
      @NonNull CardViewRecyclerBinding cardViewTroubleShootByCategory,
      @NonNull NestedScrollView scrollview, @NonNull SurveyBannerBinding surveyBanner,
      @NonNull CarouselViewPager viewPager) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardViewTroubleShootByCategory = cardViewTroubleShootByCategory;
    this.scrollview = scrollview;
    this.surveyBanner = surveyBanner;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root while taking layout params
    // from parent, and attaching is then done by hand. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.help_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before checking, so after a break, id names the first view that
    // was missing.
    missingId: {
      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_view_trouble_shoot_by_category;
      View cardViewTroubleShootByCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTroubleShootByCategory == null) {
        break missingId;
      }
      // The include is bound right after it is found, before the views that follow it are looked
      // up.
      CardViewRecyclerBinding binding_cardViewTroubleShootByCategory = CardViewRecyclerBinding.bind(cardViewTroubleShootByCategory);

      // There is no lookup here: the root itself is cast, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      NestedScrollView scrollview = (NestedScrollView) rootView;

      id = R.id.survey_banner;
      View surveyBanner = ViewBindings.findChildViewById(rootView, id);
      if (surveyBanner == null) {
        break missingId;
      }
      SurveyBannerBinding binding_surveyBanner = SurveyBannerBinding.bind(surveyBanner);

      id = R.id.view_pager;
      CarouselViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HelpFragmentBinding((NestedScrollView) rootView, cardContainer,
          binding_cardViewTroubleShootByCategory, scrollview, binding_surveyBanner, viewPager);
    }
    // Example: if the layout has no view_pager, the message ends with the resource name
    // com.velnenor.support:id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
