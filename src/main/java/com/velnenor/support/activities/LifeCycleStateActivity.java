/*
 * Records which lifecycle callback the activity last ran and keeps a headless
 * LifecycleAwareFragment attached under a fixed tag. onCreate finds or adds that fragment and
 * calls makeAvailable on it, and onPause removes it once the activity is finishing. Each callback
 * calls super first and then overwrites the state, and subclasses read both through the getters.
 */
package com.velnenor.support.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.velnenor.support.fragment.LifecycleAwareFragment;

/**
 * LifeCycleStateActivity represents the state in the Activity's life cycle.
 * An additional headless {@link LifecycleAwareFragment} is attached to the activity.
 */
public abstract class LifeCycleStateActivity extends AppCompatActivity {

    private static final String TAG_LIFECYCLE_AWARE_FRAGMENT = "LifecycleAwareFragment";
    private static final String TAG = "LifeCycleStateActivity";

    /**
     * Presents states in the lifecycle.
     */
    public enum LifecycleState {
        CREATED,
        STARTED,
        RESTARTED,
        RESUMED,
        PAUSED,
        STOPPED,
        DESTROYED
    }

    /**
     * Null until onCreate runs; RESTARTED is visible only between onRestart and the onStart that
     * follows it.
     */
    private LifecycleState mLifecycleState;

    private LifecycleAwareFragment mLifecycleAwareFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleState = LifecycleState.CREATED;

        FragmentManager fm = getSupportFragmentManager();
        // Looking up by tag reuses a fragment restored after a configuration change instead of
        // adding a second one.
        mLifecycleAwareFragment = (LifecycleAwareFragment) fm.findFragmentByTag(TAG_LIFECYCLE_AWARE_FRAGMENT);
        if (mLifecycleAwareFragment == null) {
            mLifecycleAwareFragment = new LifecycleAwareFragment();
            // commit is asynchronous, so the fragment attaches only when the transaction runs, but
            // the field reference can be used at once.
            fm.beginTransaction().add(mLifecycleAwareFragment, TAG_LIFECYCLE_AWARE_FRAGMENT).commit();
        }
        mLifecycleAwareFragment.makeAvailable();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleState = LifecycleState.STARTED;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mLifecycleState = LifecycleState.RESTARTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycleState = LifecycleState.RESUMED;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLifecycleState = LifecycleState.PAUSED;

        // Removal happens only when finishing, so pausing for a configuration change or for
        // backgrounding keeps the fragment.
        if (isFinishing()) {
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().remove(mLifecycleAwareFragment).commit();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLifecycleState = LifecycleState.STOPPED;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLifecycleState = LifecycleState.DESTROYED;
    }

    /**
     * Provides {@link LifecycleState}.
     *
     * @return mLifecycleState which represents a state in the Activity's lifecycle.
     */
    public LifecycleState getLifecycleState() {
        return mLifecycleState;
    }

    /**
     * Provides {@link LifecycleAwareFragment}.
     *
     * @return mLifecycleAwareFragment, the fragment attached to this activity.
     */
    public LifecycleAwareFragment getLifecycleAwareFragment() {
        return mLifecycleAwareFragment;
    }
}
