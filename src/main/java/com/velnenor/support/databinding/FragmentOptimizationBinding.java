/*
 * Holds typed references to the optimization screen's buttons, status icons, loaders, animation
 * view and texts, all taken from one inflated layout. inflate creates the hierarchy and hands its
 * root to bind. bind resolves fourteen children by id in the order of the fields and aliases the
 * root RelativeLayout as container. The constructor runs only after every lookup succeeds, so each
 * public field is non-null. The object holds no state beyond these final references.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velnenor.support.R;

public final class FragmentOptimizationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnOptimize;

  /**
   * Same object as rootView: bind assigns it by casting the root, not through an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageButton ibCloseButton;

  @NonNull
  public final ImageView ivDataroamingCircleIcon;

  @NonNull
  public final ImageView ivJunkCircleIcon;

  @NonNull
  public final LinearLayout llDataRoamingContainer;

  @NonNull
  public final LinearLayout llJunkContainer;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * These are androidx ContentLoadingProgressBar views, so show and hide calls on them follow that
   * class's minimum delay and minimum display time rather than switching visibility at once.
   */
  @NonNull
  public final ContentLoadingProgressBar pbOptimizeLoaderDataroaming;

  @NonNull
  public final ContentLoadingProgressBar pbOptimizeLoaderJunk;

  @NonNull
  public final TextView tvDataroaming;

  @NonNull
  public final TextView tvJunk;

  @NonNull
  public final TextView tvOptimizationDesc;

  @NonNull
  public final TextView tvOptimizationTitle;

  private FragmentOptimizationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull Button btnOptimize, @NonNull RelativeLayout container,
      @NonNull ImageButton ibCloseButton, @NonNull ImageView ivDataroamingCircleIcon,
      @NonNull ImageView ivJunkCircleIcon, @NonNull LinearLayout llDataRoamingContainer,
      @NonNull LinearLayout llJunkContainer, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ContentLoadingProgressBar pbOptimizeLoaderDataroaming,
      @NonNull ContentLoadingProgressBar pbOptimizeLoaderJunk, @NonNull TextView tvDataroaming,
      @NonNull TextView tvJunk, @NonNull TextView tvOptimizationDesc,
      @NonNull TextView tvOptimizationTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnOptimize = btnOptimize;
    this.container = container;
    this.ibCloseButton = ibCloseButton;
    this.ivDataroamingCircleIcon = ivDataroamingCircleIcon;
    this.ivJunkCircleIcon = ivJunkCircleIcon;
    this.llDataRoamingContainer = llDataRoamingContainer;
    this.llJunkContainer = llJunkContainer;
    this.lottieAnimationView = lottieAnimationView;
    this.pbOptimizeLoaderDataroaming = pbOptimizeLoaderDataroaming;
    this.pbOptimizeLoaderJunk = pbOptimizeLoaderJunk;
    this.tvDataroaming = tvDataroaming;
    this.tvJunk = tvJunk;
    this.tvOptimizationDesc = tvOptimizationDesc;
    this.tvOptimizationTitle = tvOptimizationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptimizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the root is added by hand, so bind works on the layout root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_optimization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptimizationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the first missing
    // view.
    int id;
    missingId: {
      // Lookups stop at the first null. If btn_done is present but btn_optimize is absent, bind
      // throws naming btn_optimize and checks nothing after it.
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_optimize;
      Button btnOptimize = ViewBindings.findChildViewById(rootView, id);
      if (btnOptimize == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root-level container comes from
      // this cast. A root that is not a RelativeLayout throws ClassCastException here, before the
      // later lookups.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.ib_close_button;
      ImageButton ibCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseButton == null) {
        break missingId;
      }

      id = R.id.iv_dataroaming_circle_icon;
      ImageView ivDataroamingCircleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDataroamingCircleIcon == null) {
        break missingId;
      }

      id = R.id.iv_junk_circle_icon;
      ImageView ivJunkCircleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJunkCircleIcon == null) {
        break missingId;
      }

      id = R.id.ll_data_roaming_container;
      LinearLayout llDataRoamingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDataRoamingContainer == null) {
        break missingId;
      }

      // This id is spelled ll_junk_Container with an upper-case C, and resource ids are
      // case-sensitive, so the layout must use exactly that spelling.
      id = R.id.ll_junk_Container;
      LinearLayout llJunkContainer = ViewBindings.findChildViewById(rootView, id);
      if (llJunkContainer == null) {
        break missingId;
      }

      // The animation view is required like every other child, so a layout without it fails bind.
      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The two loaders are looked up separately, one for the data roaming row and one for the
      // junk row, each with its own id.
      id = R.id.pb_optimize_loader_dataroaming;
      ContentLoadingProgressBar pbOptimizeLoaderDataroaming = ViewBindings.findChildViewById(rootView, id);
      if (pbOptimizeLoaderDataroaming == null) {
        break missingId;
      }

      id = R.id.pb_optimize_loader_junk;
      ContentLoadingProgressBar pbOptimizeLoaderJunk = ViewBindings.findChildViewById(rootView, id);
      if (pbOptimizeLoaderJunk == null) {
        break missingId;
      }

      id = R.id.tv_dataroaming;
      TextView tvDataroaming = ViewBindings.findChildViewById(rootView, id);
      if (tvDataroaming == null) {
        break missingId;
      }

      id = R.id.tv_junk;
      TextView tvJunk = ViewBindings.findChildViewById(rootView, id);
      if (tvJunk == null) {
        break missingId;
      }

      id = R.id.tv_optimization_desc;
      TextView tvOptimizationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimizationDesc == null) {
        break missingId;
      }

      id = R.id.tv_optimization_title;
      TextView tvOptimizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimizationTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The root is cast again to fill
      // the private rootView field.
      return new FragmentOptimizationBinding((RelativeLayout) rootView, btnDone, btnOptimize,
          container, ibCloseButton, ivDataroamingCircleIcon, ivJunkCircleIcon,
          llDataRoamingContainer, llJunkContainer, lottieAnimationView, pbOptimizeLoaderDataroaming,
          pbOptimizeLoaderJunk, tvDataroaming, tvJunk, tvOptimizationDesc, tvOptimizationTitle);
    }
    // Converts the failing id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
