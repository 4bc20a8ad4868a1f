/*
 * Passes requests straight through to the field-injected XperiaTestFailApi, which must be set
 * before getXperiaFailHints is called. The request runs only once the caller subscribes.
 */
package com.velnenor.support.fragment.testfail

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class XperiaTestFailRepository @Inject constructor() {

    @Inject
    lateinit var mXperiaTestFailApi: XperiaTestFailApi

    fun getXperiaFailHints(language: String): Single<XperiaTestFailResponseBody> {
        return mXperiaTestFailApi.getAdvertisement(language)
    }
}
