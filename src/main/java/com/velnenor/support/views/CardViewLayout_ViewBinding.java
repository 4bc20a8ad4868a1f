/*
 * Binds the card, recycler and sub-header views of a CardViewLayout from a source view and later
 * detaches them; unbind may run at most once per binding.
 */
package com.velnenor.support.views;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnenor.support.R;

public class CardViewLayout_ViewBinding implements Unbinder {
  private CardViewLayout target;

  public CardViewLayout_ViewBinding(CardViewLayout target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted string names the field in that error.
    target.card = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card'", CardView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.cardSubHeader = Utils.findRequiredViewAsType(source, R.id.card_sub_header, "field 'cardSubHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    CardViewLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.recycler = null;
    target.cardSubHeader = null;
  }
}
