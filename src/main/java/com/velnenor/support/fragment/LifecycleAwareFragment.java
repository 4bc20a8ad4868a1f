/*
 * Retained fragment that tracks LifecycleAware tasks and cancels, pauses or resumes them as the
 * host activity pauses, resumes or finishes. Callers register tasks with add and drop them with
 * remove. onPause and onResume walk a copy of the set and act on each task by its
 * LifecycleAwareType. The availability flag decides whether add accepts a task without inspecting
 * the activity.
 */
package com.velnenor.support.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velnenor.support.activities.LifeCycleStateActivity;
import com.velnenor.support.util.lifecycle.LifecycleAware;
import com.velnenor.support.util.lifecycle.LifecycleAwareType;

import java.util.HashSet;
import java.util.Set;

public class LifecycleAwareFragment extends Fragment {

  /**
   * Created lazily by getLifecycleAwares. Because it is a HashSet, adding the same task twice
   * keeps a single entry.
   */
  private Set<LifecycleAware> lifecycleAwares;
  /**
   * True from onResume or makeAvailable until the next onPause. While it is true, add accepts
   * every tracked type without checking the activity.
   */
  private boolean mIsAvailableToAllLifecycleAwares;

  public void makeAvailable() {
    mIsAvailableToAllLifecycleAwares = true;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retaining keeps this instance, and with it the task set, across configuration changes of the
    // activity.
    setRetainInstance(true);
  }

  @Override
  public void onPause() {
    super.onPause();
    mIsAvailableToAllLifecycleAwares = false;
    // When the activity is finishing, every tracked task is cancelled whatever its type. Otherwise
    // CANCEL_ON_PAUSE tasks are cancelled, PAUSE_ON_PAUSE_CANCEL_ON_FINISH tasks are paused, and
    // the rest keep running.
    if (getActivity().isFinishing()) {
      for (LifecycleAware lifecycleAware : getIterableAwares()) {
        lifecycleAware.cancel(true);
      }
    } else {
      for (LifecycleAware lifecycleAware : getIterableAwares()) {
        if (lifecycleAware.getType() == LifecycleAwareType.CANCEL_ON_PAUSE) {
          lifecycleAware.cancel(true);
        } else if (lifecycleAware.getType() ==
            LifecycleAwareType.PAUSE_ON_PAUSE_CANCEL_ON_FINISH) {
          lifecycleAware.pause();
        }
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    mIsAvailableToAllLifecycleAwares = true;
    for (LifecycleAware lifecycleAware : getIterableAwares()) {
      if (lifecycleAware.getType() == LifecycleAwareType.PAUSE_ON_PAUSE_CANCEL_ON_FINISH) {
        lifecycleAware.resume();
      }
    }
  }

  public void add(LifecycleAware lifecycleAware) {
    // RUN_INDEFINITELY tasks are neither tracked nor cancelled, so pausing and finishing never
    // reach them.
    if (lifecycleAware.getType() != LifecycleAwareType.RUN_INDEFINITELY) {
      if (isActivityInValidState(lifecycleAware.getType())) {
        getLifecycleAwares().add(lifecycleAware);
      } else {
        // A task that arrives when the state check for its type fails is cancelled at once instead
        // of being tracked.
        lifecycleAware.cancel(true);
      }
    }
  }

  public void remove(LifecycleAware lifecycleAware) {
    getLifecycleAwares().remove(lifecycleAware);
  }

  private Set<LifecycleAware> getLifecycleAwares() {
    if (lifecycleAwares == null) {
      lifecycleAwares = new HashSet<>();
    }
    return lifecycleAwares;
  }

  /**
   * Returns a copy of the LifecycleAwares so that it is safe to remove during iteration.
   *
   * @return Copy of the LifecycleAwares
   */
  private Set<LifecycleAware> getIterableAwares() {
    // Iterating over the copy lets a task call remove from within cancel or pause without causing
    // a ConcurrentModificationException.
    return new HashSet<>(getLifecycleAwares());
  }

  /**
   * Checks if this can be observed by {@link LifecycleAware} given its type.
   *
   * @param type The {@link LifecycleAwareType} of this.
   * @return true if the activity is available, false iff not.
   */
  private boolean isActivityInValidState(LifecycleAwareType type) {
    if (type == LifecycleAwareType.RUN_INDEFINITELY || mIsAvailableToAllLifecycleAwares) {
      return true;
    } else if (type == LifecycleAwareType.CANCEL_ON_FINISH
        || type == LifecycleAwareType.PAUSE_ON_PAUSE_CANCEL_ON_FINISH) {
      // For example, after onPause while the activity is not finishing, a CANCEL_ON_FINISH task is
      // accepted. Once the activity is finishing, the same task is rejected.
      return getActivity() != null && !getActivity().isFinishing();
    } else if (type == LifecycleAwareType.CANCEL_ON_PAUSE) {
      // When the fragment is not available, a CANCEL_ON_PAUSE task is accepted only from a
      // LifeCycleStateActivity in CREATED, STARTED, RESTARTED or RESUMED. Any other activity type
      // rejects it.
      if (getActivity() instanceof LifeCycleStateActivity) {
        LifeCycleStateActivity.LifecycleState lifecycleState = ((LifeCycleStateActivity)
            getActivity()).getLifecycleState();
        switch (lifecycleState) {
          case CREATED:
          case STARTED:
          case RESTARTED:
          case RESUMED:
            return true;
          default:
            return false;
        }
      } else {
        return false;
      }
    }
    return false;
  }
}
