/*
 * Binds the battery-issue screen's views into a BatteryIssueFragment, on top of the base
 * title-fragment binding. Every lookup here is required, so a layout lacking any of these ids
 * fails at construction with an exception naming the field. unbind() nulls these fields, then
 * hands off to the base unbind() for the shared ones.
 */
package com.velnenor.support.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import com.velnenor.support.R;

public class BatteryIssueFragment_ViewBinding extends AbstractTitleFragment_ViewBinding {
  private BatteryIssueFragment target;

  public BatteryIssueFragment_ViewBinding(BatteryIssueFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mBottomCardHolder = Utils.findRequiredViewAsType(source, R.id.bottom_card, "field 'mBottomCardHolder'", LinearLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.largeicon_title_body_content, "field 'mCardView'", CardView.class);
    // The icon and title ids come from butterknife.R, not the app's R class, so the layout must
    // use those exact ids for the lookups to succeed.
    target.mIcon = Utils.findRequiredViewAsType(source, butterknife.R.id.icon, "field 'mIcon'", ImageView.class);
    target.mLinkContactUs = Utils.findRequiredViewAsType(source, R.id.link_contact_us, "field 'mLinkContactUs'", TextView.class);
    // Only findRequiredView is used here, so the view must be present but its type is not checked.
    target.mRecyclerView = Utils.findRequiredView(source, R.id.recycler_view_battery_issues, "field 'mRecyclerView'");
    target.mTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitle'", TextView.class);
    target.mBody = Utils.findRequiredViewAsType(source, R.id.body, "field 'mBody'", TextView.class);
    target.mLinkContactUsContainer = Utils.findRequiredViewAsType(source, R.id.link_contact_us_container, "field 'mLinkContactUsContainer'", FrameLayout.class);
    target.mEtmSubHeader = Utils.findRequiredViewAsType(source, R.id.etm_sub_header, "field 'mEtmSubHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    BatteryIssueFragment target = this.target;
    // Throws on a repeated call before any field is touched or super.unbind() runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomCardHolder = null;
    target.mCardView = null;
    target.mIcon = null;
    target.mLinkContactUs = null;
    target.mRecyclerView = null;
    target.mTitle = null;
    target.mBody = null;
    target.mLinkContactUsContainer = null;
    target.mEtmSubHeader = null;

    super.unbind();
  }
}
