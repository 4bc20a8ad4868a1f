/*
 * Receives a result produced elsewhere and delivers it on the main thread, following the activity
 * lifecycle through a lock-free state machine held in an AtomicInteger. post stores the result and
 * hops to the main looper; pause, resume and cancel move the state with compareAndSet and, when
 * another thread changed it between read and set, retry by calling themselves again. A result or
 * non-interrupting cancel arriving while paused is parked in FINISHING or CANCELLING and delivered
 * by resume. Both outcomes unregister from the fragment and pass the stored result; subclasses
 * override the result-taking callbacks or the no-argument hooks.
 */
package com.velnenor.support.util.lifecycle;

import android.os.Handler;
import android.os.Looper;

import com.velnenor.support.activities.LifeCycleStateActivity;
import com.velnenor.support.fragment.LifecycleAwareFragment;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class LifecycleAwareListener<Result> implements LifecycleAware<Result> {
    private static final int ACTIVE = 0;
    private static final int PAUSED = 1;
    private static final int FINISHING = PAUSED + 1;
    private static final int FINISHED = FINISHING + 1;
    private static final int CANCELLING = FINISHED + 1;
    private static final int CANCELLED = CANCELLING + 1;

    /**
     * Shared by all instances so callbacks posted from any thread run on the main thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final LifecycleAwareFragment mLifecycleAwareFragment;
    private final LifecycleAwareType mType;
    private final AtomicInteger mStatus = new AtomicInteger(ACTIVE);
    /**
     * Volatile because post writes it on the caller's thread and the main thread reads it.
     */
    private volatile Result mResult;

    protected LifecycleAwareListener(
            LifecycleAwareType type, final LifeCycleStateActivity activity) {
        mType = type;
        mLifecycleAwareFragment = activity.getLifecycleAwareFragment();
        // Registration happens at construction, so the activity must supply a non-null fragment
        // here.
        mLifecycleAwareFragment.add(this);
    }

    @Override
    public final boolean cancel(final boolean mayInterruptIfRunning) {
        final int status = mStatus.get();
        // An interrupting cancel jumps straight to CANCELLED from any state except FINISHED, even
        // while paused; a result parked in FINISHING is then handed to onCancelled instead.
        if (mayInterruptIfRunning) {
            if (status == FINISHED) {
                return false;
            }
            if (status == CANCELLED) {
                return true;
            }
            if (mStatus.compareAndSet(status, CANCELLED)) {
                HANDLER.post(this::internalOnCancelled);
                return true;
            } else {
                // Retry in case the status was changed concurrently
                return cancel(true);
            }
        } else {
            // A non-interrupting cancel only marks CANCELLING; the callback follows when a result
            // is posted or on resume.
            if (status == ACTIVE || status == PAUSED || status == FINISHING) {
                return mStatus.compareAndSet(status, CANCELLING) || cancel(false);
            } else {
                // Already cancelling or cancelled counts as success; FINISHED returns false.
                return status == CANCELLING || status == CANCELLED;
            }
        }
    }

    @Override
    public LifecycleAwareType getType() {
        return mType;
    }

    /**
     * Safe to call from a background thread; the result is stored before posting so the
     * main-thread read sees it.
     */
    public void post(Result result) {
        mResult = result;
        HANDLER.post(this::internalPost);
    }

    /**
     * The task is not guaranteed to pause
     * @return True in case the pause operation has started
     */
    @Override
    public final boolean pause() {
        final int status = mStatus.get();
        switch (status) {
            case ACTIVE:
            case PAUSED:
                // For FINISHING and CANCELLING the compareAndSet keeps the value and only confirms
                // no concurrent change; FINISHED and CANCELLED cannot pause.
                return mStatus.compareAndSet(status, PAUSED) || pause();
            case FINISHING:
                return mStatus.compareAndSet(status, FINISHING) || pause();
            case CANCELLING:
                return mStatus.compareAndSet(status, CANCELLING) || pause();
            default:
                return false;
        }
    }

    /**
     * Delivers any result or cancellation that arrived while paused
     * @return True in case the operation was successful
     */
    @Override
    public final boolean resume() {
        final int status = mStatus.get();
        switch (status) {
            case ACTIVE:
            case PAUSED:
                // Unlike post, resume runs the callbacks directly on the calling thread rather
                // than through HANDLER.
                return mStatus.compareAndSet(status, ACTIVE) || resume();
            case FINISHING:
                if (mStatus.compareAndSet(status, FINISHED)) {
                    internalOnLifecycleAwareComplete();
                    return true;
                }
                return resume();
            case CANCELLING:
                if (mStatus.compareAndSet(status, CANCELLED)) {
                    internalOnCancelled();
                    return true;
                }
                return resume();
            default:
                return false;
        }
    }

    private void internalPost() {
        final int status = mStatus.get();
        switch (status) {
            // Runs on the main thread. ACTIVE delivers at once; PAUSED parks the result in
            // FINISHING for resume; CANCELLING completes the cancel, passing the result to
            // onCancelled.
            case ACTIVE:
                if (mStatus.compareAndSet(status, FINISHED)) {
                    internalOnLifecycleAwareComplete();
                    break;
                }
                internalPost();
                break;
            case PAUSED:
                if (!mStatus.compareAndSet(status, FINISHING)) {
                    internalPost();
                }
                break;
            case CANCELLING:
                if (mStatus.compareAndSet(status, CANCELLED)) {
                    internalOnCancelled();
                } else {
                    internalPost();
                }
                break;
            default:
                // Already finishing, finished or cancelled.
        }
    }

    /**
     * Called when a task has completed without being cancelled
     */
    @Override
    public void onLifecycleAwareComplete(Result result) {
        // The default drops the result and forwards to the no-argument hook.
        onLifecycleAwareComplete();
    }

    /**
     * Called when a cancel() is called successfully
     *
     * @param result the result available at the time of cancellation
     */
    @Override
    public void onCancelled(Result result) {
        onCancelled();
    }

    /**
     * Empty hooks so subclasses override only the outcomes they care about.
     */
    protected void onLifecycleAwareComplete() {
    }

    protected void onCancelled() {
    }

    /**
     * Shared by the cancel path via HANDLER and by resume and internalPost, which call it
     * directly.
     */
    private void internalOnCancelled() {
        if (mLifecycleAwareFragment != null) {
            // Remove from the lifecycle fragment when there is one.
            mLifecycleAwareFragment.remove(this);
        }
        onCancelled(mResult);
    }

    private void internalOnLifecycleAwareComplete() {
        if (mLifecycleAwareFragment != null) {
            // Remove from the lifecycle fragment when there is one.
            mLifecycleAwareFragment.remove(this);
        }
        onLifecycleAwareComplete(mResult);
    }

    @Override
    public LifeCycleStateActivity getActivity() {
        return mLifecycleAwareFragment != null
                ? (LifeCycleStateActivity) mLifecycleAwareFragment.getActivity() : null;
    }
}
