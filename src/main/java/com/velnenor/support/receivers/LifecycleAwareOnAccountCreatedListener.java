/*
 * Adapts the account-created callback to a lifecycle-aware listener bound to an activity, using
 * the PAUSE_ON_PAUSE_CANCEL_ON_FINISH mode.
 */
package com.velnenor.support.receivers;

import com.velnenor.support.activities.LifeCycleStateActivity;
import com.velnenor.support.util.lifecycle.LifecycleAwareListener;
import com.velnenor.support.util.lifecycle.LifecycleAwareType;

/**
 * Responsible for checking lifecycle aware type on results received by OnAccountCreatedListener
 */
public class LifecycleAwareOnAccountCreatedListener extends LifecycleAwareListener<Void>
        implements OnAccountCreatedListener {

    public LifecycleAwareOnAccountCreatedListener(
            final LifeCycleStateActivity activity) {
        super(LifecycleAwareType.PAUSE_ON_PAUSE_CANCEL_ON_FINISH,
                activity);
    }

    @Override
    public void onAccountCreated() {
        // Only the event matters here; the payload is null because the result type is Void.
        post(null);
    }

    /**
     * Completion needs no extra work in this listener.
     */
    @Override
    public void onLifecycleAwareComplete() {
    }
}
