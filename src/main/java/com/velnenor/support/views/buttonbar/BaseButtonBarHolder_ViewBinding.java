/*
 * Binds the button bar and its three buttons onto a BaseButtonBarHolder from a given source view,
 * and nulls them on unbind, which is allowed only once per binding.
 */
package com.velnenor.support.views.buttonbar;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.ButtonBarLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnenor.support.R;

public class BaseButtonBarHolder_ViewBinding implements Unbinder {
  private BaseButtonBarHolder target;

  public BaseButtonBarHolder_ViewBinding(BaseButtonBarHolder target, View source) {
    this.target = target;

    // buttonBar must be an androidx ButtonBarLayout; any other view class under button_bar makes
    // the lookup throw, as does a missing id.
    target.buttonBar = Utils.findRequiredViewAsType(source, R.id.button_bar, "field 'buttonBar'", ButtonBarLayout.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
    target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", Button.class);
  }

  @Override
  public void unbind() {
    BaseButtonBarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBar = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
  }
}
