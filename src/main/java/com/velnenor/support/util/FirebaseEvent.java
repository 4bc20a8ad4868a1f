/*
 * Holds analytics event identifiers as string constants on an interface, so every field is
 * implicitly public, static and final and is read without any instance. The top-level fields form
 * one flat set of names, while the nested Click and Notification interfaces keep two further sets
 * under their own qualifiers. There are no methods, no state and no required call order: callers
 * just read the constants. Because each field is a compile-time constant set from a literal, its
 * value is copied into calling classes when they compile, so a changed value only reaches callers
 * that are recompiled.
 */
package com.velnenor.support.util;

/**
 * This classes holds information regarding the firebase data collection
 * The data stored in the firebase is stored here - so it's easy to keep track of
 * all data we are sending.
 */
public interface FirebaseEvent {

    /**
     * The string value, not the field name, is the identifier that leaves the app. Renaming a
     * field is a source-only change, while editing a value creates a different event name from the
     * one stored for earlier data.
     */
    String ANON_DATA_ACCEPTED = "anonymous_data_accepted";
    String APP_STARTED = "app_started";
    String APP_STARTED_ALIAS = "app_started_alias";
    String APP_UPDATE_BANNER_SHOWN = "app_update_banner_shown";
    String APP_UPDATE_BANNER_NOT_NOW_CLICKED = "app_update_banner_not_now_clicked";
    String APP_UPDATE_BANNER_UPDATE_CLICKED = "app_update_banner_update_clicked";
    String BATTERY_COLD = "battery_cold";
    String BATTERY_FEEDBACK_DONE = "battery_feedback_done";
    String BATTERY_FEEDBACK_NEXT = "battery_feedback_next";
    String BATTERY_FEEDBACK_SKIP = "battery_feedback_skip";
    /**
     * The field name and its value use different words ("OVERHEAT" against "hot"), so searches for
     * the sent name must use the value.
     */
    String BATTERY_OVERHEAT = "battery_hot";
    /**
     * The value is capitalised, unlike most top-level values, which are lower snake case; matching
     * on the receiving side is exact, so the casing is part of the name.
     */
    String CLICK = "Click";
    String DARK_THEME_PREFERENCE_CHANGED = "dark_theme_preference_changed";
    /**
     * These two fields are named for data upload, but their values carry the "tailored_" prefix,
     * which is also used by the privacy setting and agree or disagree names in Click.
     */
    String DATA_UPLOAD_NOTIFICATION_RECEIVED = "tailored_notification_received";
    String DATA_UPLOAD_SCREEN_VIEW = "tailored_screen_view";
    String DEFERRED_FRAGMENT_PARENT_SCREEN_VIEW = "deferred_fragment_parent_screen_view";
    String DYNAMIC_LINK_APP_OPEN = "dynamic_link_app_open";
    String DYNAMIC_LINK_APP_UPDATE = "dynamic_link_app_update";
    String DYNAMIC_LINK_FIRST_OPEN = "dynamic_link_first_open";
    String ERROR_CARD_SHOWN = "error_card_shown";
    String EULA_ACCEPTED = "eula_accepted";
    String EULA_DECLINED = "eula_declined";
    String EULA_GET_STARTED = "eula_get_started";
    String FEEDBACK_SENT = "feedback_sent";

    /**
     * The "gp_update_dialog_" names form one group, kept apart from the "update_dialog_" names
     * further down; the two prefixes yield distinct event names.
     */
    String GP_UPDATE_DIALOG_ACCEPT = "gp_update_dialog_accept";
    String GP_UPDATE_DIALOG_REJECT = "gp_update_dialog_reject";
    String GP_UPDATE_DIALOG_SHOWN = "gp_update_dialog_shown";
    String INITIAL_FRAGMENT_CHILD_SCREEN_VIEW = "initial_fragment_child_screen_view";
    String PERMISSION_DENIED = "permission_denied";
    String PERMISSION_GRANTED = "permission_granted";
    String PHONE_RESTARTED = "phone_restarted";
    String PHONE_RESTARTED_FROM_NOTIFICATION = "phone_restarted_from_notification";
    String PHONE_RESTARTED_IN_SAFE_MODE = "phone_restarted_in_safe_mode";
    String PRIVACY_SETTINGS_SCREEN_VIEW = "privacy_settings_screen_view";
    String PUSH_API_WORK_MANAGER_ACTIVATED = "push_api_work_manager_activated";
    /**
     * The field names say push notification, while the values carry the "marketing_" prefix shared
     * with the marketing names in Click.
     */
    String PUSH_NOTIFICATION_RECEIVED = "marketing_notification_received";
    String PUSH_NOTIFICATION_SCREEN_VIEW = "marketing_screen_view";

