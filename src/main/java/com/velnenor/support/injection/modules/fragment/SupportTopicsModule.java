/*
 * Binds what fragment-scoped code needs to call the support topics service: a base url from
 * resources, a Retrofit over it, a SupportTopicsApi created from that Retrofit, and three
 * parameter maps. The Retrofit uses its own builder, with a Gson converter that routes Date
 * through DateConverter and with the RxJava3 call adapter. The TocWithSourceApp map is derived
 * from the Toc map, which holds only defaults, while the SupportTopic map adds mcc.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.R;
import com.velnenor.support.injection.modules.retrofit.json.DateConverter;
import com.velnenor.support.injection.modules.util.MapUtils;
import com.velnenor.support.injection.scopes.PerFragment;
import com.velnenor.support.injection.scopes.SupportTopic;
import com.velnenor.support.injection.scopes.Toc;
import com.velnenor.support.injection.scopes.TocWithSourceApp;
import com.velnenor.support.server.communication.api.SupportTopicsApi;

import dagger.Provides;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class SupportTopicsModule {

    @Provides
    @SupportTopic
    @PerFragment
    public String providesTopicURL(final Context context) {
        return context.getString(R.string.url_indevice);
    }

    @Provides
    @PerFragment
    @SupportTopic
    public Retrofit providesTopicRetrofit(@SupportTopic final String baseUrl,
                                          final OkHttpClient okHttpClient) {

        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateConverter())
                .create();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(okHttpClient);

        // Retrofit requires the base url before build(), and baseUrl throws
        // IllegalArgumentException if the url's path does not end in a slash.
        builder.baseUrl(baseUrl);
        return builder.build();
    }

    @Provides
    @PerFragment
    public SupportTopicsApi providesAppTopics(@SupportTopic final Retrofit retrofit) {
        return retrofit.create(SupportTopicsApi.class);
    }

    @Provides
    @SupportTopic
    @PerFragment
    public Map<String, String> providesAppTopicsParams(final InDeviceSettings settings) {
        final Map<String, String> map = new HashMap<>();

        // Fill with parameters
        MapUtils.fillMapWithDefaultParams(map, settings);

        final String mcc = settings.getMcc();
        // TextUtils.isEmpty covers both null and an empty string, so mcc is sent only when it has
        // a value. Because it is added after the defaults, it replaces any mcc those defaults put
        // in.
        if (!TextUtils.isEmpty(mcc)) {
            map.put("mcc", mcc);
        }
        return map;
    }

    @Toc
    @Provides
    @PerFragment
    public Map<String, String> providesTocParams(final InDeviceSettings settings) {
        final Map<String, String> map = new HashMap<>();

        // Fill with parameters
        MapUtils.fillMapWithDefaultParams(map, settings);

        return map;
    }

    @Provides
    @TocWithSourceApp
    @PerFragment
    public Map<String, String> providesTocWithSourceAppParams(@Toc final Map<String, String> original,
                                                              final Context context) {
        // Copying leaves the Toc map unchanged while the source app entries are added to the new
        // map.
        final Map<String, String> map = new HashMap<>(original);

        // Fill with app parameters
        map.put("sourceAppName", context.getPackageName());
        // The version is the fixed literal 80504, written as the decimal string "80504" rather
        // than read from the package.
        map.put("sourceAppVersion", Integer.toString(80504));
        return map;
    }
}
