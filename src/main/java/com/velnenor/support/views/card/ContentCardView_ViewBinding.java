/*
 * Binds a ContentCardView's title, icon, body, image, play image, list holder, action row and
 * divider, either from a separate source view or from the card itself, and clears all eight on
 * unbind.
 */
package com.velnenor.support.views.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnenor.support.R;

public class ContentCardView_ViewBinding implements Unbinder {
  private ContentCardView target;

  /**
   * Uses the card as its own lookup root, so the card must already contain its child views when
   * this runs.
   */
  public ContentCardView_ViewBinding(ContentCardView target) {
    this(target, target);
  }

  public ContentCardView_ViewBinding(ContentCardView target, View source) {
    this.target = target;

    // The divider is fetched with findRequiredView, without a class check, so any view type under
    // action_divider is accepted.
    target.mActionDivider = Utils.findRequiredView(source, R.id.action_divider, "field 'mActionDivider'");
    target.mActions = Utils.findRequiredViewAsType(source, R.id.card_action_holder, "field 'mActions'", LinearLayout.class);
    target.mBody = Utils.findRequiredViewAsType(source, R.id.body, "field 'mBody'", TextView.class);
    // The image, icon and title ids come from the Lottie and ButterKnife R classes rather than the
    // app's own.
    target.mImage = Utils.findRequiredViewAsType(source, com.airbnb.lottie.R.id.image, "field 'mImage'", ImageView.class);
    target.mListViewHolder = Utils.findRequiredViewAsType(source, R.id.card_list_item_holder, "field 'mListViewHolder'", LinearLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, butterknife.R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitle'", TextView.class);
    target.mYoutubePlayImage = Utils.findRequiredViewAsType(source, R.id.play, "field 'mYoutubePlayImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContentCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionDivider = null;
    target.mActions = null;
    target.mBody = null;
    target.mImage = null;
    target.mListViewHolder = null;
    target.mIcon = null;
    target.mTitle = null;
    target.mYoutubePlayImage = null;
  }
}
