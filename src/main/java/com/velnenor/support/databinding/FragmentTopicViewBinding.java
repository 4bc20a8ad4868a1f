/*
 * Binds the topic-view layout: a LinearLayout root with a scroll view, content and offline cards,
 * a progress bar and two nested card layouts. bind finds each child by id in declaration order.
 * For the two nested cards it passes the found view to that layout's own binding class and keeps
 * the returned binding, so their inner views are reached through layoutSupportCardView and
 * wtihCard. A missing child aborts with an exception that names it.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.card.ContentCardView;
import com.velnenor.support.views.card.OfflineCardView;

public final class FragmentTopicViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardHolder;

  @NonNull
  public final ContentCardView contentCard;

  /**
   * A nested binding rather than a View; its root is the view found under
   * R.id.layout_support_card_view.
   */
  @NonNull
  public final CardViewSupportBinding layoutSupportCardView;

  @NonNull
  public final OfflineCardView offlineCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final CardViewInformationHelpfulBinding wtihCard;

  private FragmentTopicViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardHolder, @NonNull ContentCardView contentCard,
      @NonNull CardViewSupportBinding layoutSupportCardView,
      @NonNull OfflineCardView offlineCard, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollview,
      @NonNull CardViewInformationHelpfulBinding wtihCard) {
    this.rootView = rootView;
    this.cardHolder = cardHolder;
    this.contentCard = contentCard;
    this.layoutSupportCardView = layoutSupportCardView;
    this.offlineCard = offlineCard;
    this.progressBar = progressBar;
    this.scrollview = scrollview;
    this.wtihCard = wtihCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When non-null, parent only shapes the root's layout params; the addView below attaches, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_topic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_holder;
      LinearLayout cardHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.content_card;
      ContentCardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.layout_support_card_view;
      // Looked up as a plain View; the typed wrapper comes from the next call, so the null check
      // has to come first.
      View layoutSupportCardView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupportCardView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind throws surfaces before
      // offline_card and the later ids are checked.
      CardViewSupportBinding binding_layoutSupportCardView = CardViewSupportBinding.bind(layoutSupportCardView);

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

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.wtih_card;
      View wtihCard = ViewBindings.findChildViewById(rootView, id);
      if (wtihCard == null) {
        break missingId;
      }
      // Same pattern as the support card: the raw view is null-checked first and only then
      // wrapped.
      CardViewInformationHelpfulBinding binding_wtihCard = CardViewInformationHelpfulBinding.bind(wtihCard);

      // All seven references are resolved at this point; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentTopicViewBinding((LinearLayout) rootView, cardHolder, contentCard,
          binding_layoutSupportCardView, offlineCard, progressBar, scrollview,
          binding_wtihCard);
    }
    // id holds the last value assigned, which is the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
