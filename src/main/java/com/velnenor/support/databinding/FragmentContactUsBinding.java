/*
 * Binds the views of the fragment_contact_us layout, whose root must be a NestedScrollView. Either
 * inflate overload inflates the layout without attaching it, adds it to the parent only when
 * asked, and calls bind. bind looks up each required child by id in order and throws with the
 * resource name of the first one that is absent. One child is handled differently: the view under
 * support_app_update_banner is wrapped in its own SupportAppUpdateBannerBinding, so that part of
 * the layout is reached through a nested binding object rather than a raw view.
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

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contactUsOffline;

  @NonNull
  public final RecyclerView fragmentContactUsRecyclerView;

  @NonNull
  public final LinearLayout goodToKnow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the binding built from the support_app_update_banner view, not the view itself.
   */
  @NonNull
  public final SupportAppUpdateBannerBinding supportAppUpdateBanner;

  @NonNull
  public final TextView tipBody;

  private FragmentContactUsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contactUsOffline,
      @NonNull RecyclerView fragmentContactUsRecyclerView, @NonNull LinearLayout goodToKnow,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SupportAppUpdateBannerBinding supportAppUpdateBanner, @NonNull TextView tipBody) {
    this.rootView = rootView;
    this.contactUsOffline = contactUsOffline;
    this.fragmentContactUsRecyclerView = fragmentContactUsRecyclerView;
    this.goodToKnow = goodToKnow;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.supportAppUpdateBanner = supportAppUpdateBanner;
    this.tipBody = tipBody;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root comes back; the parent only lends
    // layout params until the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contact_us_offline;
      LinearLayout contactUsOffline = ViewBindings.findChildViewById(rootView, id);
      if (contactUsOffline == null) {
        break missingId;
      }

      id = R.id.fragment_contact_us_recycler_view;
      RecyclerView fragmentContactUsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContactUsRecyclerView == null) {
        break missingId;
      }

      id = R.id.good_to_know;
      LinearLayout goodToKnow = ViewBindings.findChildViewById(rootView, id);
      if (goodToKnow == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.support_app_update_banner;
      // Found as a plain View because only its presence is checked here; it is then passed to
      // SupportAppUpdateBannerBinding.bind, which runs before tip_body is looked up, so a failure
      // inside that call surfaces before a missing tip_body would.
      View supportAppUpdateBanner = ViewBindings.findChildViewById(rootView, id);
      if (supportAppUpdateBanner == null) {
        break missingId;
      }
      SupportAppUpdateBannerBinding binding_supportAppUpdateBanner = SupportAppUpdateBannerBinding.bind(supportAppUpdateBanner);

      id = R.id.tip_body;
      TextView tipBody = ViewBindings.findChildViewById(rootView, id);
      if (tipBody == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after every lookup has succeeded; a root
      // of another ViewGroup type passes all the lookups and then throws ClassCastException.
      return new FragmentContactUsBinding((NestedScrollView) rootView, contactUsOffline,
          fragmentContactUsRecyclerView, goodToKnow, progressBar, recyclerView,
          binding_supportAppUpdateBanner, tipBody);
    }
    // id still holds the last step's value, for example R.id.good_to_know when contact_us_offline
    // and the recycler view above were found but good_to_know was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
