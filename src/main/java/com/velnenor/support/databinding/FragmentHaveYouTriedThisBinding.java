/*
 * Binds the have-you-tried-this layout, whose RelativeLayout root is exposed both through getRoot
 * and as the container field. bind resolves eight descendants by id in a fixed order. The view
 * found under wtih_card is not stored directly: it is handed to
 * CardViewInformationHelpfulBinding.bind, and that nested binding becomes the wtihCard field. An
 * instance is built only when every lookup succeeds; otherwise bind throws with the name of the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class FragmentHaveYouTriedThisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout checkmarkContainer;

  @NonNull
  public final TextView checkmarkText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView largeTitle;

  @NonNull
  public final CardViewInformationHelpfulBinding wtihCard;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * container.
   */
  private FragmentHaveYouTriedThisBinding(@NonNull RelativeLayout rootView, @NonNull TextView body,
      @NonNull Button button, @NonNull LinearLayout checkmarkContainer,
      @NonNull TextView checkmarkText, @NonNull ImageButton closeButton,
      @NonNull RelativeLayout container, @NonNull ImageView image, @NonNull TextView largeTitle,
      @NonNull CardViewInformationHelpfulBinding wtihCard) {
    this.rootView = rootView;
    this.body = body;
    this.button = button;
    this.checkmarkContainer = checkmarkContainer;
    this.checkmarkText = checkmarkText;
    this.closeButton = closeButton;
    this.container = container;
    this.image = image;
    this.largeTitle = largeTitle;
    this.wtihCard = wtihCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHaveYouTriedThisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHaveYouTriedThisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only shapes the root's layout params;
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_have_you_tried_this, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHaveYouTriedThisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so when a break leaves the block it identifies the
      // view that was absent.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkmarkContainer;
      LinearLayout checkmarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkContainer == null) {
        break missingId;
      }

      id = R.id.checkmarkText;
      TextView checkmarkText = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The container is the root itself, so it is taken by a cast instead of a lookup and id is
      // left unchanged. A root that is not a RelativeLayout throws ClassCastException here, before
      // the lookups below run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.large_title;
      TextView largeTitle = ViewBindings.findChildViewById(rootView, id);
      if (largeTitle == null) {
        break missingId;
      }

      id = R.id.wtih_card;
      // Looked up as a plain View because only its presence is checked here; the typed children
      // are resolved by the nested bind on the next line.
      View wtihCard = ViewBindings.findChildViewById(rootView, id);
      if (wtihCard == null) {
        break missingId;
      }
      // Runs only after the card view is known to be present. Any lookups inside the card happen
      // in CardViewInformationHelpfulBinding.bind, not in the labeled block here.
      CardViewInformationHelpfulBinding binding_wtihCard = CardViewInformationHelpfulBinding.bind(wtihCard);

      return new FragmentHaveYouTriedThisBinding((RelativeLayout) rootView, body, button,
          checkmarkContainer, checkmarkText, closeButton, container, image, largeTitle,
          binding_wtihCard);
    }
    // Reached only by a break. getResourceName converts the stored id into the package:id/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
