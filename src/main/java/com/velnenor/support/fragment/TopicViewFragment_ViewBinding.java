/*
 * Binds the card holder, content card, helpful-info view, scroll view and support card of
 * TopicViewFragment from source and releases them on unbind. Two of the five lookups use numeric
 * id literals, and the rest use named R.id constants.
 */
package com.velnenor.support.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.velnenor.support.R;
import com.velnenor.support.views.card.ContentCardView;

public class TopicViewFragment_ViewBinding extends AbstractTitleFragment_ViewBinding {
  private TopicViewFragment target;

  public TopicViewFragment_ViewBinding(TopicViewFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mCardHolder = Utils.findRequiredViewAsType(source, R.id.card_holder, "field 'mCardHolder'", ViewGroup.class);
    target.mContentCard = Utils.findRequiredViewAsType(source, R.id.content_card, "field 'mContentCard'", ContentCardView.class);
    // mInfoHelpfulView and mSupportCardView are bound as plain View, so any view type with the id
    // is accepted.
    target.mInfoHelpfulView = Utils.findRequiredView(source, 2131297343, "field 'mInfoHelpfulView'");
    target.mScrollView = Utils.findRequiredViewAsType(source, 2131297055, "field 'mScrollView'", NestedScrollView.class);
    target.mSupportCardView = Utils.findRequiredView(source, R.id.support_card_view, "field 'mSupportCardView'");
  }

  @Override
  public void unbind() {
    TopicViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardHolder = null;
    target.mContentCard = null;
    target.mInfoHelpfulView = null;
    target.mScrollView = null;
    target.mSupportCardView = null;

    // Reached only after this.target was nulled, so a repeated unbind throws before the parent
    // could be unbound twice.
    super.unbind();
  }
}
