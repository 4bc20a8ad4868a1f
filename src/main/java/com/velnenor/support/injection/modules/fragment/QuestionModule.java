/*
 * Builds the questions API client in three chained bindings: a base URL read from a string
 * resource, a Retrofit instance aimed at that URL, and a QuestionsApi proxy created from that
 * Retrofit.
 */
package com.velnenor.support.injection.modules.fragment;

import android.content.Context;

import com.velnenor.support.R;
import com.velnenor.support.injection.scopes.PerApplication;
import com.velnenor.support.injection.scopes.Question;
import com.velnenor.support.server.communication.api.QuestionsApi;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class QuestionModule {

    @PerApplication
    @Question
    @Provides
    String providesQuestionsURL(Context ctx) {
        return ctx.getString(R.string.url_report_extras);
    }

    @PerApplication
    @Question
    @Provides
    Retrofit providesQuestionsRetrofit(@Question String baseUrl, Retrofit.Builder builder) {
        // Retrofit rejects a base URL that is malformed or whose path does not end in a slash, so
        // the resource string must follow that rule.
        return builder.baseUrl(baseUrl).build();
    }

    @PerApplication
    @Provides
    QuestionsApi providesQuestions(@Question Retrofit retrofit) {
        return retrofit.create(QuestionsApi.class);
    }

}
