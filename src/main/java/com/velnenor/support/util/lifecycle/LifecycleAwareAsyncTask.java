/*
 * An AsyncTask that ties itself to the activity's lifecycle fragment: it registers in onPreExecute
 * and unregisters when its result or cancellation is handled. Delivery to onLifecycleAwareComplete
 * is held back while pause has set the flag, and resume replays it once AsyncTask reports the task
 * finished. Subclasses supply doInBackground and onLifecycleAwareComplete; cancel comes from
 * AsyncTask itself.
 */
package com.velnenor.support.util.lifecycle;

import android.os.AsyncTask;

import com.velnenor.support.activities.LifeCycleStateActivity;
import com.velnenor.support.fragment.LifecycleAwareFragment;

public abstract class LifecycleAwareAsyncTask<Params, Progress, Result>
        extends AsyncTask<Params, Progress, Result>
        implements LifecycleAware<Result> {
    private final LifecycleAwareFragment mLifecycleAwareFragment;
    private final LifecycleAwareType mType;
    /**
     * Volatile because pause and resume may be called from a thread other than the one reading it
     * in onPostExecute.
     */
    protected volatile boolean mPaused;
    /**
     * Holds the result so a delivery skipped while paused can be made later by resume.
     */
    private Result mResult;

    protected LifecycleAwareAsyncTask(
            LifecycleAwareType type, final LifeCycleStateActivity activity) {
        mType = type;
        // May be null; every later use checks for that.
        mLifecycleAwareFragment = activity.getLifecycleAwareFragment();
    }

    @Override
    public LifecycleAwareType getType() {
        return mType;
    }

    @Override
    protected void onPreExecute() {
        // Without a fragment, only RUN_INDEFINITELY tasks proceed; others are cancelled here, so
        // AsyncTask calls onCancelled instead of onPostExecute.
        if (mLifecycleAwareFragment != null) {
            mLifecycleAwareFragment.add(this);
        } else if (mType != LifecycleAwareType.RUN_INDEFINITELY) {
            // No lifecycle to follow, so fail right away.
            cancel(false);
        }
    }

    @Override
    public void onCancelled(Result result) {
        mResult = result;
        if (mLifecycleAwareFragment != null) {
            mLifecycleAwareFragment.remove(this);
        }
    }

    @Override
    protected void onPostExecute(final Result result) {
        mResult = result;
        // When paused the result stays in mResult and the fragment registration is kept until
        // resume.
        if (!mPaused) {
            internalOnLifecycleAwareComplete();
        }
    }

    /**
     * The task is not guaranteed to pause
     * @return True in case the pause operation has started
     */
    @Override
    public boolean pause() {
        mPaused = true;
        return true;
    }

    /**
     * The task may have continued to run in the background while paused
     * @return True in case the operation was successful
     */
    @Override
    public boolean resume() {
        mPaused = false;
        // Only a task AsyncTask marks FINISHED has a stored result to deliver; a running task will
        // deliver through onPostExecute.
        if (getStatus() == Status.FINISHED) {
            internalOnLifecycleAwareComplete();
        }
        return true;
    }

    private void internalOnLifecycleAwareComplete() {
        if (mLifecycleAwareFragment != null) {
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
