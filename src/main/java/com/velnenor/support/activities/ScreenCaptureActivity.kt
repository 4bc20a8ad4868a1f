/*
 * Asks the user for screen capture consent through the system MediaProjection prompt and passes
 * the outcome to ScreenCaptureService. onCreate starts the prompt. onActivityResult reads the
 * session id from the intent that launched this activity and sends the service an accept, start or
 * reject intent. Once any result arrives, the activity finishes.
 */
package com.velnenor.support.activities

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionConfig
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import com.velnenor.support.service.ScreenCaptureService
import com.velnenor.support.util.isPrivilegedApp

/**
 * Requests screen capture permission and forwards the result to [ScreenCaptureService].
 */
class ScreenCaptureActivity : TransparentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 34 the prompt is built from a config for the default display. Older releases
        // use the plain capture intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startActivityForResult(createScreenCaptureIntent(this), REQUEST_CODE)
        } else {
            val projectionManager = getSystemService(MediaProjectionManager::class.java)
            val captureIntent = projectionManager.createScreenCaptureIntent()
            startActivityForResult(captureIntent, REQUEST_CODE)
        }
    }

    @TargetApi(34)
    private fun createScreenCaptureIntent(context: Context): Intent {
        val projectionManager =
            context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val config = MediaProjectionConfig.createConfigForDefaultDisplay()
        return projectionManager.createScreenCaptureIntent(config)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        if (requestCode == REQUEST_CODE) {
            // If the launching intent carries no session id, the service is not contacted, but the
            // activity still finishes below.
            ScreenCaptureService.getSessionIdFromScreenCaptureActivityIntent(intent)?.let {
                if (resultCode == RESULT_OK) {
                    handleAccepted(it, resultData)
                } else {
                    handleDeclined(it)
                }
            }
        }

        // Any result ends the activity, including results for other request codes.
        finish()
    }

    private fun handleAccepted(sessionId: String, resultData: Intent?) {
        // Android 11 and older get the accept intent, and newer releases get the start intent.
        // Both forward the projection result data.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            startService(ScreenCaptureService.createAcceptSessionIntent(this, sessionId, resultData))
        } else {
            startService(ScreenCaptureService.createStartSessionIntent(this, sessionId, resultData))
        }
    }

    private fun handleDeclined(sessionId: String) {
        // A decline is only reported to the service when isPrivilegedApp returns false.
        if (!isPrivilegedApp(this)) {
            startService(ScreenCaptureService.createRejectSessionIntent(this, sessionId))
        }
    }

    companion object {
        /**
         * Identifies the consent prompt's result in onActivityResult.
         */
        private const val REQUEST_CODE = 3734
    }
}