    /**
     * These values put "api_work_manager" at the end, whereas PUSH_API_WORK_MANAGER_ACTIVATED
     * above puts "api_work_manager" in the middle, so the two push names differ in more than their
     * suffix.
     */
    String PUSH_WORK_MANAGER_API = "push_notification_api_work_manager";
    String RESTRICTED_MCC_WORK_MANAGER_API = "restricted_mcc_api_work_manager";
    String SEARCH_PERFORMED = "search_performed";
    String SETTING_TOGGLED = "setting_toggled";
    String SUPPORT_APP_HELPFUL_SELECTED_NO = "support_app_helpful_selected_no";
    String SUPPORT_APP_HELPFUL_SELECTED_YES = "support_app_helpful_selected_yes";
    /**
     * The values use the bare verbs "accept" and "decline" rather than the past tense in the field
     * names.
     */
    String SURVEY_ACCEPTED = "survey_accept";
    String SURVEY_DECLINED = "survey_decline";

    /**
     * The test names share the "test_" prefix, which lets each test outcome, step and feedback
     * choice be told apart by suffix alone.
     */
    String TEST_AUTO_FAILED = "test_auto_failed";
    String TEST_AUTO_PASSED = "test_auto_passed";
    String TEST_CAMERA_ZOOM = "test_camera_zoom";
    String TEST_ENDED = "test_ended";
    String TEST_EXIT = "test_exit";
    String TEST_FAILED = "test_failed";
    String TEST_FEEDBACK_PROVIDED = "test_feedback_provided";
    String TEST_FEEDBACK_SKIPPED = "test_feedback_skipped";
    String TEST_FINGERPRINT_REGISTER = "test_fingerprint_register";
    String TEST_NEXT_STEP = "test_next_step";
    String TEST_NOT_COMPLETED = "test_not_completed";
    String TEST_PASSED = "test_passed";
    String TEST_STARTED = "test_started";

    /**
     * Same three-part pattern as the Google Play update dialog group: shown, then one name for
     * each button choice.
     */
    String UPDATE_DIALOG_LATER_CLICK = "update_dialog_later_click";
    String UPDATE_DIALOG_SHOWN = "update_dialog_shown";
    String UPDATE_DIALOG_UPDATE_CLICK = "update_dialog_update_click";

    String USER_DISABLED_RESTART_REMINDERS = "user_disabled_restart_reminders";
    String VIBRATION_HAPTICS_DISABLED = "vibration_haptics_disabled";
    String VIBRATION_HAPTICS_ENABLED = "vibration_haptics_enabled";
    String VOICE_SEARCH_ENTERED = "voice_search_entered";
    /**
     * The only top-level value containing spaces; the string is used exactly as written, spaces
     * included.
     */
    String WIFI_CONNECT = "wifi connect button";
    /**
     * The three "wtih_" values repeat the field prefix literally, so any lookup must use the same
     * spelling.
     */
    String WTIH_MESSAGE_SENT = "wtih_message_sent";
    String WTIH_NO = "wtih_no";
    String WTIH_YES = "wtih_yes";

    /**
     * A nested interface is implicitly static, so these names are reached as
     * FirebaseEvent.Click.NAME. Its values mix lower snake case, capitalised words with spaces and
     * underscore-joined capitalised words, and each is taken literally.
     */
    interface Click {
        String ACTION_APP_ISSUES = "action_app_issues";
        String APP_ISSUES = "app_issues";
        String ACTION_OPTIMIZATION = "action_optimization";
        String ACTION_RESTART = "action_restart";
        String ACTION_STORAGE = "action_storage";
        String ACTION_UPDATE = "action_update";
        /**
         * Values such as this one hold capital letters and spaces, unlike the snake-case values
         * around them; matching is exact, so "Battery issues" and "battery_issues" would be
         * different names.
         */
        String BATTERY_ISSUES = "Battery issues";
        String BATTERY_TEMPERATURE = "Battery temperature";
        String BLUETOOTH_SURVEY = "bluetooth_survey";
        String ESTIMATED_BATTERY_TIME = "Estimated battery time";
        String LEARN_MORE = "Learn more";
        String USER_GUIDE = "user_guide";
        String XPERIA_APPS = "xperia_apps";
        String NEW_ANDROID_VERSION = "New Android version";
        String NEW_SOFTWARE = "New Software";

