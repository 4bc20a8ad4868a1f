package com.velnenor.support.cta;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.velnenor.support.activities.LifeCycleStateActivity;

public abstract class CTAActivity extends LifeCycleStateActivity {

    private static final String TAG = "CTAActivity";

    private static final String TAG_CTA_FRAGMENT = "CTAFragment";

    private CTAFragment mCtaFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Find or create the work fragment
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated, the existing fragment is found by its tag and reused.
        // Without this lookup, a second copy would be added.
        mCtaFragment = (CTAFragment) fm.findFragmentByTag(TAG_CTA_FRAGMENT);
        if (mCtaFragment == null) {
            mCtaFragment = new CTAFragment();
            fm.beginTransaction().add(mCtaFragment, TAG_CTA_FRAGMENT).commit();
        }
    }

    /**
     * Request permissions by means of the CTA fragment.
     * The call will be handled and result will be forwarded to listener.
     *
     * @param permissions the permissions to request
     * @param requestCodes the request codes for each permission
     * @param listener to receive result
     * @param retain true if the request should be retained
     */
    protected void requestCTAPermissions(String[] permissions, int[] requestCodes,
            CTA.RequestPermissionsListener listener, boolean retain) {
        // onCreate always sets the fragment, so this warning only appears for calls made before
        // onCreate.
        if (mCtaFragment != null) {
            mCtaFragment.requestPermissions(this, permissions, requestCodes, listener, retain);
        } else {
            Log.w(TAG, "CTAFragment was not available for request...");
        }
    }

    /**
     * @param permissions the requested permissions
     * @param grantResults the grant results for each permission
     */
    protected void onRequestCTAPermissionsResult(String[] permissions, boolean[] grantResults) {
        if (mCtaFragment != null) {
            mCtaFragment.handleResult(permissions, grantResults);
        } else {
            Log.w(TAG, "Fragment was not available for result...");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The fragment is removed only when the activity is really finishing. During recreation it
        // stays, so onCreate can find it again.
        if (isFinishing()) {
            getSupportFragmentManager().beginTransaction().remove(mCtaFragment).commit();
        }
    }
}
