package com.velnenor.diagnostics.tests;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Location Listener for GPS location test.
 */
public class LocationTestListener implements LocationListener {

    /**
     * Notified for any provider, with no filtering by provider name.
     */
    private final OnEnabledOrDisabledListener listener;

    /**
     * Constructor for LocationTestListener.
     *
     * @param listener the {@link OnEnabledOrDisabledListener} to be notified.
     */
    public LocationTestListener(OnEnabledOrDisabledListener listener) {
        this.listener = listener;
    }

    /**
     * Interface to be notified when location is enabled or disabled.
     */
    public interface OnEnabledOrDisabledListener {
        /**
         * Called when location is enabled.
         */
        void onLocationEnabled();

        /**
         * Called when location is disabled.
         */
        void onLocationDisabled();
    }

    /**
     * Location updates are ignored; only provider enable/disable reaches the listener.
     */
    @Override
    public void onLocationChanged(Location newLocation) {
        //NOP
    }

    @Override
    public void onProviderDisabled(String provider) {
        listener.onLocationDisabled();
    }

    @Override
    public void onProviderEnabled(String provider) {
        listener.onLocationEnabled();
    }

    /**
     * No-op; only the provider callbacks matter here.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        //NOP
    }
}
