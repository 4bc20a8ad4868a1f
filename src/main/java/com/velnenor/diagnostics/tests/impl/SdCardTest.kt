/*
 * Runs an SD card check as one diagnostic test screen, with the work and screen states supplied by
 * a view model scoped to the hosting fragment. bindView finds the views, wires the Done and Learn
 * more buttons, starts the view model, and then subscribes to two streams. The view state stream
 * drives the header, message, storage chart, image or animation, button visibility and
 * keep-screen-on. The result stream stores the result and maps it to an automatic result code and
 * misc data, and that stored result also decides how Done is handled.
 */
package com.velnenor.diagnostics.tests.impl

import android.app.Activity
import android.provider.Settings
import android.text.format.Formatter
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.velnenor.diagnostics.tests.AbstractTest
import com.velnenor.diagnostics.tests.LaunchDeviceSettingsOnClickListener
import com.velnenor.diagnostics.tests.Misc
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.diagnostics.tests.TestResultCode
import com.velnenor.diagnostics.tests.sdcardtest.test.SdCardSpace
import com.velnenor.diagnostics.tests.sdcardtest.test.SdCardTestResult
import com.velnenor.diagnostics.tests.sdcardtest.view.SdCardTestViewData
import com.velnenor.diagnostics.tests.sdcardtest.view.SdCardTestViewModel
import com.velnenor.diagnostics.tests.sdcardtest.view.SdCardTestViewModelFactory
import com.velnenor.support.R
import com.velnenor.support.databinding.TestPhoneBinding
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.util.getParentFragment
import com.velnenor.support.views.widget.CircularIndicator
import com.velnenor.support.views.widget.IndicatorAnimator

