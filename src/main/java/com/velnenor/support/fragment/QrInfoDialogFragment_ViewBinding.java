/*
 * Binds the body text and the cancel and open-QR buttons of a QrInfoDialogFragment and clears them
 * in unbind(). It implements Unbinder directly instead of extending the title-fragment binding, so
 * only these three fields are handled. Each lookup is required and type-checked.
 */
package com.velnenor.support.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnenor.support.R;

public class QrInfoDialogFragment_ViewBinding implements Unbinder {
  private QrInfoDialogFragment target;

  public QrInfoDialogFragment_ViewBinding(QrInfoDialogFragment target, View source) {
    this.target = target;

    target.mBody = Utils.findRequiredViewAsType(source, R.id.body, "field 'mBody'", TextView.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_action, "field 'mCancelButton'", Button.class);
    target.mOpenQrDialog = Utils.findRequiredViewAsType(source, R.id.open_qr_dialog_button, "field 'mOpenQrDialog'", Button.class);
  }

  @Override
  public void unbind() {
    QrInfoDialogFragment target = this.target;
    // A second call to unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBody = null;
    target.mCancelButton = null;
    target.mOpenQrDialog = null;
  }
}
