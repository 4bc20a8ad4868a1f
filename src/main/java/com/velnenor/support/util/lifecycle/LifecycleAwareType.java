package com.velnenor.support.util.lifecycle;

/**
 * Types of LifecycleAware:
 *  <p>
 *  RUN_INDEFINITELY - will run until the process is terminated.</p>
 *  CANCEL_ON_PAUSE - will cancel the thread on pause of the activity.
 *  CANCEL_ON_FINISH - will cancel the thread on finish of the activity.
 */
public enum LifecycleAwareType {
    /**
     * Will not be restricted to the lifecycle of the activity.
     */
    RUN_INDEFINITELY,
    /**
     * Will be canceled upon the activity is paused.
     */
    CANCEL_ON_PAUSE,
    /**
     * Will be canceled upon the activity is finished.
     */
    CANCEL_ON_FINISH,
    /**
     * Will pause until the next resume and be canceled upon the activity is finished.
     */
    PAUSE_ON_PAUSE_CANCEL_ON_FINISH,
}
