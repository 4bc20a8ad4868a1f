package com.velnenor.support.injection.modules;

import android.content.Context;
import android.os.Build;

import com.velnenor.support.datamodel.InformationHelpfulAnswer;
import com.velnenor.support.util.InDeviceUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Class that holds all the different query parameters for the different syntax keys requests
 */
public class QueryParams {

    //normal parameters
    public static final String FORCE_ENG = "forceEng";
    /**
     * The constant name and the sent key differ: the parameter is named "always".
     */
    public static final String ALWAYS_SHOW_SURVEY = "always";
    public static final String CDF_ID = "cdfId";
    public static final String LOCALE = "locale";
    public static final String COUNTRY_CODE = "countryCode";
    public static final String SOURCE_APP_NAME = "sourceAppName";
    public static final String SOURCE_APP_VERSION = "sourceAppVersion";

    //commons
    public static final String MCC = "mcc";
    public static final String MODEL = "model";
    public static final String COMMERCIAL_NAME = "commercialName";
    public static final String CLIENT = "client";
    public static final String APP_VERSION = "appVersion";
    public static final String HELP_APP_VERSION = "helpAppVersion";

    public static final String SW_VERSION = "swVersion";
    public static final String ANDROID_VERSION = "androidVersion";
    public static final String SERIAL = "serial";
    public static final String SERIAL2 = "serial2";

    /**
     * Query params for the skip content request
     */
    public interface Skipper {
        String FILTER = "filter";
        String SESSION_ID = "sessid";
        String TYPES = "types";
        String SOURCE = "sources";
        String META = "meta";
        /**
         * This differs from the outer LOCALE. Skip content requests use the short key "lc", so the
         * two are not interchangeable.
         */
        String LOCALE = "lc";
        String OFFSET = "offs";
        String LIMIT = "limit";
        String ID_TYPE = "idType";
        String TRUNC = "trunc";

        /**
         * These are parameter values, not parameter names, and are upper case unlike the keys
         * above.
         */
        String ARTICLE = "ARTICLE";
        String APP = "APP";
    }

    /**
     * Gets the params that gets appended to the support url
     * @return A map of params with their value
     */
    public static Map<String, String> getSupportUrlParams() {
        // A new map is built on each call, so a caller may add entries without affecting other
        // callers. The locale is written as language and country joined by an underscore, for
        // example "en_GB".
        Map<String, String> params = new HashMap<>();
        params.put(LOCALE, Locale.getDefault().toString());
        params.put(MODEL, Build.MODEL);

        return params;
    }

    /**
     * Gets the params for a was this information helpful (wtih) vote
     * @param answer the information about the user's vote
     * @param context needed for getting the device commercial name
     * @return a map containing all of the params
     */
    public static Map<String, String> getWtihVoteParams(InformationHelpfulAnswer answer, Context context) {
        Map<String, String> params = new HashMap<>();
        // The keys in this map are literal lower-case names, not the constants above. The server
        // side must match these exact strings.
        params.put("article", answer.getTopicId());
        params.put("region", Locale.getDefault().toString());
        // The boolean vote is sent as text: true gives "yes" and false gives "no".
        params.put("vote", answer.isHelpful() ? "yes" : "no");
        params.put("appviewid", answer.getAppViewId());
        params.put("appname", answer.getAppName());
        params.put("appversion", answer.getAppVersion());
        params.put("device", InDeviceUtils.getDeviceCommercialName(context));
        params.put("articleversion", answer.getArticleVersion());

        return params;
    }

    /**
     * Gets the params that gets sent together with a was this information helpful (wtih) vote response id
     * @param article containing the vote response id
     * @param messageToSend containing the message to send
     * @return a map containing all of the params
     */
    public static Map<String, String> getWtihMessageParams(InformationHelpfulAnswer article, String messageToSend) {
        Map<String, String> params = new HashMap<>();
        // The long id is sent in decimal form, for example 1234 becomes "1234".
        params.put("id", Long.toString(article.getVoteResponseId()));
        params.put("message", messageToSend);

        return params;
    }

}
