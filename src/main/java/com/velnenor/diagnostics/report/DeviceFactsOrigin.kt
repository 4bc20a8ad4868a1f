package com.velnenor.diagnostics.report

import com.velnenor.support.util.length

/**
 * Represents the origin of a device facts report.
 *
 * A device facts report can be triggered in various ways.
 * This class is used to identify the origin of a device facts report.
 */
sealed class DeviceFactsOrigin(
    val name: String,
) {
    companion object {
        private const val FEEDBACK_REFERENCE_DIGIT_COUNT = 6

        /**
         * Null, OnceEveryTenDays and AppStartOrBrowse are not prioritized.
         */
        @JvmStatic
        fun isPrioritizedOrigin(origin: DeviceFactsOrigin?): Boolean =
            origin is ContactUs || origin is Athena || origin is SendFeedbackNoReference || origin is SendFeedbackReference

        @JvmStatic
        fun getOriginFromNameAndReference(
            originName: String?,
            reference: Int?,
        ): DeviceFactsOrigin? =
            when (originName) {
                OnceEveryTenDays.name -> OnceEveryTenDays
                AppStartOrBrowse.name -> AppStartOrBrowse
                ContactUs.name -> ContactUs
                Athena.name -> Athena
                SendFeedbackNoReference.name -> SendFeedbackNoReference
                // SendFeedbackReference is a class, so a throwaway instance supplies its name. A
                // match yields an origin only for a reference that passes isFeedbackReference,
                // otherwise null.
                SendFeedbackReference(0).name -> getSendFeedbackReferenceIfReference(reference)
                else -> null
            }

        /**
         * Both strings must parse as Int, otherwise the result is SendFeedbackNoReference. The
         * returned origin depends only on feedbackSupport.
         */
        @JvmStatic
        fun getFeedbackOrigin(
            feedback: String,
            feedbackSupport: String,
        ): DeviceFactsOrigin =
            try {
                // The result of this call is discarded. Only its toInt() has an effect: a
                // non-numeric feedback throws here.
                getFeedbackOrigin(feedback.toInt())
                getFeedbackOrigin(feedbackSupport.toInt())
            } catch (e: NumberFormatException) {
                SendFeedbackNoReference
            }

        private fun getFeedbackOrigin(reference: Int): DeviceFactsOrigin =
            when {
                isFeedbackReference(reference) -> SendFeedbackReference(reference)
                else -> SendFeedbackNoReference
            }

        /**
         * Null never counts as a reference. Otherwise length() must equal
         * FEEDBACK_REFERENCE_DIGIT_COUNT.
         */
        private fun isFeedbackReference(feedbackAsInt: Int?): Boolean = feedbackAsInt != null && FEEDBACK_REFERENCE_DIGIT_COUNT == feedbackAsInt.length()

        private fun getSendFeedbackReferenceIfReference(reference: Int?): DeviceFactsOrigin? =
            when {
                // isFeedbackReference has already rejected null, so the !! cannot throw.
                isFeedbackReference(reference) -> SendFeedbackReference(reference!!)
                else -> null
            }
    }

    /**
     * A device facts report that is collected once every ten days.
     */
    object OnceEveryTenDays : DeviceFactsOrigin("once_every_ten_days")

    /**
     * A device facts report that is triggered when the app is started or browsed.
     */
    object AppStartOrBrowse : DeviceFactsOrigin("app_start_or_browse")

    /**
     * A device facts report that is triggered from the <Contact Us> view
     * */
    object ContactUs : DeviceFactsOrigin("contact_us")

    /**
     * A device facts report that is triggered from Athena
     */
    object Athena : DeviceFactsOrigin("athena")

    /**
     * A device facts report that is triggered from e.g. <Send Feedback> view but the report contains no reference.
     */
    object SendFeedbackNoReference : DeviceFactsOrigin("send_feedback_no_reference")

    /**
     * A device facts report that is triggered from e.g. <Send Feedback> view and the report contains reference.
     */
    data class SendFeedbackReference(
        val reference: Int,
    ) : DeviceFactsOrigin("send_feedback_reference")
}
