/*
 * Binds two LinearLayouts from the dual_card_title_icon layout under a ConstraintLayout root.
 * inflate creates the tree without attaching it and optionally adds it to parent. bind looks up
 * the left and then the right layout by id, returning a binding only when both exist and throwing
 * with the missing id's name otherwise.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class DualCardTitleIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout leftCardTitleBodyIcon;

  @NonNull
  public final LinearLayout rightCardTitleBodyIcon;

  private DualCardTitleIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout leftCardTitleBodyIcon,
      @NonNull LinearLayout rightCardTitleBodyIcon) {
    this.rootView = rootView;
    this.leftCardTitleBodyIcon = leftCardTitleBodyIcon;
    this.rightCardTitleBodyIcon = rightCardTitleBodyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualCardTitleIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualCardTitleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the ConstraintLayout root is what comes back; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dual_card_title_icon, parent, false);
    // When attachToParent is true, parent must be non-null since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualCardTitleIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the left layout is missing, the right one is never searched. The message then names
      // left_card_title_body_icon even when both are absent.
      id = R.id.left_card_title_body_icon;
      LinearLayout leftCardTitleBodyIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftCardTitleBodyIcon == null) {
        break missingId;
      }

      id = R.id.right_card_title_body_icon;
      LinearLayout rightCardTitleBodyIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightCardTitleBodyIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed, so a wrong root type
      // shows up as ClassCastException here.
      return new DualCardTitleIconBinding((ConstraintLayout) rootView, leftCardTitleBodyIcon,
          rightCardTitleBodyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
