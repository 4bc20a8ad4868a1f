/*
 * Wires the search client: a base URL from the url_skipper_v2 resource feeds a Retrofit, which
 * yields a SearchApi. A separate binding builds the query parameter map for a session id.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.velnenor.support.R;
import com.velnenor.support.injection.scopes.PerFragment;
import com.velnenor.support.injection.scopes.Search;
import com.velnenor.support.server.communication.api.SearchApi;

import dagger.Provides;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import retrofit2.Retrofit;

@dagger.Module
public class SearchModule {

    @PerFragment
    @Search
    @Provides
    String providesSearchURL(Context context) {
        return context.getString(R.string.url_skipper_v2);
    }

    @PerFragment
    @Search
    @Provides
    public Retrofit providesSearchRetrofit(@Search String baseUrl, Retrofit.Builder builder) {
        return builder.baseUrl(baseUrl).build();
    }

    @PerFragment
    @Provides
    public SearchApi providesSearchAPI(@Search Retrofit retrofit) {
        return retrofit.create(SearchApi.class);
    }

    /**
     * This binding has no scope annotation, so Dagger builds a new map for every injection. For
     * model Pixel 7, filter becomes commercialName=Pixel 7, and trunc is the string 160.
     */
    @Search
    @Provides
    public Map<String, String> providesSearchParameters(UUID sessId) {
        Map<String, String> params = new HashMap<>();
        params.put("client", "APP");
        params.put("sessid", sessId.toString());
        params.put("lc", Locale.getDefault().toString());
        params.put("trunc", Integer.toString(160));
        params.put("filter", "commercialName=" + Build.MODEL);
        String androidVersion = Build.VERSION.RELEASE;
        // The androidVersion key is left out entirely when the release string is null or empty,
        // rather than sent blank.
        if (!TextUtils.isEmpty(androidVersion)) {
            params.put("androidVersion", androidVersion);
        }
        return params;
    }
}
