/*
 * Finds WelcomeFragment's three bound views in the inflated layout and assigns them when
 * constructed, failing if any is missing, after the parent binding handles its own fields. unbind
 * clears them again.
 */
package com.velnenor.support.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.velnenor.support.R;

public class WelcomeFragment_ViewBinding extends AbstractTitleFragment_ViewBinding {
  private WelcomeFragment target;

  public WelcomeFragment_ViewBinding(WelcomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mGetStartedButton = Utils.findRequiredViewAsType(source, R.id.eula_get_started, "field 'mGetStartedButton'", Button.class);
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'mAnimationView'", LottieAnimationView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    WelcomeFragment target = this.target;
    // A second unbind throws because target was already set to null; onDestroyView calls unbind
    // once for each view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGetStartedButton = null;
    target.mAnimationView = null;
    target.mScrollView = null;

    super.unbind();
  }
}
