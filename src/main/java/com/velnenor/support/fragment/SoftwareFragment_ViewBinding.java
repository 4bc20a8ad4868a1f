/*
 * Binds a NestedScrollView and two card views of SoftwareFragment from source and releases them on
 * unbind, after which the parent binding is unbound.
 */
package com.velnenor.support.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.velnenor.support.R;

public class SoftwareFragment_ViewBinding extends AbstractTitleFragment_ViewBinding {
  private SoftwareFragment target;

  public SoftwareFragment_ViewBinding(SoftwareFragment target, View source) {
    super(target, source);

    this.target = target;

    // The id is given as a numeric literal instead of an R.id name; the lookup still throws
    // IllegalStateException when no matching view exists.
    target.mScrollView = Utils.findRequiredViewAsType(source, 2131297053, "field 'mScrollView'", NestedScrollView.class);
    // findRequiredView returns a plain View with no cast, so only its presence is checked.
    target.mAndroidSoftwareCard = Utils.findRequiredView(source, R.id.android_software_card, "field 'mAndroidSoftwareCard'");
    target.mSoftwareCard = Utils.findRequiredView(source, R.id.software_card, "field 'mSoftwareCard'");
  }

  @Override
  public void unbind() {
    SoftwareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mAndroidSoftwareCard = null;
    target.mSoftwareCard = null;

    super.unbind();
  }
}
