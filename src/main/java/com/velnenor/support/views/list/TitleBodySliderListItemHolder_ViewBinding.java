/*
 * Binds the title, two body lines and seek bar of a slider list row onto a
 * TitleBodySliderListItemHolder, and clears them in unbind; this.target links the two calls.
 */
package com.velnenor.support.views.list;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnenor.support.R;

public class TitleBodySliderListItemHolder_ViewBinding implements Unbinder {
  private TitleBodySliderListItemHolder target;

  /**
   * A missing id, or a view that is not of the requested type, makes the helper fail during
   * construction. Once this constructor returns, all four holder fields are set.
   */
  public TitleBodySliderListItemHolder_ViewBinding(TitleBodySliderListItemHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.list_item_title, "field 'title'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.list_item_body, "field 'body'", TextView.class);
    target.bodySecond = Utils.findRequiredViewAsType(source, R.id.list_item_body_second, "field 'bodySecond'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.list_item_slider, "field 'seekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    TitleBodySliderListItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, a repeated unbind throws instead of clearing the fields twice.
    this.target = null;

    target.title = null;
    target.body = null;
    target.bodySecond = null;
    target.seekBar = null;
  }
}
