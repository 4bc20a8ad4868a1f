package com.velnenor.support.interfaces;

/**
 * Interface for values relating to the light sensor
 */
public interface LightSensorValues {

    //
    // Start defined light values (in lux) and their meanings
    //

    int LIGHT_NO_MOON       = 0;
    /**
     * Values are in lux and are not listed in ascending order.
     */
    float LIGHT_OVERCAST    = 1000f;
    float LIGHT_SHADE       = 2000f;
    float LIGHT_SUNRISE     = 500f;
    float LIGHT_SUNLIGHT_MAX = 50000f;

    //
    // End defined light values and their meanings
    //

    //
    // Start internal thresholds that abstracts the values
    // that are reported from the sensors to values that the app uses
    //

    int HIGHEST_DARK_THRESHOLD = 100;

    /**
     * Dark thresholds, in lux, run from highest to lowest: 100, 100, 50, 20.
     */
    int HIGH_DARK_THRESHOLD = 100;

    int LOW_DARK_THRESHOLD = 50;

    int LOWEST_DARK_THRESHOLD = 20;
}
