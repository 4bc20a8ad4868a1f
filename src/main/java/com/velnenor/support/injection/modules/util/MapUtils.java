package com.velnenor.support.injection.modules.util;

import android.os.Build;
import android.text.TextUtils;

import com.velnenor.support.InDeviceSettings;

import java.util.Locale;
import java.util.Map;

public class MapUtils {

    private MapUtils() { }

    /**
     * Helper method to put commonly used keys in a map.
     * @param params map to fill with common default params
     * @param settings in device settings used for fill data in the map
     */
    public static void fillMapWithDefaultParams(Map<String, String> params,
                                                InDeviceSettings settings) {
        // put() overwrites any value the caller already had for these keys, so call this before
        // adding request-specific entries.
        params.put("helpAppVersion", "8.5.4");
        params.put("androidVersion", Build.VERSION.RELEASE);
        params.put("swVersion", Build.ID);

        String cdfId = settings.getCdfId();
        // A null or empty id leaves the cdfId key out, or leaves any earlier value in place.
        if (!TextUtils.isEmpty(cdfId)) {
            params.put("cdfId", cdfId);
        }

        params.put("commercialName", Build.MODEL);
        // Locale.toString() gives a form like "en_US", not a language tag like "en-US".
        params.put("locale", Locale.getDefault().toString());
    }
}
