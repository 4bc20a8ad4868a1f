/*
 * Binds the web-view layout, whose ViewSwitcher root holds an offline card, a SwipeRefreshLayout
 * container and a progress bar. bind looks these up by id and uses the root itself for
 * viewSwitcher, so that field and getRoot() are the same object. Both inflate overloads end in
 * bind.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.card.OfflineCardView;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final OfflineCardView offlineCard;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  @NonNull
  public final SwipeRefreshLayout webViewContainer;

  @NonNull
  public final ProgressBar webViewProgressbar;

  private FragmentWebViewBinding(@NonNull ViewSwitcher rootView,
      @NonNull OfflineCardView offlineCard, @NonNull ViewSwitcher viewSwitcher,
      @NonNull SwipeRefreshLayout webViewContainer, @NonNull ProgressBar webViewProgressbar) {
    this.rootView = rootView;
    this.offlineCard = offlineCard;
    this.viewSwitcher = viewSwitcher;
    this.webViewContainer = webViewContainer;
    this.webViewProgressbar = webViewProgressbar;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the ViewSwitcher that bind casts; if attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.offline_card;
      OfflineCardView offlineCard = ViewBindings.findChildViewById(rootView, id);
      if (offlineCard == null) {
        break missingId;
      }

      // Taken from the root rather than looked up by id, so it cannot be missing; the lookups
      // after it still update id for the error path.
      ViewSwitcher viewSwitcher = (ViewSwitcher) rootView;

      // If this lookup misses, the break skips the progress-bar check and the message names
      // web_view_container.
      id = R.id.web_view_container;
      SwipeRefreshLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.web_view_progressbar;
      ProgressBar webViewProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressbar == null) {
        break missingId;
      }

      return new FragmentWebViewBinding((ViewSwitcher) rootView, offlineCard, viewSwitcher,
          webViewContainer, webViewProgressbar);
    }
    // Runs only after a break; the message names whichever id was assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