        String BATTERY = "battery";
        /**
         * The field name mentions a default enable, while the value reads
         * "battery_historian_enabled"; what is sent is the value.
         */
        String BATTERY_DEFAULT_ENABLE = "battery_historian_enabled";
        String BATTERY_REPLACEMENT_CLICKED = "battery_replacement_clicked";
        /**
         * The battery replacement names share one prefix and go from display through accept or
         * decline to the web or repair URL and deterioration variants.
         */
        String BATTERY_REPLACEMENT_DISPLAY = "battery_replacement_display";
        String BATTERY_REPLACEMENT_ACCEPT_CLICKED = "battery_replacement_accept_clicked";
        String BATTERY_REPLACEMENT_DECLINE_CLICKED = "battery_replacement_decline_clicked";
        String BATTERY_REPLACEMENT_DISPLAY_WEB_URL = "battery_replacement_display_web_url";
        String BATTERY_REPLACEMENT_DISPLAY_REPAIR_URL = "battery_replacement_display_repair_url";
        String BATTERY_REPLACEMENT_DETERIORATION = "battery_replacement_deterioration";
        String BATTERY_TROUBLESHOOT = "battery_survey_troubleshoot";
        String CHARGING_SURVEY = "charging_survey";
        String CLOSE = "close";
        String DEFERRED_NEXT_BUTTON = "deferred_next_button";
        String DEFERRED_SKIP_BUTTON = "deferred_skip_button";
        String DEVICE_OVERVIEW = "Device overview";
        /**
         * The EULA names cover both the online flow and an offline flow; the offline ones carry
         * "eula_offline" in the value, and EULA_OFFLINE_EULA is exactly "eula_offline".
         */
        String EULA_ACCEPT_HOME = "eula_accept_home";
        String EULA_ACCEPT_WELCOME = "eula_accept_welcome";
        String EULA_LINK = "eula_link";
        String EULA_PRIVACY_POLICY = "eula_privacy_policy";
        String EULA_SHOW_DIALOG = "eula_show_dialog";
        String EULA_API_CALL = "eula_api_call";
        String EULA_PERSONAL_DATA = "eula_personal_data";
        String EULA_CA_PRIVACY_NOTICE = "eula_ca_privacy_notice";
        String EULA_OFFLINE_CA_PRIVACY_NOTICE = "eula_offline_ca_privacy_notice";
        String EULA_OFFLINE_EULA = "eula_offline";
        String EULA_OFFLINE_PRIVACY_POLICY = "eula_offline_privacy_policy";
        String EULA_OFFLINE_OK = "eula_offline_ok";
        String FINGERPRINT_SURVEY = "fingerprint_survey";
        /**
         * Unlike its neighbour INFO_MODEL, this value has no "info_" prefix and is an uppercase
         * word.
         */
        String INFO_IMEI = "IMEI";
        String INFO_MODEL = "info_model";
        String MARKETING_AGREE_PROCEED = "marketing_agree_and_proceed";
        String MARKETING_DISAGREE_PROCEED = "marketing_disagree_and_proceed";
        String MEDIA_SURVEY = "media_survey";
        String NOTIFICATION_ICON_CLICK = "notification_icon_click";
        String OPTIMIZE = "optimize";
        String OVERFLOW_MENU = "Overflow menu";
        String PRIVACY_SETTINGS_TAILORED_ON = "privacy_settings_tailored_on";
        String PRIVACY_SETTINGS_TAILORED_OFF = "privacy_settings_tailored_off";
        String PRIVACY_SETTINGS_MARKETING_ON = "privacy_settings_marketing_on";
        String PRIVACY_SETTINGS_MARKETING_OFF = "privacy_settings_marketing_off";
        String RECOMMENDED_ARTICLES = "recommended_articles";
        /**
         * From here on, several values join capitalised words with underscores, and some pair a
         * base name with an "_Action" variant, so each outcome has two separate names.
         */
        String BACKUP_AND_RESET_HOME = "Backup_And_Reset_Home";
        String DONE = "done";
        String NOTIFICATION_RESTART_ACTION = "Notification_Restart_Action";
        String HYTT_RESTART_OK_ACTION = "HYTT_RESTART_OK_ACTION";
        String SAFE_MODE_HOME = "Safe_mode_Home";
        String LEARN_MORE_CAMERA_FAIL_ACTION = "Learn More Camera Failed";
        String RESTART_BLUETOOTH_FAIL = "Restart_Bluetooth_Failed";
        String RESTART_FINGERPRINT_FAIL = "Restart_Fingerprint_Failed";
        String RESTART_HOME = "Restart_Home";
        String RESTART_MEDIA_FAIL = "Restart_Media_Failed";
        String RESTART_SD_CARD_FAIL = "Restart_SD_Card_Failed";
        /**
         * The SD card names come in Failed, NA and Passed forms; the same three forms repeat for
         * several components in the software update names below.
         */
        String RESTART_SD_CARD_NA = "Restart_SD_Card_NA";
        String RESTART_SD_CARD_PASS = "Restart_SD_Card_Passed";
        String SD_CARD_SURVEY = "sdcard_survey";
        String SOFTWARE = "software";
        String SOFTWARE_UPDATE_BLUETOOTH_FAIL = "Software_Update_Bluetooth_Failed";
        String SOFTWARE_UPDATE_BLUETOOTH_NA = "Software_Update_Bluetooth_NA";
        String SOFTWARE_UPDATE_BLUETOOTH_PASS = "Software_Update_Bluetooth_Passed";
        String SOFTWARE_UPDATE_FINGERPRINT_FAIL = "Software_Update_Fingerprint_Failed";
        String SOFTWARE_UPDATE_FINGERPRINT_NA = "Software_Update_Fingerprint_NA";
        String SOFTWARE_UPDATE_FINGERPRINT_PASS = "Software_Update_Fingerprint_Passed";
        String SOFTWARE_UPDATE_HOME = "Software_Update_Home";
        String SOFTWARE_UPDATE_MEDIA_FAIL = "Software_Update_Media_Failed";
        String SOFTWARE_UPDATE_MEDIA_NA = "Software_Update_Media_NA";
        String SOFTWARE_UPDATE_MEDIA_PASS = "Software_Update_Media_Passed";
        String SOFTWARE_UPDATE_SD_CARD_FAIL = "Software_Update_SD_Card_Failed";
        String SOFTWARE_UPDATE_SD_CARD_NA = "Software_Update_SD_Card_NA";
        String SOFTWARE_UPDATE_SD_CARD_PASS = "Software_Update_SD_Card_Passed";
        String SOFTWARE_UPDATE_WIFI_FAIL = "Software_Update_Wifi_Failed";
        String SOFTWARE_UPDATE_WIFI_NA = "Software_Update_Wifi_NA";
        String SOFTWARE_UPDATE_WIFI_PASS = "Software_Update_Wifi_Passed";
        String STORAGE = "storage";
        String TAILORED_AGREE_PROCEED = "tailored_agree_and_proceed";
        String TAILORED_DISAGREE_PROCEED = "tailored_disagree_and_proceed";
        String TROUBLESHOOT = "Troubleshoot";
        String ULTRA_STAMINA_MODE = "Ultra stamina mode";
        String WIFI_SURVEY = "wifi_survey";

