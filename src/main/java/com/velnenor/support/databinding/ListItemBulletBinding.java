/*
 * Binds one bullet row from R.layout.list_item_bullet: a LinearLayout root with a bullet TextView
 * and a text TextView. inflate builds the row and calls bind, which finds both TextViews once and
 * stores them with the root; bind throws if either is absent or the root is not a LinearLayout.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class ListItemBulletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Separate from listItem, so the bullet and the line of text can be set independently.
   */
  @NonNull
  public final TextView instructionBullet;

  @NonNull
  public final TextView listItem;

  private ListItemBulletBinding(@NonNull LinearLayout rootView,
      @NonNull TextView instructionBullet, @NonNull TextView listItem) {
    this.rootView = rootView;
    this.instructionBullet = instructionBullet;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBulletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row keeps no container layout params and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the row root rather than parent, the view bind casts;
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.list_item_bullet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBulletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The bullet is looked up first, so when both views are missing the message names
      // R.id.instruction_bullet.
      id = R.id.instruction_bullet;
      TextView instructionBullet = ViewBindings.findChildViewById(rootView, id);
      if (instructionBullet == null) {
        break missingId;
      }

      id = R.id.list_item;
      TextView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      // The cast comes after both lookups, so missing views are reported before a non-LinearLayout
      // root throws ClassCastException.
      return new ListItemBulletBinding((LinearLayout) rootView, instructionBullet, listItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
