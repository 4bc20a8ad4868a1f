/*
 * Builds the contact-us client chain. A URL string read from resources becomes the base URL of a
 * Retrofit, and that Retrofit creates the ContactUsApi. A separate method assembles request
 * parameters. The @Contact qualifier links each step to the next, so the String and Retrofit
 * injected are the @Contact bindings and not other Strings or Retrofits in the graph.
 */
package com.velnenor.support.injection.modules.service;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.R;
import com.velnenor.support.injection.scopes.Contact;
import com.velnenor.support.server.communication.api.ContactUsApi;

import dagger.Provides;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Dagger module for the contact us service. Requires Contact scope.
 */
@dagger.Module
public class ContactModule {

    @Contact
    @Provides
    String providesContactUsURL(Context ctx) {
        return ctx.getString(R.string.url_contact_us);
    }

    @Contact
    @Provides
    public Retrofit providesContactRetrofit(@Contact String contactUrl, Retrofit.Builder retrofitBuilder) {
        return retrofitBuilder.baseUrl(contactUrl).build();
    }

    @Provides
    public ContactUsApi providesContactUs(@Contact Retrofit retrofit) {
        return retrofit.create(ContactUsApi.class);
    }

    @Contact
    @Provides
    public Map<String, String> providesContactParams(InDeviceSettings settings) {
        Map<String, String> params = new HashMap<>();
        params.put("locale", Locale.getDefault().toString());
        String mcc = settings.getMcc();
        // The mcc key is added only when the value is non-null and non-empty, so readers of the
        // map must allow for it being absent.
        if (!TextUtils.isEmpty(mcc)) {
            params.put("mcc", mcc);
        }
        params.put("commercialName", Build.MODEL);
        params.put("helpAppVersion", "8.5.4");
        return params;
    }
}
