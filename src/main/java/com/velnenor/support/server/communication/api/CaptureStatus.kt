/*
 * Wraps a capture status string; the factories build the uploading, uploaded and failed values,
 * while the start value is used only for comparison.
 */
package com.velnenor.support.server.communication.api

data class CaptureStatus(val status: String) {
    /**
     * True for any status other than START, including the three upload states and any unknown
     * string.
     */
    fun isNotStart():Boolean = status != START_STATUS

    companion object {
        private const val START_STATUS = "START"
        private const val UPLOADING_STATUS = "UPLOADING"
        private const val UPLOADED_STATUS = "UPLOADED"
        private const val UPLOAD_FAILED_STATUS = "FAILED"

        fun createUploading(): CaptureStatus = CaptureStatus(UPLOADING_STATUS)
        fun createUploaded(): CaptureStatus = CaptureStatus(UPLOADED_STATUS)
        fun createFailed(): CaptureStatus = CaptureStatus(UPLOAD_FAILED_STATUS)

    }
}
