/*
 * Runs a torch check on the back camera flash and records an automatic result, leaving a manual
 * verdict to the evaluation buttons. On resume it finds the first back-facing camera with a flash
 * and registers TorchCallback. When that callback sees the torch reported off, it asks for the
 * torch on. Once the torch reports on, it records OK and unregisters itself. Pause unregisters the
 * callback and switches the torch off. Any camera error along the way goes to failTest. Without
 * the flash system feature, both steps call FlashlightManager instead.
 */
package com.velnenor.diagnostics.tests.impl

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import com.velnenor.diagnostics.tests.AbstractTest
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.diagnostics.tests.TestResultCode
import com.velnenor.diagnostics.utilities.FlashlightManager
import com.velnenor.support.R
import com.velnenor.support.databinding.TestPhoneBinding
import com.velnenor.support.util.InDeviceLog

/**
 * The Flash light test implementation.
 *
 */

class FlashLightTest(
    binding: TestPhoneBinding,
    parent: Activity,
    testInfo: TestData
) : AbstractTest(parent, binding, testInfo) {

  /**
   * Set again on every turnOnFlash; while null, turnOffFlash skips setTorchMode and the callback
   * ignores every report.
   */
  private var backFacingCameraId: String? = null
  /**
   * Read once at construction and used by both turnOnFlash and turnOffFlash to choose the camera2
   * torch path or FlashlightManager.
   */
  private val isFlashAvailable = parent.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
  /**
   * A single instance, so each unregister call removes the same object that was registered.
   */
  private val torchCallback: TorchCallback = TorchCallback()

  /**
   * Construction throws NoCameraManagerException if the service is absent or is not a
   * CameraManager.
   */
  private val cameraManager: CameraManager = parent.getSystemService(Context.CAMERA_SERVICE) as? CameraManager
      ?: throw NoCameraManagerException

  override fun getTestContentViewResourceId() = R.layout.test_default

  override fun bindView(rootView: View, testView: View) {
    super.bindView(rootView, testView)

    val mTestTypeImage = rootView.findViewById<ImageView>(R.id.testTypeImage)
    val surfaceView: SurfaceView = rootView.findViewById(R.id.surfaceview)
    mTestTypeImage.setImageResource(R.drawable.ic_flashlight_image)
    surfaceView.visibility = View.VISIBLE

    // Shown so the user can give the manual verdict on whether the light came on.
    mEvaluationButtonBar.visibility = View.VISIBLE

    mTextBody.setText(R.string.flash_torch_test_question)
    mTestTypeImage.contentDescription = context.getString(R.string.talk_back_flash_image)
  }

  override fun resume() {
    super.resume()
    // Paired with pause, so the torch is requested each time the test becomes visible and released
    // when it leaves.
    turnOnFlash()
  }

  override fun pause() {
    super.pause()
    turnOffFlash()
  }

  override fun getFinalAutoResult(): TestResultCode = mAutoResult

  /**
   * A manual result still at NA is reported as NS; any other manual code passes through unchanged.
   */
  override fun getFinalManualResult(): TestResultCode =
    if (mManualTestResultCode == TestResultCode.NA) {
      TestResultCode.NS
    } else {
      mManualTestResultCode
    }

  private fun turnOnFlash() {
    if (isFlashAvailable) {
      try {
        // Looked up again on each resume rather than cached from construction.
        backFacingCameraId = getBackFacingCameraId()
        // If no camera matches, the callback is never registered and the test fails with
        // NoBackFacingCameraException.
        backFacingCameraId?.let {
          // A null handler delivers callbacks on the calling thread's looper; the torch is
          // switched on only from TorchCallback.
          cameraManager.registerTorchCallback(torchCallback, null)
        } ?: failTest(NoBackFacingCameraException)
      } catch (exception: CameraAccessException) {
        failTest(exception)
      } catch (exception: IllegalArgumentException) {
        failTest(exception)
      }
    } else {
      FlashlightManager.setFlashlight(true)
      logFlashDoesNotExist()
    }
  }

  private fun turnOffFlash() {
    if (isFlashAvailable) {
      try {
        // Unregistering before switching the torch off matters: otherwise the callback would see
        // the torch reported off and turn it back on.
        cameraManager.unregisterTorchCallback(torchCallback)
        backFacingCameraId?.let { cameraManager.setTorchMode(it, false) }
      } catch (e: IllegalArgumentException) {
        logTurnOffFlashFailed(e)
      } catch (e: CameraAccessException) {
        logTurnOffFlashFailed(e)
      } catch (e: SecurityException) {
        logTurnOffFlashFailed(e)
      }
    } else {
      FlashlightManager.setFlashlight(false)
      logFlashDoesNotExist()
    }
  }

  /**
   * Returns camera name of the first camera on the device with flash light and
   * back facing camera. Returns null if no such camera exists.
   */
  private fun getBackFacingCameraId(): String? {
    // Cameras are checked in cameraIdList order, and the first match wins.
    for (id in cameraManager.cameraIdList) {
      val characteristics = cameraManager.getCameraCharacteristics(id)
      val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
      // A missing flash key counts as no flash, so that camera is skipped.
      val flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false
      if (facing == CameraCharacteristics.LENS_FACING_BACK && flashAvailable) {
        return id
      }
    }
    return null
  }

  private fun logTurnOffFlashFailed(exception: Exception) {
    InDeviceLog.d("Turn off failed", exception)
  }

  private fun logFlashDoesNotExist() {
    InDeviceLog.v("Camera flash does not exist")
  }

  private inner class TorchCallback : CameraManager.TorchCallback() {
    override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
      super.onTorchModeChanged(cameraId, enabled)
      // Reports for other cameras are ignored. The callback switches the chosen camera's torch on
      // and unregisters once the torch reports on, so later torch changes are not observed.
      if (cameraId == backFacingCameraId) {
        if (!enabled) {
          try {
            // The resulting report with enabled true reaches the else branch below.
            cameraManager.setTorchMode(cameraId, true)
          } catch (exception: CameraAccessException) {
            failTest(exception)
          } catch (exception: IllegalArgumentException) {
            failTest(exception)
          } catch (exception: SecurityException) {
            failTest(exception)
          }
        } else {
          // The torch is on, so the test passes automatically.
          mAutoResult = TestResultCode.OK
          // Removing the callback here means a later switch-off in turnOffFlash only calls
          // unregister again.
          cameraManager.unregisterTorchCallback(this)
        }
      }
    }
  }

  /**
   * Records FAIL, then clicks the fail button as if the user had pressed it.
   */
  private fun failTest(exception: Exception) {
    InDeviceLog.d("Failing test", exception)
    this.mAutoResult = TestResultCode.FAIL
    mFailButton.callOnClick()
  }

  /**
   * Declared as objects, so a single instance is reused for every failure it reports.
   */
  private object NoBackFacingCameraException : IllegalStateException("No back facing camera")
  private object NoCameraManagerException : IllegalStateException("Camera manager wasn't available")
}
