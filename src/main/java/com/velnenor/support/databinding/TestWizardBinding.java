/*
 * Binds the test_wizard layout, whose root is a CardView, to TextViews under body and title and to
 * a nested ButtonBarLayoutBinding for the view under button_bar_layout. bind looks up body, then
 * the nested view, then title, and wraps the nested view with ButtonBarLayoutBinding.bind before
 * finishing, so the nested binding is built within the same call.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class TestWizardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView body;

  /**
   * Holds a binding object, not a view, for the subtree under button_bar_layout.
   */
  @NonNull
  public final ButtonBarLayoutBinding buttonBarLayout;

  @NonNull
  public final TextView title;

  private TestWizardBinding(@NonNull CardView rootView, @NonNull TextView body,
      @NonNull ButtonBarLayoutBinding buttonBarLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.buttonBarLayout = buttonBarLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Typed as CardView, the class the root is cast to in bind.
    return rootView;
  }

  @NonNull
  public static TestWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestWizardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button_bar_layout;
      // Found as a plain View because only the nested binding needs its type.
      View buttonBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarLayout == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind leaves this method directly, without passing
      // through the message below, and title is not looked up.
      ButtonBarLayoutBinding binding_buttonBarLayout = ButtonBarLayoutBinding.bind(buttonBarLayout);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TestWizardBinding((CardView) rootView, body, binding_buttonBarLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
