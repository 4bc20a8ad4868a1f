/*
 * Binds the help screen's views into a HelpFragment. These are the troubleshoot card, a
 * have-you-tried-this container and carousel pager, the offline card, the card container, the
 * nested scroll view and a survey banner. The base binding fills its optional shared fields first.
 * The required lookups here then throw on any missing id or mismatched type. unbind() releases
 * this layer's fields and then calls the base unbind().
 */
package com.velnenor.support.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.velnenor.support.R;
import com.velnenor.support.views.CarouselViewPager;
import com.velnenor.support.views.card.OfflineCardView;

public class HelpFragment_ViewBinding extends AbstractTitleFragment_ViewBinding {
  private HelpFragment target;

  public HelpFragment_ViewBinding(HelpFragment target, View source) {
    super(target, source);

    this.target = target;

    // Bound as an untyped View, so only its presence is checked.
    target.mCardTroubleshootByCategory = Utils.findRequiredView(source, R.id.card_view_trouble_shoot_by_category, "field 'mCardTroubleshootByCategory'");
    target.mHaveYouTriedThisContainer = Utils.findRequiredViewAsType(source, R.id.have_you_tried_this_container, "field 'mHaveYouTriedThisContainer'", LinearLayout.class);
    target.mHaveYouTriedThisViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mHaveYouTriedThisViewPager'", CarouselViewPager.class);
    // Repeats as a required lookup the offline card that the base constructor found optionally, so
    // a layout without it fails here.
    target.mOfflineCardView = Utils.findRequiredViewAsType(source, R.id.offline_card, "field 'mOfflineCardView'", OfflineCardView.class);
    target.mCardContainer = Utils.findRequiredViewAsType(source, R.id.cards_container, "field 'mCardContainer'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mSurveyBanner = Utils.findRequiredView(source, R.id.support_app_survey_banner, "field 'mSurveyBanner'");
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardTroubleshootByCategory = null;
    target.mHaveYouTriedThisContainer = null;
    target.mHaveYouTriedThisViewPager = null;
    target.mOfflineCardView = null;
    target.mCardContainer = null;
    target.mScrollView = null;
    target.mSurveyBanner = null;

    super.unbind();
  }
}