class SdCardTest(binding: TestPhoneBinding, parent: Activity, testData: TestData) : AbstractTest(parent, binding,
    testData) {

  /**
   * Resolved from the activity so the view model and the observers below can use this fragment and
   * its view lifecycle.
   */
  private val fragment = getParentFragment(parent)

  /**
   * Lazy delegate, so the view model is first created at the onViewCreated call in bindView and is
   * shared with anything else asking this fragment for the same type.
   */
  private val viewModel by fragment.viewModels<SdCardTestViewModel> { SdCardTestViewModelFactory(context) }

  private lateinit var testDoneButtonBar: View
  private lateinit var testLearnMoreButton: View
  private lateinit var image: ImageView
  private lateinit var sdCardSpaceChart: View
  private lateinit var animationView: LottieAnimationView

  /**
   * Stays null until the first result arrives; while null, getFinalAutoResult reports NS and Done
   * is handled as a fail.
   */
  private var testResult: SdCardTestResult? = null

  override fun bindView(rootView: View, testView: View) {
    super.bindView(rootView, testView)

    image = rootView.findViewById(R.id.testTypeImage)
    testDoneButtonBar = rootView.findViewById(R.id.testDoneButtonBar)
    testLearnMoreButton = rootView.findViewById(R.id.buttonTestLearnMore)
    sdCardSpaceChart = rootView.findViewById(R.id.sd_card_usage_chart)
    animationView = rootView.findViewById(R.id.animation_view)

    // Routes to the pass handler only when a result exists and passed; a missing or failed result
    // goes to the fail handler.
    mDoneButton.setOnClickListener {
      super.handleClick(
          if (testResult != null && testResult!!.passed()) {
            mPassButton
          } else {
            mFailButton
          }
      )
    }

    testLearnMoreButton.setOnClickListener {
      FirebaseHelper.getInstance().logEvent("sdcard_survey")
      super.navigateToLeanMorePage()
    }

    // Hidden because the outcome comes from the measured result, not from a user verdict.
    mEvaluationButtonBar.visibility = View.GONE

    // The view model is started before the observers are attached; both observers use the
    // fragment's view lifecycle owner, so they stop when that view is destroyed.
    viewModel.onViewCreated()

    initObservers()
  }

  override fun tearDown() {
    // Released before base teardown so a keep-screen-on request from the last view state does not
    // outlive the test.
    mTestScreenConfigurator.releaseKeepScreenOn()
    super.tearDown()
  }

  override fun getFinalAutoResult(): TestResultCode {
    return if (testResult == null) TestResultCode.NS else mAutoResult
  }

  override fun getFinalManualResult(): TestResultCode {
    // Always NA because this test records no manual verdict.
    return TestResultCode.NA
  }

  override fun getTestContentViewResourceId(): Int {
    return R.layout.test_default
  }

  private fun initObservers() {
    viewModel.viewState.observe(fragment.viewLifecycleOwner, ::renderViewState)
    viewModel.testResult.observe(fragment.viewLifecycleOwner, ::handleTestResult)
  }

  /**
   * passed() is checked first, so a result reaches the NOT_ENOUGH_SPACE branch (NA) only if it did
   * not pass; every other non-passing result maps to FAIL.
   */
  private fun handleTestResult(result: SdCardTestResult) {
    testResult = result
    setResultDetails(result.resultDetails)
    val miscData = mutableListOf<Misc>()
    if (result.passed()) {
      mAutoResult = TestResultCode.OK
      miscData.add(Misc(context.getString(R.string.sd_card_test_success_result), result.toString()))
      val speed = result.speed
      // Speed is optional; when it is null, only the result name is recorded.
      if (speed != null) {
        miscData.add(Misc(context.getString(R.string.sd_card_test_success), speed.mbPerSecond))
      }
    } else if (result == SdCardTestResult.NOT_ENOUGH_SPACE) {
      mAutoResult = TestResultCode.NA
      miscData.add(Misc(context.getString(R.string.sd_card_test_not_applicable), result.toString()))
    } else {
      mAutoResult = TestResultCode.FAIL
      miscData.add(Misc(context.getString(R.string.sd_card_test_failure), result.toString()))
    }
    setMiscData(miscData)
  }

  private fun renderViewState(viewState: SdCardTestViewData) {
    mTextHeader.text = context.getString(viewState.title)
    renderMessage(viewState.subtitle)
    renderSdCardSpace(viewState.sdCardSpace)
    // Image is rendered before animation, so if both are set the animation wins and the image ends
    // up GONE; with an image and no animation, the animation view is INVISIBLE.
    renderImage(if (InDeviceUtils.isInDarkMode(context)) viewState.imageDark else viewState.imageLight)
    renderAnimation(if (InDeviceUtils.isInDarkMode(context)) viewState.animationDark else viewState.animationLight)

    testDoneButtonBar.visibility = if (viewState.doneButtonVisible) View.VISIBLE else View.GONE
    testLearnMoreButton.visibility = if (viewState.learnMoreButtonVisible) View.VISIBLE else View.GONE
    if (viewState.shouldKeepScreenOn) mTestScreenConfigurator.requestKeepScreenOn() else
      mTestScreenConfigurator.releaseKeepScreenOn()
  }

  private fun renderImage(image: Int?) {
    if (image != null) {
      this.image.setImageResource(image)
      this.image.visibility = View.VISIBLE
      animationView.visibility = View.GONE
    } else {
      // INVISIBLE keeps the image's layout space reserved.
      this.image.visibility = View.INVISIBLE
    }
  }

  private fun renderAnimation(resId: Int?) {
    if (resId != null) {
      animationView.setAnimation(resId)
      image.visibility = View.GONE
      animationView.visibility = View.VISIBLE
      // Loops until a later view state replaces or hides it.
      animationView.repeatCount = LottieDrawable.INFINITE
      animationView.playAnimation()
    } else {
      animationView.visibility = View.INVISIBLE
    }
  }

  private fun renderSdCardSpace(sdCardSpace: SdCardSpace?) {
    // Local copy lets the null check smart-cast the context; with no space data the chart keeps
    // whatever visibility it had.
    val context = context
    if (sdCardSpace != null && context != null) {
      val header: TextView = sdCardSpaceChart.findViewById(R.id.header)
      val subheader: TextView = sdCardSpaceChart.findViewById(R.id.subheader)
      val chartIndicator: CircularIndicator = sdCardSpaceChart.findViewById(R.id.indicator)
      sdCardSpaceChart.visibility = View.VISIBLE
      header.text = Formatter.formatFileSize(context, sdCardSpace.usedBytes)
      subheader.text = context.getString(R.string.test_sd_card_storage_capacity, Formatter.formatFileSize(context,
          sdCardSpace.totalBytes))
      chartIndicator.warn(sdCardSpace.hasLowStorage)
      // A new animator is built per render and drives the ring to the used ratio.
      val indicatorAnimator = IndicatorAnimator()
      indicatorAnimator.chartIndicatorValue(sdCardSpace.spaceUsedRatio)
      indicatorAnimator.attachAnimatable(chartIndicator)
    }
  }

  private fun renderMessage(message: Int) {
    // Lets the link in the HTML message respond to taps; the listener opens the internal storage
    // settings screen.
    mTextBody.movementMethod = LinkMovementMethod.getInstance()
    InDeviceUtils.setTextViewHtml(
        mTextBody,
        context.getString(message),
        LaunchDeviceSettingsOnClickListener(Settings.ACTION_INTERNAL_STORAGE_SETTINGS),
        mTextBody.currentTextColor, true
    )
  }
}