        /**
         * The field names say registration, but the values start with "carousal_" and leave that
         * word out.
         */
        String CAROUSAL_REGISTRATION_OK_CLICK = "carousal_ok_button_clicked";
        String CAROUSAL_REGISTRATION_CANCEL_CLICK = "carousal_cancel_button_clicked";
        String CAROUSAL_REGISTRATION_SHOW_DIALOG = "carousal_show_dialog";
        String RESTART_HOME_ACTION = "Restart_Home_Action";
        String RESTART_WIFI_FAIL = "Restart_Wifi_Failed";
        String RESTART_WIFI_FAIL_ACTION = "Restart_Wifi_Failed_Action";
        String RESTART_BLUETOOTH_FAIL_ACTION = "Restart_Bluetooth_Failed_Action";
        String RESTART_FINGERPRINT_FAIL_ACTION = "Restart_Fingerprint_Failed_Action";
        String RESTART_MEDIA_FAIL_ACTION = "Restart_Media_Failed_Action";
        String RESTART_SD_CARD_FAIL_ACTION = "Restart_SD_Card_Failed_Action";
        String RESTART_SD_CARD_NA_ACTION = "Restart_SD_Card_NA_Action";
        String RESTART_SD_CARD_PASS_ACTION = "Restart_SD_Card_Passed_Action";
        String RESTART_CHARGER_FAIL = "Restart_Charger_Failed";
        String RESTART_CHARGER_FAIL_ACTION = "Restart_Charger_Failed_Action";
        String RESTART_TOUCHSCREEN_FAIL = "Restart_Touchscreen_Failed";
        String RESTART_TOUCHSCREEN_FAIL_ACTION = "Restart_Touchscreen_Failed_Action";
        String RESTART_CAMERA_FAIL = "Restart_Camera_Failed";
        String RESTART_CAMERA_FAIL_ACTION = "Restart_Camera_Failed_Action";
        String RESTART_DISPLAY_FAIL = "Restart_Display_Failed";
        String RESTART_DISPLAY_FAIL_ACTION = "Restart_Display_Failed_Action";
        String RESTART_FRONT_CAMERA_FAIL = "Restart_Front_Camera_Failed";
        String RESTART_FRONT_CAMERA_FAIL_ACTION = "Restart_Front_Camera_Failed_Action";
        String SOFTWARE_UPDATE_CHARGER_FAIL = "Software_Update_Charger_Failed";
        String SOFTWARE_UPDATE_TOUCHSCREEN_FAIL = "Software_Update_Touchscreen_Failed";
        String SOFTWARE_UPDATE_CAMERA_FAIL = "Software_Update_Camera_Failed";
        String SOFTWARE_UPDATE_DISPLAY_FAIL = "Software_Update_Display_Failed";
        /**
         * The only software update value with a lowercase word in the middle ("front"), unlike its
         * sibling values; the casing is part of the name.
         */
        String SOFTWARE_UPDATE_FRONT_CAMERA_FAIL = "Software_Update_front_Camera_Failed";
        String CSI_SURVEY_OPEN_SURVEY = "csi_survey_open_survey";
        /**
         * The CSI survey names share the "csi_survey_" prefix, and the two launch flag values
         * differ only in their browser or in-app suffix.
         */
        String CSI_SURVEY_ENCRYPT_IMEI = "csi_survey_encrypt_imei";
        String CSI_SURVEY_CREATE_SURVEY_NOTIFICATION = "csi_survey_dynamic_survey_notification";
        String CSI_SURVEY_LAUNCH_FLAG_BROWSER = "csi_survey_launch_flag_browser";
        String CSI_SURVEY_LAUNCH_FLAG_IN_APP = "csi_survey_launch_flag_in_app";
        /**
         * The bottom navigation values are plain visible-style words, one of them with a space,
         * with no prefix naming their group.
         */
        String BOTTOM_NAV_HOME = "Home";
        String BOTTOM_NAV_CONTACT_US = "Contact us";
        String BOTTOM_NAV_TESTS = "Tests";
    }

