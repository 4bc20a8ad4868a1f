package com.velnenor.xperiaservices;

import android.net.Uri;

/**
 * Names shared with the Xperia Services side: intent actions, manifest meta-data keys, intent
 * extras and content-provider URIs. The other side matches the string values exactly, so changing
 * a value breaks the contract even if the constant name stays. Names and values do not always
 * agree: ACTION_NOTIFY_ACCOUNT_ERASURE holds ".intent.action.ACTION_NOTIFY_ERASURE".
 */
public final class ServicePromotion {

    /**
     * The private constructor, there is no need to instantiate this class.
     */
    private ServicePromotion() {
    }

    /**
     * Prefix for every action, every meta-data key and AUTHORITY. Extras are bare hyphenated
     * strings such as "account-type", with no prefix.
     */
    private static final String API_PREFIX = "com.velnenor.xperiaservices";

    /**
     * A separate literal, not built from API_PREFIX, so changing API_PREFIX alone leaves it as is.
     * Only the two _V8 keys use it. They share suffixes with the unversioned keys, so
     * "com.velnenor.xperiaservices.personal_data_used" and
     * "com.velnenor.xperiaservices.v8.personal_data_used" are two different meta-data entries.
     */
    private static final String API_V8_PREFIX = "com.velnenor.xperiaservices.v8";

    /**
     * Intent to get a list of packages and what action is required.
     */
    public static final String PROMOTE_XPERIA_SERVICES = API_PREFIX + ".PROMOTE_XPERIA_SERVICES";

    /**
     * Meta data entry that specifies where to find the package icon of the
     * component.
     */
    public static final String META_DATA_ICON = API_PREFIX + ".icon";

    /**
     * Meta data entry that declares what the component can do.
     */
    public static final String META_DATA_TAGLINE = API_PREFIX + ".tagline";

    /**
     * Meta data entry that declares why the component wants to be prioritized.
     */
    public static final String META_DATA_DECLARE_PRIO = API_PREFIX + ".declare_prio";

    /**
     * Meta data entry that declares why the component should be dismissed.
     */
    public static final String META_DATA_DISMISS_PRIO = API_PREFIX + ".dismiss_prio";

    /**
     * Meta data entry for the dismiss title.
     */
    public static final String META_DATA_DISMISS_TITLE = API_PREFIX + ".dismiss_title";

    /**
     * Meta data entry for the dismiss message.
     */
    public static final String META_DATA_DISMISS_MESSAGE = API_PREFIX + ".dismiss_message";

    /**
     * Meta data entry that declares accounts that the service needs.
     */
    public static final String META_DATA_ACCOUNT_TYPES = API_PREFIX + ".account_types";

    /**
     * Meta data entry that declares OAuth2 scopes that should be used when
     * fetching tokens from the user's Google accounts.
     */
    public static final String META_DATA_AUTH_SCOPES = API_PREFIX + ".auth_scopes";

    /**
     * Meta data entry that declares the intent action which should be used to launch the sign-in
     * flow in the compatible app.
     */
    public static final String META_DATA_SIGN_IN_MESSAGE = API_PREFIX + ".sign_in_message";

    /**
     * Meta data entry that declares what personal information informed by the service is being used by the application.
     */
    public static final String META_DATA_PERSONAL_DATA_USED = API_PREFIX + ".personal_data_used";

    /**
     * Meta data entry that declares what extended personal information informed by the service is being used by the application.
     */
    public static final String META_DATA_PERSONAL_DATA_USED_EXTENDED = API_PREFIX + ".personal_data_used_extended";

    /**
     * Meta data entry that declares what personal information informed by the service is being shared with a third party.
     */
    public static final String META_DATA_PERSONAL_DATA_SHARED = API_PREFIX + ".personal_data_shared";

    /**
     * Meta data entry that declares the purpose of gathering the stated personal data.
     */
    public static final String META_DATA_PERSONAL_DATA_PURPOSE = API_PREFIX + ".personal_data_purpose";

    /**
     * Meta data entry that specifies localisation keys for each personal data field.
     */
    public static final String META_DATA_PERSONAL_DATA_LABELS = API_PREFIX + ".personal_data_labels";

    /**
     * Meta data entry that declares what personal information informed by the service is being used by the application.
     */
    public static final String META_DATA_PERSONAL_DATA_USED_V8 = API_V8_PREFIX + ".personal_data_used";

    /**
     * Meta data entry that declares what personal information informed by the service is being shared with a third party.
     */
    public static final String META_DATA_PERSONAL_DATA_SHARED_V8 = API_V8_PREFIX + ".personal_data_shared";

    /**
     * Provider Authority.
     */
    public static final String AUTHORITY = API_PREFIX + ".provider";

    /**
     * The action used to launch promoted service.
     */
    public static final String ACTION_LAUNCH = API_PREFIX + ".intent.action.ACTION_LAUNCH";

    /**
     * The action used to sign in a service.
     */
    public static final String ACTION_SIGN_IN = API_PREFIX + ".intent.action.ACTION_SIGN_IN";

    /**
     * The action used to opt in service's marketing communications.
     */
    public static final String ACTION_OPT_IN = API_PREFIX + ".intent.action.ACTION_OPT_IN";

    /**
     * The action used to notify service activation.
     */
    public static final String ACTION_NOTIFY_ACTIVATION = API_PREFIX + ".intent.action.ACTION_NOTIFY_ACTIVATION";

    /**
     * The action used to notify service deactivation.
     */
    public static final String ACTION_NOTIFY_DEACTIVATION = API_PREFIX + ".intent.action.ACTION_NOTIFY_DEACTIVATION";

