/*
 * Binds the three buttons, header, body and header image of an OfflineCardView, taking them from
 * the card itself or from a given source view, and nulls all six on unbind.
 */
package com.velnenor.support.views.card;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnenor.support.R;

public class OfflineCardView_ViewBinding implements Unbinder {
  private OfflineCardView target;

  /**
   * Delegates with the card as source, so the card must be a View whose subtree holds every id
   * looked up below.
   */
  public OfflineCardView_ViewBinding(OfflineCardView target) {
    this(target, target);
  }

  public OfflineCardView_ViewBinding(OfflineCardView target, View source) {
    this.target = target;

    target.mButton = Utils.findRequiredViewAsType(source, R.id.button1, "field 'mButton'", Button.class);
    target.mButton2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'mButton2'", Button.class);
    target.mButton3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'mButton3'", Button.class);
    target.mCardBody = Utils.findRequiredViewAsType(source, R.id.card_body, "field 'mCardBody'", TextView.class);
    target.mCardHeader = Utils.findRequiredViewAsType(source, R.id.card_header, "field 'mCardHeader'", TextView.class);
    // mIcon is looked up under header_image, not an icon id, and must be an ImageView.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    OfflineCardView target = this.target;
    // A second unbind throws here because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
    target.mButton2 = null;
    target.mButton3 = null;
    target.mCardBody = null;
    target.mCardHeader = null;
    target.mIcon = null;
  }
}
