/*
 * Binds a RecyclerViewLayout's content container, recycler and header text from a source view, and
 * clears those references on unbind, which may run only once.
 */
package com.velnenor.support.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnenor.support.R;

public class RecyclerViewLayout_ViewBinding implements Unbinder {
  private RecyclerViewLayout target;

  public RecyclerViewLayout_ViewBinding(RecyclerViewLayout target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The header reads the card_sub_header id, the same id CardViewLayout binds, so layouts for
    // both views share that id name.
    target.recyclerHeader = Utils.findRequiredViewAsType(source, R.id.card_sub_header, "field 'recyclerHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    // A null target here means unbind already ran.
    RecyclerViewLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.recycler = null;
    target.recyclerHeader = null;
  }
}
