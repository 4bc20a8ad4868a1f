/*
 * Collects shared keys, preference names, status codes, timeouts, thresholds and view identifiers
 * as implicitly public static final fields of an interface. Utilities reads them directly: LOG_TAG
 * for its log lines, PREFS_NAME for the private preference file holding post timestamps, DAY_IN_MS
 * for the post-interval check, and the SIM slot indices for per-slot IMEI lookups.
 */
package com.velnenor.diagnostics.utilities;

/**
 * This class contains constants used throughout the whole application.
 *
 */
public interface Constants {
    /**
     * Utilities opens this file with MODE_PRIVATE, and a timestamp key missing from it reads back
     * as 0, so a first call to isTimeToPost always reports that a post is due.
     */
    String PREFS_NAME = "prefs";
    String LOG_TAG = "CLIENT";
    String KEY_URL = "KEY_URL";
    String KEY_VIEW_TO_SHOW = "KEY_VIEW_TO_SHOW";

    String PREFS_DEVICE_FACTS_POST_TIME = "deviceFactsPostTime";
    int DISABLED_ALPHA_VALUE = 222;
    String PREFS_ABOUT_TEST_SHOWN = "aboutTestShown";
    String PREFS_SAFEMODE_TIMESTAMP = "PREFS_SAFEMODE_TIMESTAMP";
    String KEY_SURVEY_SHOWN = "survey_shown";

    String PING_CLICK_COUNT = "clickCount";

    int SINGLE_TEST_RESULT_REQUEST = 1;
    int ALL_TEST_RESULT_REQUEST = 2;

    // test constants
    int STATUS_BAD = 0;
    int STATUS_GOOD = 2;
    int STATUS_UNDEF = 3;
    int TEST_RESULT_FAIL = 0;
    int TEST_RESULT_OK = 1;
    int TEST_CANCELLED = 97;
    int TEST_RESULT_UNKNOWN = 99;
    /**
     * Test timeouts and intervals are in milliseconds, so 15 * 1000 gives 15000 ms.
     */
    int TEST_TIMEOUT_TOUCHSCREEN = 15 * 1000; // 15 seconds
    int TEST_TIMEOUT_GPS = 180 * 1000; // 3 min '180seconds
    int TEST_TIME_INTERVAL_GPS = 5 * 1000; // 5 seconds
    /**
     * 255 is the top of the 1 to 255 amplitude range that Android vibration effects accept.
     */
    int TEST_VIBRATION_AMPLITUDE = 255;

    int SOFTWARE_UPDATE_AVAILABLE = 0;
    int SOFTWARE_UPDATE_NOT_AVAILABLE = 1;
    int SOFTWARE_UPDATE_AVAILABLE_UNKNOWN = 2;

    // memory constants
    double AVAILABLE_MEMORY_THRESHOLD = 0.25;
    /**
     * Uses decimal units, so the value is 2,000,000,000 bytes and not 2 * 1024^3.
     */
    long STORAGE_TOO_LOW_MEMORY_THRESHOLD = 2000000000L; // 2 GB

    String REPAIR_URL = "https://support.example/*/repair/have-you-tried-this/";

    /**
     * The Unicode right-to-left mark, which can be prefixed to text to force right-to-left
     * direction.
     */
    String RTL_START_SIGN = "\u200F";
    /**
     * These products are evaluated as int; the largest, WEEK_IN_MS = 604,800,000, stays below
     * Integer.MAX_VALUE. isTimeToPost uses a strict greater-than against DAY_IN_MS, so an elapsed
     * time of exactly 86,400,000 ms is not yet due.
     */
    int HOURS_IN_MS = 1000 * 60 * 60;
    int DAY_IN_MS = 1000 * 60 * 60 * 24;
    int WEEK_IN_MS = 1000 * 60 * 60 * 24 * 7;
    String KB = "KB";
    String ETM = "ETM";
    String UG = "UG";
    String FORUM = "FORUM";
    String TRS = "TRS";
    String SNACKSIZE = "SNK";
    String RELATED_TEST = "RTST";

