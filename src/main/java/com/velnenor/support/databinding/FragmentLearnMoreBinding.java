/*
 * Holds typed references to the views of the learn-more fragment layout so callers need no
 * repeated id lookups. Either inflate overload builds the view hierarchy and passes its root to
 * bind. bind looks up each required child by id and wraps the two card subtrees in their own
 * binding classes. It calls the private constructor only once every lookup has succeeded. The
 * instance keeps no other state: every field is final and set once.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.CarouselViewPager;
import com.velnenor.support.views.card.OfflineCardView;

public final class FragmentLearnMoreBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given view to FrameLayout, so
   * a root of another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CarouselViewPager etmViewPager;

  /**
   * This is a nested binding rather than a raw view, so the card's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final CardViewLearnMoreUserGuideBinding learnMoreCardViewUserGuide;

  @NonNull
  public final CardViewLearnMoreXperiaAppsBinding learnMoreCardViewXperiaApps;

  @NonNull
  public final NestedScrollView learnMoreContentScrollview;

  @NonNull
  public final TextView learnViewRecommendedArticlesTitle;

  @NonNull
  public final OfflineCardView offlineCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout recommendedArticlesHolder;

  private FragmentLearnMoreBinding(@NonNull FrameLayout rootView,
      @NonNull CarouselViewPager etmViewPager,
      @NonNull CardViewLearnMoreUserGuideBinding learnMoreCardViewUserGuide,
      @NonNull CardViewLearnMoreXperiaAppsBinding learnMoreCardViewXperiaApps,
      @NonNull NestedScrollView learnMoreContentScrollview,
      @NonNull TextView learnViewRecommendedArticlesTitle,
      @NonNull OfflineCardView offlineCard, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout recommendedArticlesHolder) {
    this.rootView = rootView;
    this.etmViewPager = etmViewPager;
    this.learnMoreCardViewUserGuide = learnMoreCardViewUserGuide;
    this.learnMoreCardViewXperiaApps = learnMoreCardViewXperiaApps;
    this.learnMoreContentScrollview = learnMoreContentScrollview;
    this.learnViewRecommendedArticlesTitle = learnViewRecommendedArticlesTitle;
    this.offlineCard = offlineCard;
    this.progressBar = progressBar;
    this.recommendedArticlesHolder = recommendedArticlesHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and the view is added by hand afterwards, so bind receives the
    // layout's own root rather than the parent. Passing attachToParent true requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnMoreBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view, so only that one id is
      // reported even if several are missing. findChildViewById searches below rootView, and its
      // generic result is cast to the declared type at assignment.
      id = R.id.etm_view_pager;
      CarouselViewPager etmViewPager = ViewBindings.findChildViewById(rootView, id);
      if (etmViewPager == null) {
        break missingId;
      }

      id = R.id.learn_more_card_view_user_guide;
      View learnMoreCardViewUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreCardViewUserGuide == null) {
        break missingId;
      }
      // The found card view is handed to the nested binding's bind, which builds the child binding
      // from that subtree before the remaining lookups continue.
      CardViewLearnMoreUserGuideBinding binding_learnMoreCardViewUserGuide = CardViewLearnMoreUserGuideBinding.bind(learnMoreCardViewUserGuide);

      id = R.id.learn_more_card_view_xperia_apps;
      View learnMoreCardViewXperiaApps = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreCardViewXperiaApps == null) {
        break missingId;
      }
      CardViewLearnMoreXperiaAppsBinding binding_learnMoreCardViewXperiaApps = CardViewLearnMoreXperiaAppsBinding.bind(learnMoreCardViewXperiaApps);

      id = R.id.learn_more_content_scrollview;
      NestedScrollView learnMoreContentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreContentScrollview == null) {
        break missingId;
      }

      id = R.id.learn_view_recommended_articles_title;
      TextView learnViewRecommendedArticlesTitle = ViewBindings.findChildViewById(rootView, id);
      if (learnViewRecommendedArticlesTitle == null) {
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

      id = R.id.recommended_articles_holder;
      LinearLayout recommendedArticlesHolder = ViewBindings.findChildViewById(rootView, id);
      if (recommendedArticlesHolder == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast assumes the layout root is a
      // FrameLayout.
      return new FragmentLearnMoreBinding((FrameLayout) rootView, etmViewPager,
          binding_learnMoreCardViewUserGuide, binding_learnMoreCardViewXperiaApps,
          learnMoreContentScrollview, learnViewRecommendedArticlesTitle, offlineCard, progressBar,
          recommendedArticlesHolder);
    }
    // getResourceName turns the numeric id into its resource name. For example, a failed lookup of
    // R.id.progress_bar gives a name of the form package:id/progress_bar, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
