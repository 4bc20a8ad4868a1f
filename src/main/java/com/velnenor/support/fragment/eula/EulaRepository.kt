/*
 * Passes EULA submissions straight to the field-injected EulaApi; eulaApi must be injected before
 * submitEula is called.
 */
package com.velnenor.support.fragment.eula

import io.reactivex.Completable
import javax.inject.Inject

class EulaRepository @Inject constructor() {

    @Inject
    lateinit var eulaApi: EulaApi

    fun submitEula(submitEulaRequest: SubmitEulaRequest): Completable =
        eulaApi.submitEula(submitEulaRequest)
}
