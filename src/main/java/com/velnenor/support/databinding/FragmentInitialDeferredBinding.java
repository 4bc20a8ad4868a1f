/*
 * Binds the initial deferred screen, whose root is a GlifLayout exposed both through getRoot and
 * as initialGlifLayout. The layout holds an EULA checkbox with its label, a privacy description,
 * an image and a heading. bind looks up six descendants by id in a fixed order and builds an
 * instance only if all are found. If one is absent, it throws, naming the first absent id, and no
 * partial binding is returned.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.setupdesign.GlifLayout;
import com.velnenor.support.R;

public final class FragmentInitialDeferredBinding implements ViewBinding {
  @NonNull
  private final GlifLayout rootView;

  @NonNull
  public final AppCompatCheckBox chkEula;

  @NonNull
  public final ConstraintLayout constraintEula;

  @NonNull
  public final ImageView imgInitialSupport;

  @NonNull
  public final GlifLayout initialGlifLayout;

  @NonNull
  public final AppCompatTextView lblCheckTheFollowing;

  @NonNull
  public final TextView lblEula;

  @NonNull
  public final TextView lblPrivacyDescription;

  /**
   * Private and fed only by bind, which passes the same root object twice and a checked non-null
   * view for every other argument.
   */
  private FragmentInitialDeferredBinding(@NonNull GlifLayout rootView,
      @NonNull AppCompatCheckBox chkEula, @NonNull ConstraintLayout constraintEula,
      @NonNull ImageView imgInitialSupport, @NonNull GlifLayout initialGlifLayout,
      @NonNull AppCompatTextView lblCheckTheFollowing, @NonNull TextView lblEula,
      @NonNull TextView lblPrivacyDescription) {
    this.rootView = rootView;
    this.chkEula = chkEula;
    this.constraintEula = constraintEula;
    this.imgInitialSupport = imgInitialSupport;
    this.initialGlifLayout = initialGlifLayout;
    this.lblCheckTheFollowing = lblCheckTheFollowing;
    this.lblEula = lblEula;
    this.lblPrivacyDescription = lblPrivacyDescription;
  }

  @Override
  @NonNull
  public GlifLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialDeferredBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller attaches it or sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialDeferredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only determines layout params, since attachToRoot is false. addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_initial_deferred, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialDeferredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id of the lookup in progress, so the throw at the end can report the
      // one that failed.
      id = R.id.chkEula;
      AppCompatCheckBox chkEula = ViewBindings.findChildViewById(rootView, id);
      if (chkEula == null) {
        break missingId;
      }

      id = R.id.constraintEula;
      ConstraintLayout constraintEula = ViewBindings.findChildViewById(rootView, id);
      if (constraintEula == null) {
        break missingId;
      }

      id = R.id.imgInitialSupport;
      ImageView imgInitialSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgInitialSupport == null) {
        break missingId;
      }

      // The GlifLayout is the root itself and is taken by a cast, not a lookup, leaving id
      // unchanged. A root of another type throws ClassCastException here rather than a
      // missing-view error.
      GlifLayout initialGlifLayout = (GlifLayout) rootView;

      id = R.id.lblCheckTheFollowing;
      AppCompatTextView lblCheckTheFollowing = ViewBindings.findChildViewById(rootView, id);
      if (lblCheckTheFollowing == null) {
        break missingId;
      }

      id = R.id.lblEula;
      TextView lblEula = ViewBindings.findChildViewById(rootView, id);
      if (lblEula == null) {
        break missingId;
      }

      id = R.id.lblPrivacyDescription;
      TextView lblPrivacyDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblPrivacyDescription == null) {
        break missingId;
      }

      // All six lookups and the root cast have succeeded by this point, so every argument is
      // non-null and correctly typed.
      return new FragmentInitialDeferredBinding((GlifLayout) rootView, chkEula, constraintEula,
          imgInitialSupport, initialGlifLayout, lblCheckTheFollowing, lblEula, lblPrivacyDescription);
    }
    // Reached only through a break. getResourceName renders the id as package:id/name, for example
    // ending in id/lblEula when that label was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
