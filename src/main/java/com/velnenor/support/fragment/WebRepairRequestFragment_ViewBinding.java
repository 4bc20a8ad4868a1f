/*
 * Binds the web view, progress bar, confirm and cancel buttons, offline card and surrounding
 * ConstraintLayout of WebRepairRequestFragment, and clears them on unbind. Every lookup is
 * required, so inflating a layout that lacks any of the six ids makes the constructor throw
 * IllegalStateException naming that field.
 */
package com.velnenor.support.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.velnenor.support.R;
import com.velnenor.support.views.card.OfflineCardView;

public final class WebRepairRequestFragment_ViewBinding extends AbstractTitleFragment_ViewBinding {
  /**
   * Held only between construction and the first unbind; unbind relies on its null state to refuse
   * a second call.
   */
  private WebRepairRequestFragment target;

  public WebRepairRequestFragment_ViewBinding(WebRepairRequestFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.repair_request_web_view, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnConfirmed = Utils.findRequiredViewAsType(source, R.id.request_repair_confirmed, "field 'btnConfirmed'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.request_repair_cancel, "field 'btnCancel'", Button.class);
    target.mOfflineCardView = Utils.findRequiredViewAsType(source, R.id.offline_card, "field 'mOfflineCardView'", OfflineCardView.class);
    target.constraintWebView = Utils.findRequiredViewAsType(source, R.id.constraintWebView, "field 'constraintWebView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    WebRepairRequestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are dropped here; the WebView itself is not stopped or destroyed
    // by this method.
    target.mWebView = null;
    target.progressBar = null;
    target.btnConfirmed = null;
    target.btnCancel = null;
    target.mOfflineCardView = null;
    target.constraintWebView = null;

    super.unbind();
  }
}
