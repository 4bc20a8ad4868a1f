/*
 * Runs the GPS part of the location test with the legacy GpsStatus listener, which addListener
 * registers and removeListener removes. On a satellite-status or first-fix event it reads the
 * current satellite list and moves mTestStep from SEARCHING_SATELLITES to SATELLITES_FOUND, or
 * from FINDING_LOCATION to SUCCESS, then refreshes the UI. A missing location permission is
 * handled as a click on the fail button.
 */
package com.velnenor.diagnostics.tests.impl;

import android.app.Activity;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.util.Log;

import com.velnenor.diagnostics.tests.TestData;
import com.velnenor.support.databinding.TestPhoneBinding;

public class GPSLocationTest extends AbstractLocationTest implements GpsStatus.Listener {

    private static final String TAG = "GPSLocationTest";

    /**
     * Passed back into getGpsStatus so the same object is refilled; removeListener resets it so
     * the next query starts fresh.
     */
    private GpsStatus mGpsStatus = null;

    public GPSLocationTest(TestPhoneBinding binding, Activity activity, TestData testData) {
        super(binding, activity, testData);
    }

    @Override
    protected void addListener() throws SecurityException {
        mLocationManager.addGpsStatusListener(this);
    }

    @Override
    protected void removeListener() {
        mLocationManager.removeGpsStatusListener(this);
        mGpsStatus = null;
    }

    @Override
    public void onGpsStatusChanged(int event) {
        switch (event) {
            case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
            case GpsStatus.GPS_EVENT_FIRST_FIX:
                if (mLocationManager == null) {
                    return;
                }
                try {
                    mGpsStatus = mLocationManager.getGpsStatus(mGpsStatus);
                    Iterable<GpsSatellite> satellites = mGpsStatus.getSatellites();
                    // At most one step change per event. Any satellite moves SEARCHING_SATELLITES
                    // to SATELLITES_FOUND, because the first satellite either matches one branch
                    // or the other. While FINDING_LOCATION, satellites not used in a fix are
                    // skipped until one that is used in a fix sets SUCCESS.
                    for (GpsSatellite satellite : satellites) {
                        if (satellite.usedInFix()) {
                            if (mTestStep == TestStep.SEARCHING_SATELLITES) {
                                mTestStep = TestStep.SATELLITES_FOUND;
                            } else if (mTestStep == TestStep.FINDING_LOCATION) {
                                mTestStep = TestStep.SUCCESS;
                            }
                            updateUI();
                            return;
                        } else {
                            if (mTestStep == TestStep.SEARCHING_SATELLITES) {
                                mTestStep = TestStep.SATELLITES_FOUND;
                                updateUI();
                                return;
                            }
                        }
                    }
                } catch (SecurityException ex) {
                    Log.e(TAG, "Missing GPS permission");
                    // Handled as a tap on the fail button, so the shared click handling records
                    // the failure.
                    handleClick(mFailButton);
                }
                break;
            default:
                break;
        }
    }
}
