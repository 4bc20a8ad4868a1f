/*
 * Binds the repair-request layout: a LinearLayout root containing a WebView inside a
 * ConstraintLayout, a progress bar, an offline card, and cancel and confirm buttons. inflate
 * builds the tree and hands it to bind. bind resolves the seven children by id in a fixed order,
 * then either returns the filled holder or throws a NullPointerException naming the first absent
 * id. The fields are public and final, so callers read the views directly but cannot replace them.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.card.OfflineCardView;

public final class FragmentWebRepairRequestBinding implements ViewBinding {
  /**
   * Separate from linearLayout: this is the root passed to bind, while linearLayout is whatever
   * view bind finds under R.id.linearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintWebView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final OfflineCardView offlineCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView repairRequestWebView;

  @NonNull
  public final Button requestRepairCancel;

  @NonNull
  public final Button requestRepairConfirmed;

  private FragmentWebRepairRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintWebView, @NonNull LinearLayout linearLayout,
      @NonNull OfflineCardView offlineCard, @NonNull ProgressBar progressBar,
      @NonNull WebView repairRequestWebView, @NonNull Button requestRepairCancel,
      @NonNull Button requestRepairConfirmed) {
    this.rootView = rootView;
    this.constraintWebView = constraintWebView;
    this.linearLayout = linearLayout;
    this.offlineCard = offlineCard;
    this.progressBar = progressBar;
    this.repairRequestWebView = repairRequestWebView;
    this.requestRepairCancel = requestRepairCancel;
    this.requestRepairConfirmed = requestRepairConfirmed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebRepairRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no parent-derived layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebRepairRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent for layout params but does not attach, so root is the
    // LinearLayout and not the parent; the addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_web_repair_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebRepairRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Overwriting id before every lookup is what lets the single error path after the block
      // report the right view.
      id = R.id.constraintWebView;
      ConstraintLayout constraintWebView = ViewBindings.findChildViewById(rootView, id);
      if (constraintWebView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      id = R.id.repair_request_web_view;
      WebView repairRequestWebView = ViewBindings.findChildViewById(rootView, id);
      if (repairRequestWebView == null) {
        break missingId;
      }

      id = R.id.request_repair_cancel;
      Button requestRepairCancel = ViewBindings.findChildViewById(rootView, id);
      if (requestRepairCancel == null) {
        break missingId;
      }

      id = R.id.request_repair_confirmed;
      Button requestRepairConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (requestRepairConfirmed == null) {
        break missingId;
      }

      // Reached only if none of the seven lookups returned null; the root cast then requires a
      // LinearLayout root.
      return new FragmentWebRepairRequestBinding((LinearLayout) rootView, constraintWebView,
          linearLayout, offlineCard, progressBar, repairRequestWebView, requestRepairCancel,
          requestRepairConfirmed);
    }
    // Maps the stored id to its package:type/entry name for the message; an id with no resource
    // name would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
