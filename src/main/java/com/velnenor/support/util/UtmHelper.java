/*
 * Appends campaign tracking query parameters to a URL string, always setting utm_source to a fixed
 * value.
 */
package com.velnenor.support.util;

import android.net.Uri;

public class UtmHelper {

    public static final String XPERIA_COMPANION = "xperia_companion";

    private UtmHelper() {
        // Private constructor to prevent instantiation.
    }

    public static String buildUtmUrl(String urlString, String campaign) {
        Uri.Builder urlBuilder = getUriBuilderWithUtmSource(urlString);
        // The campaign name goes into utm_medium after utm_source, and any existing query
        // parameters are kept.
        urlBuilder.appendQueryParameter("utm_medium", campaign);

        return urlBuilder.build().toString();
    }

    public static Uri.Builder getUriBuilderWithUtmSource(String urlString) {
        Uri uri = Uri.parse(urlString);

        return uri.buildUpon()
                .appendQueryParameter("utm_source", "support_app");
    }
}
