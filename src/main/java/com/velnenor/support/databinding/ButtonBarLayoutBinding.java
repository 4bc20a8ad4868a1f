/*
 * Gives typed access to the views of the button_bar_layout resource: a ButtonBarLayout root
 * holding three buttons and a spacer. Both inflate methods end in bind, which finds each child by
 * ID and passes the views to the private constructor, so every instance has all five views set. A
 * missing child makes bind throw a NullPointerException naming its ID.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class ButtonBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ButtonBarLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final ButtonBarLayout buttonBar;

  @NonNull
  public final View spacer;

  private ButtonBarLayoutBinding(@NonNull ButtonBarLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull Button button3, @NonNull ButtonBarLayout buttonBar,
      @NonNull View spacer) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.buttonBar = buttonBar;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ButtonBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind expects.
    // The parent only supplies layout parameters, and attaching is done below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.button_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found; with
    // button1 present but button2 absent, the message names button2.
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }
      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }
      // The root is cast rather than looked up; a root that is not a ButtonBarLayout throws
      // ClassCastException here.
      ButtonBarLayout buttonBar = (ButtonBarLayout) rootView;

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new ButtonBarLayoutBinding((ButtonBarLayout) rootView, button1, button2, button3,
          buttonBar, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
