/*
 * Binds ShowroomListFragment's single RecyclerView, looked up by a numeric id literal, and nulls
 * it on unbind.
 */
package com.velnenor.support.fragment.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velnenor.support.fragment.AbstractTitleFragment_ViewBinding;

public class ShowroomListFragment_ViewBinding extends AbstractTitleFragment_ViewBinding {
  private ShowroomListFragment target;

  public ShowroomListFragment_ViewBinding(ShowroomListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131297017, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so its field can still be
    // nulled afterwards; a null here means unbind already ran, and the call throws.
    ShowroomListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
