/*
 * Runs a display check inside a diagnostics flow. A view model scoped to the enclosing fragment
 * emits Info, Test and Evaluation states, and each state re-lays out the shared test views. The
 * Next button starts the timeout timer and asks the view model to advance; while the button bar is
 * hidden, a tap on the root view advances instead. Test states switch the activity to fullscreen
 * and paint both the root view and the window's decor view with the state's color, while Info and
 * Evaluation leave fullscreen. Maximum brightness and keep-screen-on are held only between resume
 * and pause.
 */
package com.velnenor.diagnostics.tests.impl

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.velnenor.diagnostics.tests.AbstractTest
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.diagnostics.tests.TestResultCode
import com.velnenor.diagnostics.tests.display.DisplayTestViewModel
import com.velnenor.diagnostics.tests.display.DisplayTestViewState
import com.velnenor.support.R
import com.velnenor.support.activities.InDeviceMainActivity
import com.velnenor.support.databinding.TestPhoneBinding
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.getParentFragment

class DisplayTest(
        binding: TestPhoneBinding,
        parent: Activity,
        testData: TestData
) : AbstractTest(parent, binding, testData) {

    private val fragment: Fragment = getParentFragment(parent)
    /**
     * Scoped to the enclosing fragment, so the view model and its state live as long as that
     * fragment, not as long as this test object.
     */
    private val viewModel: DisplayTestViewModel by fragment.viewModels()
    private lateinit var fragmentView: View
    private lateinit var imageView: ImageView
    private lateinit var animationView: LottieAnimationView
    /**
     * Guards showFullscreen and hideFullscreen so that setFullScreen runs only on a real change,
     * and the decor color is reset only when actually leaving fullscreen.
     */
    private var isFullscreen = false

    override fun getTestContentViewResourceId() = R.layout.test_default
    override fun showPreTestInstructions() = true

    override fun bindView(rootView: View, testView: View) {
        super.bindView(rootView, testView)
        fragmentView = rootView
        imageView = rootView.findViewById(R.id.testTypeImage)
        animationView = rootView.findViewById(R.id.animation_view)

        imageView.setImageResource(R.drawable.ic_screen_test)
        imageView.contentDescription = context.getString(R.string.talk_back_display_image)

        mNextButton.setOnClickListener(this)
        fragmentView.setOnClickListener(this)
        viewModel.onBindView()

        // Observers are attached only after the lateinit views are assigned, because every render
        // method reads them.
        setupObservers()
    }

    override fun resume() {
        super.resume()
        // Brightness and keep-screen-on are requested here and released in pause, so they never
        // outlast the visible test.
        requestScreenLock(true)
    }

    override fun pause() {
        requestScreenLock(false)
        super.pause()
    }

    override fun tearDown() {
        // Leaves fullscreen and restores the decor color before teardown, so a test color is not
        // left on the activity window.
        hideFullscreen()
        super.tearDown()
    }

    override fun getFinalAutoResult(): TestResultCode {
        return mAutoResult
    }

    override fun getFinalManualResult(): TestResultCode {
        // Any manual code for which isNotOkNorFail is true is reported as NS; otherwise the stored
        // code is returned unchanged.
        return if (mManualTestResultCode.isNotOkNorFail()) TestResultCode.NS
        else mManualTestResultCode!!
    }

    override fun handleClick(view: View) {
        // Clicks that arrive while the test is not resumed are ignored.
        if (!mIsResumed) return
        if (view.id == R.id.buttonTestNext) {
            FirebaseHelper.getInstance().logEvent("Click", "test_next_step")
            // Each Next click records a new start time and restarts the timer with the test's
            // timeout before advancing the view model.
            mTestStartTime = System.currentTimeMillis()
            startTimer(mTestStartTime, mTestData.testTimeout)
            viewModel.onNextClicked()
        } else if (view == fragmentView) {
            // A tap on the fullscreen color view advances while the button bar is hidden
            if (mButtonBarHolder.isGone) viewModel.onNextClicked()
        } else super.handleClick(view)
    }

    private fun setupObservers() {
        // Tied to the fragment's view lifecycle, so updates stop when that view is destroyed.
        viewModel.viewState.observe(fragment.viewLifecycleOwner) { viewState ->
            when (viewState) {
                is DisplayTestViewState.Evaluation -> renderEvaluationUi()
                is DisplayTestViewState.Info -> renderInfoUi()
                is DisplayTestViewState.Test -> renderTestUi(viewState)
            }
        }
    }

    private fun requestScreenLock(shouldRequest: Boolean) {
        if (shouldRequest) {
            mTestScreenConfigurator.requestMaxScreenBrightness()
            mTestScreenConfigurator.requestKeepScreenOn()
        } else {
            mTestScreenConfigurator.releaseMaxScreenBrightness()
            mTestScreenConfigurator.releaseKeepScreenOn()
        }
    }

    private fun renderEvaluationUi() {
        hideFullscreen()
        fragmentView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey_c))
        changeBackgroundWithAnimation()
        fragmentView.setOnTouchListener(null)
        fragmentView.visibility = View.VISIBLE
        mTextBody.setText(R.string.display_test_end_text)
        mTextHolder.visibility = View.VISIBLE
        mTestView.visibility = View.VISIBLE
        mColorText.visibility = View.GONE
        mButtonBarHolder.visibility = View.VISIBLE
        // Evaluation swaps the Next bar for the evaluation bar within the now visible button bar
        // holder.
        mNextButtonBar.visibility = View.GONE
        mEvaluationButtonBar.visibility = View.VISIBLE
    }

    private fun changeBackgroundWithAnimation() {
        imageView.visibility = View.GONE
        animationView.setAnimation(R.raw.display_eval)
        animationView.playAnimation()
        animationView.visibility = View.VISIBLE
        // The animation loops with no end for as long as the evaluation screen is shown.
        animationView.repeatCount = LottieDrawable.INFINITE
    }

    private fun renderInfoUi() {
        hideFullscreen()
        mEvaluationButtonBar.visibility = View.GONE
        mNextButtonBar.visibility = View.VISIBLE
        mTextBody.setText(R.string.display_test_introduction_text)
        mTextHolder.visibility = View.VISIBLE
    }

    private fun renderTestUi(viewState: DisplayTestViewState.Test) {
        showFullscreen()
        mTextHolder.visibility = View.GONE
        // Hiding the holder is what lets handleClick treat taps on the root view as Next.
        mButtonBarHolder.visibility = View.GONE
        mTestView.visibility = View.GONE
        mColorText.visibility = View.VISIBLE
        mColorText.setTextColor(viewState.textColor)
        mColorText.setText(viewState.testDescription)
        setBackgroundColor(viewState.backgroundColor)
    }

    private fun showFullscreen() {
        if (!isFullscreen) {
            (mParentActivity as InDeviceMainActivity).setFullScreen(true, true)
            isFullscreen = true
        }
    }

    private fun hideFullscreen() {
        if (isFullscreen) {
            (mParentActivity as InDeviceMainActivity).setFullScreen(false, true)
            val decorView = mParentActivity.window.decorView
            // The decor view may still carry the last test color from setBackgroundColor, so it is
            // reset to the primary color.
            decorView.setBackgroundColor(mParentActivity.getColor(R.color.color_primary))
            isFullscreen = false
        }
    }

    private fun setBackgroundColor(@ColorInt color: Int) {
        fragmentView.setBackgroundColor(color)
        // The decor view is painted as well, so areas outside the fragment view show the same
        // color in fullscreen.
        mParentActivity.window.decorView.setBackgroundColor(color)
    }
}
