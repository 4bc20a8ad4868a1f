package com.velnenor.support.util.lifecycle;

import com.velnenor.support.activities.LifeCycleStateActivity;

/**
 * Work tied to an activity's lifecycle. getType decides whether it is cancelled or paused as the
 * activity pauses or finishes.
 */
public interface LifecycleAware<Result> {
    /**
     * Calls onLifecycleAwareComplete or onCanceled when done
     * Note: may keep a reference to object which might inflict null pointers when processing from
     * the back end on ending. E.g. view pointers etc.
     * @param mayInterruptIfRunning whether the cancellation should take effect immediately
     * @return True if cancellation is successful
     */
    boolean cancel(boolean mayInterruptIfRunning);

    /**
     * Called when a task has completed without being cancelled
     */
    void onLifecycleAwareComplete(Result result);

    /**
     * Called when a cancel() is called successfully
     * @param result the result available at the time of cancellation
     */
    void onCancelled(Result result);

    LifecycleAwareType getType();

    /**
     * Tries to pause the task (will not always pause, so make sure to have functionality that
     * triggers replay on onStart() or similar).
     * @return True if pause could be completed
     */
    boolean pause();

    /**
     * Called at onResume() for paused tasks.
     * @return True if resume could be completed
     */
    boolean resume();

    /**
     * Implementations return null when there is no lifecycle fragment.
     */
    LifeCycleStateActivity getActivity();
}
