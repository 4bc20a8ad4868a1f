/*
 * Retrofit interface whose single GET has no fixed path, so the caller's url argument is the whole
 * request address.
 */
package com.velnenor.support.server.communication.api;

import com.velnenor.support.server.communication.data.CategoryDocumentList;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface CategoryDocumentApi {

    @GET
    Single<CategoryDocumentList> getCategoryDocuments(@Url String url);
}
