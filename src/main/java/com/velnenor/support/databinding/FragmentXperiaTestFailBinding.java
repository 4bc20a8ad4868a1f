/*
 * Binds the test-fail layout, a ScrollView root containing an offline card, a progress bar, a
 * WebView and a CarouselViewPager, to typed fields. bind checks the four children by id in order
 * and throws on the first absent one. inflate builds the tree and delegates to bind, and getRoot
 * returns the ScrollView.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.CarouselViewPager;
import com.velnenor.support.views.card.OfflineCardView;

public final class FragmentXperiaTestFailBinding implements ViewBinding {
  /**
   * The cast in bind requires the inflated root to be a ScrollView; any other root type raises
   * ClassCastException there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final OfflineCardView offlineCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView testFailWebView;

  @NonNull
  public final CarouselViewPager viewPagerHorizontal;

  private FragmentXperiaTestFailBinding(@NonNull ScrollView rootView,
      @NonNull OfflineCardView offlineCard, @NonNull ProgressBar progressBar,
      @NonNull WebView testFailWebView, @NonNull CarouselViewPager viewPagerHorizontal) {
    this.rootView = rootView;
    this.offlineCard = offlineCard;
    this.progressBar = progressBar;
    this.testFailWebView = testFailWebView;
    this.viewPagerHorizontal = viewPagerHorizontal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXperiaTestFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXperiaTestFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the explicit addView below attaches when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_xperia_test_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXperiaTestFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.test_fail_web_view;
      WebView testFailWebView = ViewBindings.findChildViewById(rootView, id);
      if (testFailWebView == null) {
        break missingId;
      }

      // Last check: reaching it means the first three views were found, and a null here reports
      // view_pager_horizontal.
      id = R.id.view_pager_horizontal;
      CarouselViewPager viewPagerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHorizontal == null) {
        break missingId;
      }

      // Only stores references; bind sets no state on any of the views, so the web view and pager
      // come back exactly as inflated.
      return new FragmentXperiaTestFailBinding((ScrollView) rootView, offlineCard, progressBar,
          testFailWebView, viewPagerHorizontal);
    }
    // Converts the numeric id kept from the failed lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
