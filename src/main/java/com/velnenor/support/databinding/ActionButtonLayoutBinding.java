/*
 * Binds the action_button_layout views: a RelativeLayout root holding an ActionToggleSwitch and
 * three TextViews. Both inflate methods inflate the layout detached and pass its root to bind.
 * bind resolves the four children by id and fails on the first one missing. The background field
 * is not looked up: it is the root itself, so background and getRoot() return the same object.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;
import com.velnenor.support.views.ActionToggleSwitch;

public final class ActionButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionToggleSwitch actionButtonActionToggle;

  @NonNull
  public final TextView actionButtonBody;

  @NonNull
  public final TextView actionButtonButton;

  @NonNull
  public final TextView actionButtonTitle;

  @NonNull
  public final RelativeLayout background;

  private ActionButtonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionToggleSwitch actionButtonActionToggle, @NonNull TextView actionButtonBody,
      @NonNull TextView actionButtonButton, @NonNull TextView actionButtonTitle,
      @NonNull RelativeLayout background) {
    this.rootView = rootView;
    this.actionButtonActionToggle = actionButtonActionToggle;
    this.actionButtonBody = actionButtonBody;
    this.actionButtonButton = actionButtonButton;
    this.actionButtonTitle = actionButtonTitle;
    this.background = background;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it build layout params while attach stays false, so root is the inflated
    // RelativeLayout itself. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.action_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionButtonLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The toggle is checked first, so if it and the title are both missing, the error names only
    // action_button_action_toggle.
    missingId: {
      id = R.id.action_button_action_toggle;
      ActionToggleSwitch actionButtonActionToggle = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonActionToggle == null) {
        break missingId;
      }

      id = R.id.action_button_body;
      TextView actionButtonBody = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonBody == null) {
        break missingId;
      }

      id = R.id.action_button_button;
      TextView actionButtonButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonButton == null) {
        break missingId;
      }

      id = R.id.action_button_title;
      TextView actionButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonTitle == null) {
        break missingId;
      }

      // The root is reused here by a cast instead of a child lookup. A root that is not a
      // RelativeLayout throws ClassCastException at this line, but only after all four children
      // were found.
      RelativeLayout background = (RelativeLayout) rootView;

      return new ActionButtonLayoutBinding((RelativeLayout) rootView, actionButtonActionToggle,
          actionButtonBody, actionButtonButton, actionButtonTitle, background);
    }
    // getResourceName turns the int id into readable package:id/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