    /**
     * The action used to activate a service.
     */
    public static final String ACTION_ACTIVATE_SERVICE = API_PREFIX + ".intent.action.ACTION_ACTIVATE_SERVICE";

    /**
     * The action used to deactivate a service.
     */
    public static final String ACTION_DEACTIVATE_SERVICE = API_PREFIX + ".intent.action.ACTION_DEACTIVATE_SERVICE";

    /**
     * The action used to notify service activation.
     */
    public static final String ACTION_NOTIFY_SERVICE_ACTIVATION = API_PREFIX + ".intent.action.ACTION_NOTIFY_SERVICE_ACTIVATION";

    /**
     * The action used to notify service deactivation.
     */
    public static final String ACTION_NOTIFY_SERVICE_DEACTIVATION = API_PREFIX + ".intent.action.ACTION_NOTIFY_SERVICE_DEACTIVATION";

    /**
     * The action used to notify that an account has been erased.
     */
    public static final String ACTION_NOTIFY_ACCOUNT_ERASURE = API_PREFIX + ".intent.action.ACTION_NOTIFY_ERASURE";

    /**
     * Extra for specifying the account type of which the action should be performed on.
     */
    public static final String EXTRA_ACCOUNT_TYPE = "account-type";

    /**
     * Extra for specifying the account name of which the action should be performed on.
     */
    public static final String EXTRA_ACCOUNT_NAME = "account-name";

    /**
     * Extra for marketing comm optin preference of a user.
     */
    public static final String EXTRA_MARKETING_COMM_OPTIN = "marketing-comm-optin";

    /**
     * Extra for specifying the sign-in message.
     */
    public static final String EXTRA_SIGN_IN_MESSAGE = "sign-in-message";

    /**
     * Extra for specifying the personal data for the sign in flow.
     */
    public static final String EXTRA_PERSONAL_DATA = "personal-data";

    /**
     * Extra for specifying the package a notification is tied to.
     */
    public static final String EXTRA_PACKAGE_NAME = "package-name";

    /**
     * Extra for specifying a list of packages that has been activated.
     */
    public static final String EXTRA_PKGS_ACTIVATED = "pkgs-activated";

    /**
     * Extra for specifying a list of packages that has been deactivated.
     */
    public static final String EXTRA_PKGS_DEACTIVATED = "pkgs-deactivated";

    /**
     * Extra for specifying XS GUID.
     */
    public static final String EXTRA_XS_GUID = "xs-guid";

    /**
     * Extra for UDL Flag.
     */
    public static final String EXTRA_UDL_FLAG = "udl-flag";

    /**
     * Contract for the accepted_personal_data path of the provider at AUTHORITY.
     */
    public static final class AcceptedPersonalData {
        public static final Uri CONTENT_URI = Uri.parse("content://" + ServicePromotion.AUTHORITY + "/accepted_personal_data");

        /**
         * Column names for queries on CONTENT_URI. They must match the provider's columns exactly.
         */
        public static final class Columns {
            public static final String APP = "app";
            public static final String ACCEPTED_TIME = "accepted_time";
            public static final String PERSONAL_DATA = "personal_data";
            public static final String IS_SHARED = "is_shared";
        }
    }

    /**
     * Contract for the promoted_apps path of the same provider.
     */
    public static final class PromotedApps {

        public static final Uri CONTENT_URI = Uri.parse("content://" + ServicePromotion.AUTHORITY + "/promoted_apps");

        public static final class Columns {
            public static final String APP = "app";
            public static final String ACCOUNT = "account";
            public static final String ACCOUNT_TYPE = "account_type";
            public static final String IS_ACTIVATED = "is_activated";
        }
    }

    /**
     * Column names here use underscores, while the matching extra uses a hyphen. The column is
     * "xs_guid" but EXTRA_XS_GUID is "xs-guid", so the two strings are not interchangeable.
     */
    public static final class XperiaServicesId {

        public static final Uri CONTENT_URI = Uri.parse("content://" + ServicePromotion.AUTHORITY + "/xperia_services_id");

        public static final class Columns {
            public static final String XS_ANDROID_ID = "xs_android_id";
            public static final String XS_GUID = "xs_guid";
        }
    }

    public static final class Subscriptions {

        public static final Uri CONTENT_URI = Uri.parse("content://" + ServicePromotion.AUTHORITY + "/subscriptions");

        public static final class Columns {
            public static final String SUBSCRIPTION_NAME = "subscription_name";
        }
    }

    /**
     * String values naming kinds of personal data, hyphenated like the extras. Interface fields
     * are implicitly public, static and final. ANDROID_ID, DEVICE_ID and XPERIA_DEVICE_ID are
     * three distinct values, so they must not be merged.
     */
    public interface PersonalData {
        String ANDROID_ID = "android-id";

        String EMAIL_ADDRESS = "email-address";

        String PHONE_NUMBER = "phone-number";

        String ADVERTISING_ID = "advertising-id";

        String IMEI = "imei";

        String STORAGE = "storage";

        String APP_USAGE = "app-usage";

        String BATTERY = "battery";

        String PHYSICAL_ACTIVITY = "physical-activity";

        String EXTENSIVE_DIAG = "extensive-diag";

        String DEVICE_ID = "device-id";

        String LOCATION = "location";

        String ACCOUNT_DETAILS = "account-details";

        String WIFI = "wifi";

        String CRASH_REPORTS = "crash-reports";

        String XPERIA_DEVICE_ID = "xperia-device-id";

        String IMSI = "imsi";

    }
}
