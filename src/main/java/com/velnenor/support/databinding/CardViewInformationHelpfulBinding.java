/*
 * Wraps a feedback card: like and dislike images in a vote row, a free-text holder with an
 * EditText and a send image, and texts for the title, negative feedback and the submitted state.
 * inflate builds the view tree and passes its root to bind. bind finds nine children by ID in a
 * fixed order and throws at the first missing one, so a returned binding has no null fields.
 */
package com.velnenor.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnenor.support.R;

public final class CardViewInformationHelpfulBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the given root to CardView, so a root of another type
   * throws ClassCastException there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView dislikeImage;

  /**
   * Typed as EditText, unlike the other text fields, so callers reach editable text without a
   * cast.
   */
  @NonNull
  public final EditText freeText;

  @NonNull
  public final RelativeLayout freeTextHolder;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final LinearLayout llVote;

  @NonNull
  public final TextView negativeFeedbackText;

  @NonNull
  public final ImageView sendImage;

  @NonNull
  public final TextView submittedText;

  @NonNull
  public final TextView title;

  /**
   * Private: bind is its only caller, and it calls it after every lookup has returned a view.
   */
  private CardViewInformationHelpfulBinding(@NonNull CardView rootView,
      @NonNull ImageView dislikeImage, @NonNull EditText freeText,
      @NonNull RelativeLayout freeTextHolder, @NonNull ImageView likeImage,
      @NonNull LinearLayout llVote, @NonNull TextView negativeFeedbackText,
      @NonNull ImageView sendImage, @NonNull TextView submittedText, @NonNull TextView title) {
    this.rootView = rootView;
    this.dislikeImage = dislikeImage;
    this.freeText = freeText;
    this.freeTextHolder = freeTextHolder;
    this.likeImage = likeImage;
    this.llVote = llVote;
    this.negativeFeedbackText = negativeFeedbackText;
    this.sendImage = sendImage;
    this.submittedText = submittedText;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewInformationHelpfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewInformationHelpfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching happens separately, so
    // passing attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.card_view_information_helpful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewInformationHelpfulBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the ID whose lookup just failed. The code after the block turns
    // that ID into the error message.
    missingId: {
      id = R.id.dislike_image;
      ImageView dislikeImage = ViewBindings.findChildViewById(rootView, id);
      if (dislikeImage == null) {
        break missingId;
      }

      id = R.id.free_text;
      EditText freeText = ViewBindings.findChildViewById(rootView, id);
      if (freeText == null) {
        break missingId;
      }

      id = R.id.free_text_holder;
      RelativeLayout freeTextHolder = ViewBindings.findChildViewById(rootView, id);
      if (freeTextHolder == null) {
        break missingId;
      }

      id = R.id.like_image;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.ll_vote;
      LinearLayout llVote = ViewBindings.findChildViewById(rootView, id);
      if (llVote == null) {
        break missingId;
      }

      id = R.id.negative_feedback_text;
      TextView negativeFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (negativeFeedbackText == null) {
        break missingId;
      }

      id = R.id.send_image;
      ImageView sendImage = ViewBindings.findChildViewById(rootView, id);
      if (sendImage == null) {
        break missingId;
      }

      id = R.id.submitted_text;
      TextView submittedText = ViewBindings.findChildViewById(rootView, id);
      if (submittedText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardViewInformationHelpfulBinding((CardView) rootView, dislikeImage, freeText,
          freeTextHolder, likeImage, llVote, negativeFeedbackText, sendImage, submittedText, title);
    }
    // Example: if ll_vote is missing, the dislike_image, free_text, free_text_holder and
    // like_image lookups pass and id stays at R.id.ll_vote. The remaining four lookups are
    // skipped, and the message names ll_vote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
