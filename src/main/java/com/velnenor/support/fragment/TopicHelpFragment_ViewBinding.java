/*
 * Wires TopicHelpFragment's progress bar, RecyclerView and ViewSwitcher from source, then nulls
 * them on unbind. The parent binding runs first in the constructor and last in unbind, so its work
 * wraps this class's own.
 */
package com.velnenor.support.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velnenor.support.R;

public class TopicHelpFragment_ViewBinding extends AbstractTitleFragment_ViewBinding {
  private TopicHelpFragment target;

  public TopicHelpFragment_ViewBinding(TopicHelpFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.topic_help_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    // If the view_switcher id resolves to a view that is not a ViewSwitcher, the type check throws
    // IllegalStateException instead of leaving a mis-cast field.
    target.mViewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'mViewSwitcher'", ViewSwitcher.class);
  }

  @Override
  public void unbind() {
    TopicHelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.mViewSwitcher = null;

    super.unbind();
  }
}
