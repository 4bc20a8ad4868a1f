/*
 * Wires two clickable views of a LearnMoreFragment to its click handlers rather than storing views
 * in the fragment. Each view is kept in this binding so unbind() can detach its listener. Each
 * listener debounces repeated taps before calling the fragment method.
 */
package com.velnenor.support.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnenor.support.R;

public final class LearnMoreFragment_ViewBinding extends AbstractTitleFragment_ViewBinding {
  private LearnMoreFragment target;

  private View userGuideView;

  private View xperiaAppsView;

  public LearnMoreFragment_ViewBinding(LearnMoreFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_guide_tracked, "method 'onUserGuideClick'");
    userGuideView = view;
    // The anonymous listener captures the fragment and keeps a reference to it until unbind()
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUserGuideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.xperia_apps_tracked, "method 'onXperiaAppsClick'");
    xperiaAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onXperiaAppsClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is checked and cleared directly. The listeners still hold their own captured
    // fragment, which is why they are detached next.
    target = null;

    userGuideView.setOnClickListener(null);
    userGuideView = null;
    xperiaAppsView.setOnClickListener(null);
    xperiaAppsView = null;

    super.unbind();
  }
}
