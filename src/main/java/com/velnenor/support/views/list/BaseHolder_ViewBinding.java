/*
 * Looks up the list-item child views inside a row's root view and stores them on a BaseHolder,
 * then clears them again. The constructor runs first and fills all ten holder fields from source;
 * unbind is the matching teardown, and this.target is the only state the two share.
 */
package com.velnenor.support.views.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnenor.support.R;

public class BaseHolder_ViewBinding implements Unbinder {
  private BaseHolder target;

  /**
   * Each lookup uses ButterKnife's required-view helper, so a layout that lacks one of these ids,
   * or holds the wrong widget type, fails here instead of leaving a null field. The quoted string
   * names the field in that failure.
   */
  public BaseHolder_ViewBinding(BaseHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.list_item_title, "field 'title'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.list_item_body, "field 'body'", TextView.class);
    target.body_second = Utils.findRequiredViewAsType(source, R.id.list_item_body_second, "field 'body_second'", TextView.class);
    target.iconLeft = Utils.findRequiredViewAsType(source, R.id.list_item_icon_left, "field 'iconLeft'", ImageView.class);
    target.iconRightTouch = Utils.findRequiredView(source, R.id.list_item_icon_right_touch, "field 'iconRightTouch'");
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.list_item_icon_right, "field 'iconRight'", ImageView.class);
    target.iconTextRight = Utils.findRequiredViewAsType(source, R.id.list_item_icon_text_right, "field 'iconTextRight'", TextView.class);
    target.textContainer = Utils.findRequiredView(source, R.id.list_item_text_container, "field 'textContainer'");
    target.listContainer = Utils.findRequiredView(source, R.id.list_container, "field 'listContainer'");
    target.dividerWithInset = Utils.findRequiredView(source, R.id.divider_with_inset, "field 'dividerWithInset'");
  }

  @Override
  public void unbind() {
    BaseHolder target = this.target;
    // Clearing this.target before the fields means a second unbind finds null and throws, so
    // teardown runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.body = null;
    target.body_second = null;
    target.iconLeft = null;
    target.iconRightTouch = null;
    target.iconRight = null;
    target.iconTextRight = null;
    target.textContainer = null;
    target.listContainer = null;
    target.dividerWithInset = null;
  }
}
