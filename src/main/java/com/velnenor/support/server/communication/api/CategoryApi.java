/*
 * Retrofit interface with one GET for categories; every map entry becomes a query parameter, and
 * the parsed result arrives as a single emission or an error.
 */
package com.velnenor.support.server.communication.api;

import com.velnenor.support.datamodel.Categories;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CategoryApi {

    @GET("/skipper/api/content/category/")
    Single<Categories> getCategories(@QueryMap Map<String,String> queryMap);

}
