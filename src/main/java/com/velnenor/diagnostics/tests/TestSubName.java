package com.velnenor.diagnostics.tests;

/**
 * All possible test sub-names, used when logging a test.
 */
public enum TestSubName {

    /**
     * camera take Picture.
     */
    CAMERA_TAKE_PICTURE,

    /**
     * camera test exit.
     */
    CAMERA_TEST_EXIT,

    /**
     * front camera Picture.
     */
    FRONT_CAMERA_TAKE_PICTURE,

    /**
     * front camera test exit.
     */
    FRONT_CAMERA_EXIT,

    /**
     * flash.
     */
    FLASH,

    /**
     * camera button.
     */
    CAMERA_BUTTON,

    /**
     * touch screen clear.
     */
    TOUCHSCREEN_CLEAR_SCREEN,

    /**
     * touch screen clear follow the set course.
     */
    TOUCHSCREEN_FOLLOW_SET_COURSE,

    /**
     * display.
     */
    DISPLAY,

    /**
     * loudspeaker.
     */
    LOUDSPEAKER,

    /**
     * Ear speaker.
     */
    EARSPEAKER,

    /**
     * final result.
     */
    FINALRESULT,

    /**
     * Feedback for each test.
     */
    FEEDBACK,

    /**
     * microphone test.
     */
    MICROPHONE,

    /**
     * Media.
     */
    MEDIA,

    /**
     * Volume up button.
     */
    VOLUME_UP_BUTTON,

    /**
     * volume down button.
     */
    VOLUME_DOWN_BUTTON,

    /**
     * vibration.
     */
    VIBRATION,

    /**
     * WI FI enable.
     */
    WIFI_ENABLE,

    /**
     * WIFI connect to access point.
     */
    WIFI_CONNECT_TO_AP,

    /**
     * WIFI connect to internet.
     */
    WIFI_CONNECT_TO_INTERNET,

    /**
     * Bluetooth Enable.
     */
    BLUETOOTH_ENABLE,

    /**
     * GPS search.
     */
    GPS_SEARCH,

    /**
     * GPS find location.
     */
    GPS_FIND_LOCATION,

    /**
     * Charger.
     */
    CHARGER,

    /**
     * light sensor .
     */
    LIGHT_SENSOR,

    /**
     * Light sensor info first.
     */
    LIGHT_SENSOR_FIRST_VALUE_INFO,

    /**
     * light sensor test first.
     */
    LIGHT_SENSOR_FIRST_VALUE_TEST,

    /**
     * Ear proximity.
     */
    EAR_PROXIMITY,

    /**
     * accelerometer.
     */
    ACCELEROMETER,

    /**
     * gyroscope.
     */
    GYROSCOPE,

    /**
     * Sim card
     */
    SIM_CARD,

    /**
     * Each constant's name() is the sub-name string stored in TestParams, so renaming a constant
     * changes the logged value. FINALRESULT is filtered out by AbstractTest.logSubTestStatus and
     * is only sent through the final-result paths.
     */
    ISSUE1,
    ISSUE2,
    NFC,
}
