/*
 * Builds the help web address from a URI: its path is joined onto a base URL from resources, its
 * category and topic query parameters are copied when present, and the Android version, device
 * model, default locale and app version are always appended.
 */
package com.velnenor.support.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.velnenor.support.R;

import java.net.URL;
import java.util.Locale;

/**
 * Help class for parsing help url.
 */

public class HelpUtil {
    private static final char PATH_DELIMITER = '/';
    public static final String PARAM_HELP_URI = "PARAM_HELP_URI";

    /**
     * Null params or context throws a plain Exception, and a malformed result throws from the URL
     * constructor. With only a topic the query becomes ?topic-name=value&androidVersion=…; with
     * neither it starts ?androidVersion=….
     */
    public static URL constructHelpUrlFromUri(Context context, Uri params)
            throws Exception {
        if (params != null) {
            if (context != null) {
                StringBuffer helpUrl = new StringBuffer(context.getString(R.string.help_url));
                String category = params.getQueryParameter(
                        context.getString(R.string.help_category_parameter_name));
                String topic = params.getQueryParameter(
                        context.getString(R.string.help_topic_parameter_name));

                helpUrl = appendContextPath(params, helpUrl);

                // Records whether a query has begun, so the next parameter uses & instead of ?.
                boolean hasCategoryParam = false;
                if (!TextUtils.isEmpty(category)) {
                    hasCategoryParam = true;
                    helpUrl.append("?")
                            .append(context.getString(R.string.help_category_parameter_name))
                            .append("=")
                            .append(category);
                }

                if (!TextUtils.isEmpty(topic)) {
                    helpUrl.append(hasCategoryParam ? "&" : "?")
                            .append(context.getString(R.string.help_topic_parameter_name))
                            .append("=")
                            .append(topic);
                }

                helpUrl.append(hasCategoryParam || !TextUtils.isEmpty(topic) ? "&" : "?")
                        .append("androidVersion" + "=" + Build.VERSION.RELEASE)
                        .append("&device=" + Build.MODEL)
                        .append("&" + "locale" + "=" + Locale.getDefault().toString())
                        .append("&" + "helpAppVersion" + "=" + "8.5.4");

                return new URL(helpUrl.toString());
            } else {
                throw new Exception("Null Context received in HelpUtil");
            }
        } else {
            throw new Exception("Null Uri received in HelpUtil");
        }

    }

    /**
     * A base ending in a slash loses it before the path is added, and a slash always follows the
     * path: base B/ with path /faq gives B/faq/. A null or empty path leaves the base unchanged.
     */
    private static StringBuffer appendContextPath(Uri params, StringBuffer helpUrl) {
        String contextPath = params.getPath();
        if (contextPath != null && contextPath.length() >= 1) {
            int lastSlash = helpUrl.length() - 1;
            if (helpUrl.charAt(lastSlash) == PATH_DELIMITER) {
                helpUrl.setLength(lastSlash);
            }
            helpUrl.append(contextPath).append(PATH_DELIMITER);
        }
        return helpUrl;
    }
}