    /**
     * Also implicitly static, so names are reached as FirebaseEvent.Notification.NAME; the
     * existing group comments split it into deferred permission outcomes, action names, main
     * events and types.
     */
    interface Notification {
        // Deferred push notification
        String DEFERRED_PUSH_NOTIFICATION_DENIED = "deferred_push_notification_denied";
        /**
         * Both deferred outcomes share one prefix and differ only by the granted or denied suffix.
         */
        String DEFERRED_PUSH_NOTIFICATION_GRANTED = "deferred_push_notification_granted";

        // Notification action
        String NOTIFICATION_ACTION_CLICK = "notification_action_click";
        /**
         * These four action values are bare lowercase words with no prefix, so each can only be
         * told apart from the same word in other sets by where it is used.
         */
        String NOTIFICATION_ACTION_ACCEPT = "accept";
        String NOTIFICATION_ACTION_DECLINE = "decline";
        String NOTIFICATION_ACTION_TIMEOUT = "timeout";
        String NOTIFICATION_ACTION_DISMISS = "dismiss";

        // Main action
        String NOTIFICATION_CONTENT_CLICK = "notification_content_click";
        /**
         * Created and dismissed share the "notification_" prefix with the content and action click
         * names, giving one family for the notification's life.
         */
        String NOTIFICATION_CREATED = "notification_created";
        String NOTIFICATION_DISMISSED = "notification_dismissed";

        // Types
        String NOTIFICATION_SCREEN_CAPTURE = "Screen capture";
        /**
         * The type values are capitalised phrases with spaces, in the same style as several Click
         * values rather than the snake case of the event names above.
         */
        String NOTIFICATION_RESTART_REMINDER = "Restart reminder";
        String NOTIFICATION_GENERIC_WEBLINK = "Generic web link";
        String NOTIFICATION_VIEW_APP_NAMES = "View app names";
        String NOTIFICATION_DATA_MESSAGE = "Data message";
    }
}
