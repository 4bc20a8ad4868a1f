package com.velnenor.support.injection.modules.fragment;

import android.content.Context;

import com.velnenor.diagnostics.utilities.Utilities;
import com.velnenor.support.R;
import com.velnenor.support.injection.scopes.SoftwareInfo;
import com.velnenor.support.server.communication.api.SwInfoApi;

import dagger.Provides;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Retrofit;

@dagger.Module
public class SoftwareInfoModule {

    /**
     * Provides the SoftwareAvailability url.
     *
     * @return The Software availability url
     */
    @SoftwareInfo
    @Provides
    public String providesSoftwareAvailabilityURL(final Context context) {
        return context.getString(R.string.url_software_availability);
    }

    /**
     * Provides a retrofit instance.
     *
     * @param baseUrl The url of the server
     * @return Retrofit instance
     */
    @SoftwareInfo
    @Provides
    public Retrofit providesSoftwareAvailabilityRetrofit(@SoftwareInfo final String baseUrl,
                                                         final Retrofit.Builder mRetrofitBuilder) {
        // The base URL is set on the injected builder itself, so a builder shared with other
        // bindings keeps this value. Retrofit rejects a base URL whose path does not end in "/".
        return mRetrofitBuilder.baseUrl(baseUrl)
                .build();
    }

    /**
     * Provides the SoftwareAvailability
     *
     * @param retrofit The retrofit instance
     * @return The Software availability instance
     */
    @SoftwareInfo
    @Provides
    public SwInfoApi providesSoftwareAvailability(@SoftwareInfo final Retrofit retrofit) {
        return retrofit.create(SwInfoApi.class);
    }

    /**
     * Provides the SW release params
     *
     * @return The Software availability params
     */
    @SoftwareInfo
    @Provides
    public Map<String, String> providesSWReleaseParams(final Context context) {
        Map<String, String> map = new HashMap<>();

        // serial is always present. serial2 is added only when a secondary IMEI exists, so the map
        // holds two or three entries.
        map.put("serial", Utilities.getImeiOrIdid(context));

        if (Utilities.hasSecondaryImei(context)) {
            map.put("serial2", Utilities.getSecondaryImeiNumber(context));
        }

        // Locale.toString() yields forms such as en_US. It is read per call, so a later language
        // change shows up the next time the map is provided.
        map.put("locale", Locale.getDefault().toString());

        return map;
    }
}