    /**
     * Zero-based slot indices passed to TelephonyManager.getImei(slot); hasSecondaryImei treats
     * slot 2 as secondary only when its IMEI is non-empty and differs from slot 1.
     */
    int SIM_CARD_SLOT_1 = 0;
    int SIM_CARD_SLOT_2 = 1;
    int SCROLL_OUT_ANIMATION_DURATION = 375;
    int FADE_OUT_ANIMATION_DURATION = 125;
    int FADE_IN_VIEW_ANIMATION_DURATION = 300;
    long DELAY_SCROLL_MS = 20;
    long FAST_CHARGING_THRESHOLD = 7500000;
    int BATTERY_LOW_DEFAULT_VALUE = 15;

    int number_of_rate_days = 10;
    int days_since_last_restart_threshold = 7;
    int application_crash_day_rate = 1;
    int application_crash_day_max_rate = 3;
    int internal_memory_threshold_percentage = 75;

    int MAX_SEARCH_HIT_SIZE = 160;
    /**
     * 86400 equals the number of seconds in a day; unlike the _MS constants it has no millisecond
     * factor.
     */
    long REMOTE_CONFIG_CACHE_EXPIRATION = 86400L;
    String REMOTE_CONFIG_PUBLISHED_APP_VERSION_CODE = "published_app_version_code";
    String REMOTE_CONFIG_PUBLISHED_APP_VERSION_NAME = "published_app_version_name";
    String PARAM_COMMERCIAL_NAME = "commercial_name";
    String PARAM_TOPIC = "topic";
    String PARAM_ANDROID_VERSION = "android_version";
    String PARAM_SW_VERSION = "sw_version";
    String PARAM_SUPPORT_VERSION = "support_version";
    String PARAM_LOCALE = "locale";
    String PARAM_HELP_APP_VERSION = "help_app_version";
    String PARAM_CDF_ID = "cdfId";
    String PARAM_SOURCE_APP_NAME = "source_app_name";
    String PARAM_SOURCE_APP_VERSION = "source_app_version";
    String PARAM_SOURCE_TOPIC_VIEW_ID = "source_topic_view_id";
    String PARAM_SOURCE_APP_VIEW = "source_app_view";
    String CONTACT_US_OFFLINE_FILENAME = "contact_us.json";
    String SHOW_PRODUCT_PAGE = "SHOW_PRODUCT_PAGE";
    String SHOW_RECOMMENDED = "SHOW_RECOMMENDED";
    String SHOW_SUPPORT_TOPICS = "SHOW_SUPPORT_TOPICS";
    String SHOW_GET_SUPPORT = "SHOW_GET_SUPPORT";
    String SHOW_CONTACT_US = "SHOW_CONTACT_US";
    String SHOW_TESTS = "SHOW_TESTS";
    String SHOW_FORUM = "SHOW_FORUM";
    String SHOW_UNHANDLED_URL = "SHOW_UNHANDLED_URL";
    String SHOW_ARTICLE = "SHOW_ARTICLE";
    String SHOW_TROUBLESHOOTING = "SHOW_TROUBLESHOOTING";
    String SHOW_USER_GUIDE = "SHOW_USER_GUIDE";
    String FORUM_HOST = "talk.forum.example";
    String SHOW_DYNAMIC_SURVEY = "SHOW_DYNAMIC_SURVEY";
    String SHOW_SYSTEM_OVERVIEW = "SHOW_SYSTEM_OVERVIEW";
    String SHOW_PRODUCT_HELP = "SHOW_PRODUCT_HELP";
    /**
     * Unlike the other SHOW_ values, this one does not repeat its own name.
     */
    String SHOW_SURVEY = "1";
    String SHOW_PRIVACY_POLICY = "SHOW_PRIVACY_POLICY";
    String STAMINA_PERMISSION = "com.velnenor.permission.XSSM_PROVIDER";
    String KEY_STARTED_FROM_NOTIFICATION = "KEY_STARTED_FROM_NOTIFICATION";
    String KEY_STARTED_FROM_XPERIA_ASSIST = "KEY_STARTED_FROM_XPERIA_ASSIST";
    String KEY_STARTED_FROM_SHORTCUT = "KEY_STARTED_FROM_SHORTCUT";
    String STARTED_FROM_APP_LINK = "STARTED_FROM_APP_LINK";
    String STARTED_FROM_ACTIONS_ON_GOOGLE = "STARTED_FROM_ACTIONS_ON_GOOGLE";
    String KEY_SURVEY_ANSWERED_TIME_MILLIS = "key_survey_answered_time_millis";
}
