/*
 * Runs the location test with the GnssStatus callback API. resume creates a new callback before
 * calling super.resume. addListener registers the current callback with a handler, and
 * removeListener unregisters and clears it, so registration relies on resume having run since the
 * last removal. Satellite updates move mTestStep from SEARCHING_SATELLITES to SATELLITES_FOUND, or
 * from FINDING_LOCATION to SUCCESS.
 */
package com.velnenor.diagnostics.tests.impl;

import android.app.Activity;
import android.location.GnssStatus;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velnenor.diagnostics.tests.TestData;
import com.velnenor.support.databinding.TestPhoneBinding;

public class GnssLocationTest extends AbstractLocationTest {

    private GnssHandler gnssHandler;
    private GnssStatus.Callback callback;

    public GnssLocationTest(TestPhoneBinding binding, Activity activity, TestData testData) {
        super(binding, activity, testData);
    }

    @Override
    public void bindView(View header, View rootView) {
        super.bindView(header, rootView);
    }

    @Override
    protected void addListener() throws SecurityException {
        // Created with no arguments, the handler binds to the calling thread's looper, so the
        // callbacks are delivered on that thread.
        gnssHandler = new GnssHandler();
        mLocationManager.registerGnssStatusCallback(callback, gnssHandler);
    }

    @Override
    public void resume() {
        callback = new GnssStatusCallback();
        super.resume();
    }

    @Override
    protected void removeListener() {
        mLocationManager.unregisterGnssStatusCallback(callback);
        callback = null;
    }

    private class GnssStatusCallback extends GnssStatus.Callback {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            int satellitesCount = status.getSatelliteCount();
            if (satellitesCount > 0) {
                // An empty list changes nothing. A satellite not used in a fix only moves
                // SEARCHING_SATELLITES forward. A used satellite while the step is neither
                // searching nor finding does not stop the loop, so later satellites are still
                // checked.
                for (int i = 0; i < satellitesCount; i++) {
                    if (status.usedInFix(i)) {
                        if (mTestStep == TestStep.SEARCHING_SATELLITES) {
                            mTestStep = TestStep.SATELLITES_FOUND;
                            updateUI();
                            return;
                        } else if (mTestStep == TestStep.FINDING_LOCATION) {
                            mTestStep = TestStep.SUCCESS;
                            updateUI();
                            return;
                        }
                    } else if (mTestStep == TestStep.SEARCHING_SATELLITES) {
                        mTestStep = TestStep.SATELLITES_FOUND;
                        updateUI();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Adds no behaviour of its own beyond Handler; it only supplies the delivery thread for the
     * registered callback.
     */
    public class GnssHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
