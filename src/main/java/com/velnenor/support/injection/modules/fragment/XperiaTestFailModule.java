/*
 * Wires the test-fail client for fragment-scoped components: a URL from string resources becomes
 * the base of a Retrofit built from the injected builder, which then creates the test-fail API. A
 * dedicated qualifier keeps this URL and Retrofit apart from other bindings of the same types.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;

import com.velnenor.support.R;
import com.velnenor.support.fragment.testfail.XperiaTestFailApi;
import com.velnenor.support.injection.scopes.PerFragment;
import com.velnenor.support.injection.scopes.XperiaTestFail;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class XperiaTestFailModule {

  @Provides
  @XperiaTestFail
  @PerFragment
  public String providesXperiaTestFailURL(Context ctx) {
    return ctx.getString(R.string.url_xperia_test_fail);
  }

  @Provides
  @XperiaTestFail
  @PerFragment
  public Retrofit providesXperiaTestFailRetrofit(@XperiaTestFail String url, Retrofit.Builder builder) {
    return builder.baseUrl(url).build();
  }

  @Provides
  @PerFragment
  public XperiaTestFailApi providesXperiaTestFailApi(@XperiaTestFail Retrofit retrofit) {
    return retrofit.create(XperiaTestFailApi.class);
  }
}
