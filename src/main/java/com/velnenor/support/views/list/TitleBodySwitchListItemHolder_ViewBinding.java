/*
 * Attaches the title, body and SwitchCompat of a switch list row to a
 * TitleBodySwitchListItemHolder and detaches them in unbind, holding this.target between the
 * calls.
 */
package com.velnenor.support.views.list;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnenor.support.R;

public class TitleBodySwitchListItemHolder_ViewBinding implements Unbinder {
  private TitleBodySwitchListItemHolder target;

  public TitleBodySwitchListItemHolder_ViewBinding(TitleBodySwitchListItemHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.list_item_title, "field 'title'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.list_item_body, "field 'body'", TextView.class);
    // The view is requested as androidx SwitchCompat, so the layout must put that class or a
    // subclass at list_item_switch.
    target.switchComponent = Utils.findRequiredViewAsType(source, R.id.list_item_switch, "field 'switchComponent'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    TitleBodySwitchListItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any second unbind into an IllegalStateException.
    this.target = null;

    target.title = null;
    target.body = null;
    target.switchComponent = null;
  }
}
