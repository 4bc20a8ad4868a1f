/*
 * Fills the eight view fields of an InformationHelpfulCard from a source view: like and dislike
 * images, a free-text entry area with its send image, and submitted and negative-feedback texts.
 * Unbind clears them and marks the binding as spent.
 */
package com.velnenor.support.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnenor.support.R;

public class InformationHelpfulCard_ViewBinding implements Unbinder {
  private InformationHelpfulCard target;

  /**
   * Lookups run in order and each throws on a missing id or wrong class, so a failure part way
   * leaves the earlier fields already set on target.
   */
  public InformationHelpfulCard_ViewBinding(InformationHelpfulCard target, View source) {
    this.target = target;

    target.mLikeImageView = Utils.findRequiredViewAsType(source, R.id.like_image, "field 'mLikeImageView'", ImageView.class);
    target.mDislikeImageView = Utils.findRequiredViewAsType(source, R.id.dislike_image, "field 'mDislikeImageView'", ImageView.class);
    // The title id is taken from butterknife's R class rather than the app's own, so the layout
    // must hold a view under that id.
    target.mTitleText = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitleText'", TextView.class);
    target.mFreeTextHolder = Utils.findRequiredViewAsType(source, R.id.free_text_holder, "field 'mFreeTextHolder'", RelativeLayout.class);
    target.mFreeText = Utils.findRequiredViewAsType(source, R.id.free_text, "field 'mFreeText'", EditText.class);
    target.mSendImage = Utils.findRequiredViewAsType(source, R.id.send_image, "field 'mSendImage'", ImageView.class);
    target.mSubmittedText = Utils.findRequiredViewAsType(source, R.id.submitted_text, "field 'mSubmittedText'", TextView.class);
    target.mNegativeFeedbackText = Utils.findRequiredViewAsType(source, R.id.negative_feedback_text, "field 'mNegativeFeedbackText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling the field lets a second unbind fail fast with
    // IllegalStateException, while this call still clears the target.
    InformationHelpfulCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLikeImageView = null;
    target.mDislikeImageView = null;
    target.mTitleText = null;
    target.mFreeTextHolder = null;
    target.mFreeText = null;
    target.mSendImage = null;
    target.mSubmittedText = null;
    target.mNegativeFeedbackText = null;
  }
}
