/*
 * Binds the fragment-level skipper clients. One base URL from the url_skipper_v2 resource feeds
 * four qualified Retrofit instances (CategoryDocument, Category, Suggest, EtmArticle), and each
 * becomes its own API proxy. The category, article and suggestion query maps all start from
 * getSkipperParameters, which builds a new map per call so each binding can add keys without
 * affecting the others. The static ETM map is built separately and carries no session id.
 * Qualifier annotations keep apart the bindings that share a type.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.R;
import com.velnenor.support.injection.scopes.Article;
import com.velnenor.support.injection.scopes.Category;
import com.velnenor.support.injection.scopes.CategoryDocument;
import com.velnenor.support.injection.scopes.EtmArticle;
import com.velnenor.support.injection.scopes.PerFragment;
import com.velnenor.support.injection.scopes.SkipperEtmParams;
import com.velnenor.support.injection.scopes.SkipperV2;
import com.velnenor.support.injection.scopes.Suggest;
import com.velnenor.support.server.communication.api.CategoryApi;
import com.velnenor.support.server.communication.api.CategoryDocumentApi;
import com.velnenor.support.server.communication.api.SearchSuggestionsApi;
import com.velnenor.support.server.communication.api.SkipperApi;

import dagger.Provides;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import retrofit2.Retrofit;

@dagger.Module
public class SkipperModule {

    @PerFragment
    @SkipperV2
    @Provides
    public String providesSkipperV2URL(Context context) {
        // Reads the same string resource as SearchModule's search URL.
        return context.getString(R.string.url_skipper_v2);
    }

    @CategoryDocument
    @PerFragment
    @Provides
    public Retrofit providesCategoryDocumentRetrofit(@SkipperV2 String baseUrl,
                                              Retrofit.Builder builder) {
        // Each of the four Retrofit bindings applies this same URL to the injected builder, so
        // changing the resource moves all of them together.
        return builder.baseUrl(baseUrl).build();
    }

    @PerFragment
    @Provides
    public CategoryDocumentApi providesCategoryDocumentApi(@CategoryDocument Retrofit retrofit) {
        return retrofit.create(CategoryDocumentApi.class);
    }

    @Category
    @PerFragment
    @Provides
    public Retrofit providesCategoryRetrofit(@SkipperV2 String baseUrl,
                                                     Retrofit.Builder builder) {
        return builder.baseUrl(baseUrl).build();
    }

    @PerFragment
    @Provides
    public CategoryApi providesCategoryApi(@Category Retrofit retrofit) {
        return retrofit.create(CategoryApi.class);
    }

    @Category
    @PerFragment
    @Provides
    public Map<String, String> providesCategoryParams(UUID sessId) {
        // Adds sources=ALL to the base keys, giving six entries: client, lc, sessid, trunc, model
        // and sources.
        Map<String, String> params = getSkipperParameters(sessId);
        params.put("sources", "ALL");
        return params;
    }

    @Article
    @PerFragment
    @Provides
    public Map<String, String> providesArticleParams(UUID sessId) {
        Map<String, String> params = getSkipperParameters(sessId);
        String androidVersion = Build.VERSION.RELEASE;
        String commercialName = Build.MODEL;
        // The whole meta value is percent-encoded as one string, so model Pixel 7 with release 14
        // becomes commercialName%3DPixel%207%3BandroidVersion%3D14.
        params.put("meta", Uri.encode("commercialName=" + commercialName + ";androidVersion=" + androidVersion));
        params.put("idType", "original");
        return params;
    }

    @PerFragment
    @Suggest
    @Provides
    public Retrofit providesSearchSuggestionsRetrofit(@SkipperV2 String baseUrl,
                                                              Retrofit.Builder builder) {
        return builder.baseUrl(baseUrl).build();
    }

    @PerFragment
    @Provides
    public SearchSuggestionsApi providesSearchSuggestionsApi(@Suggest Retrofit retrofit) {
        return retrofit.create(SearchSuggestionsApi.class);
    }

    @PerFragment
    @Suggest
    @Provides
    public Map<String,String> providesSearchSuggestionsParams(InDeviceSettings settings,
                                                              UUID sessId) {
        // Yields the same keys and values as providesCategoryParams.
        Map<String, String> params = getSkipperParameters(sessId);
        params.put("sources", "ALL");
        return params;
    }

    @PerFragment
    @Provides
    public SkipperApi providesEtmArticles(@EtmArticle Retrofit retrofit) {
        return retrofit.create(SkipperApi.class);
    }

    @EtmArticle
    @PerFragment
    @Provides
    Retrofit providesEtmRetrofit(@SkipperV2 String baseUrl,
                                                       Retrofit.Builder builder) {
        return builder.baseUrl(baseUrl).build();
    }

    /**
     * Returns a new mutable HashMap each time, so one caller's put calls never reach another
     * binding's map. trunc is the string 160, and lc is the default locale's toString, such as
     * en_US.
     */
    private Map<String, String> getSkipperParameters(UUID sessId) {
        Map<String, String> params = new HashMap<>();
        params.put("client", "APP");
        params.put("lc", Locale.getDefault().toString());
        params.put("sessid", sessId.toString());
        params.put("trunc", Integer.toString(160));
        params.put("model", Build.MODEL);
        return params;
    }

    @SkipperEtmParams
    @Provides
    public static Map<String, String> getSkipperEtmParams() {
        Map<String, String> params = new HashMap<>();
        params.put("client", "APP");
        params.put("lc", Locale.getDefault().toString());
        params.put("types", "ARTICLE");
        params.put("androidVersion", Uri.encode(Build.VERSION.RELEASE));
        params.put("commercialName", Uri.encode(Build.MODEL));

        return params;
    }
}
