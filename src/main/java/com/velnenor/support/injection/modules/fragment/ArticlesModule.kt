package com.velnenor.support.injection.modules.fragment

import android.content.Context
import com.velnenor.support.R
import com.velnenor.support.injection.scopes.Articles
import com.velnenor.support.injection.scopes.PerFragment
import com.velnenor.support.server.communication.api.ArticlesApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * The Articles module provides articles related classes.
 */
@Module
class ArticlesModule {

    /**
     * This will always return the base url for articles.
     */
    @Articles
    @PerFragment
    @Provides
    fun providesArticlesURL(context: Context): String {
        // The resource string must end in a slash, because Retrofit rejects a base URL whose path
        // does not.
        return context.getString(R.string.url_articles)
    }

    /**
     * Provides a Retrofit instance.
     */
    @Articles
    @PerFragment
    @Provides
    fun providesArticleRetrofit(@Articles url: String, builder: Retrofit.Builder) =
        builder.baseUrl(url).build()

    /**
     * Unqualified, so this is the only ArticlesApi binding; it reuses the fragment-scoped Retrofit
     * above.
     */
    @PerFragment
    @Provides
    fun providesArticlesApi(@Articles retrofit: Retrofit) =
        retrofit.create(ArticlesApi::class.java)
}
