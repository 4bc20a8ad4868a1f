/*
 * Runs a test of one hardware button: the key code a subclass names is forwarded to a
 * ButtonTestViewModel that is scoped to the parent fragment. This class observes that model's
 * LiveData to draw the image and question, record the automatic result and start or stop
 * vibration. bindView must run first, because it assigns typeImage, registers the observers and
 * only then asks the model for its initial state. pause cancels the vibrator and any pending
 * vibration post.
 */
package com.velnenor.diagnostics.tests.buttontest

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.velnenor.diagnostics.tests.AbstractTest
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.diagnostics.tests.TestResultCode
import com.velnenor.support.R
import com.velnenor.support.databinding.TestPhoneBinding
import com.velnenor.support.util.getParentFragment
import com.velnenor.support.util.isTalkBackModeEnabled

/**
 * Base class for button tests.
 * Performs a test using a device button.
 */
abstract class ButtonTest(
    binding: TestPhoneBinding,
    parent: Activity,
    testData: TestData
) : AbstractTest(parent, binding, testData) {

    private val fragment: Fragment = getParentFragment(parent)
    private val vibrator = parent.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private val handler: Handler = VibrateHandler(vibrator)
    /**
     * Created lazily on first access, which happens in bindView, so the subclass's view state
     * creator is requested at that point.
     */
    private val viewModel: ButtonTestViewModel by fragment.viewModels {
        ButtonTestViewModelFactory(getViewStateCreator())
    }
    private lateinit var typeImage: ImageView

    protected abstract fun getViewStateCreator(): ButtonTestViewStateCreator

    override fun getTestContentViewResourceId(): Int {
        return R.layout.test_default
    }

    override fun bindView(rootView: View, testView: View) {
        super.bindView(rootView, testView)
        typeImage = testView.findViewById(R.id.testTypeImage) as ImageView
        mEvaluationButtonBar.visibility = View.VISIBLE
        setupObservers()
        // Runs after setupObservers, so the posted initial state is delivered to render once the
        // main thread handles it.
        viewModel.create()
    }

    override fun resume() {
        super.resume()
        mTextHolder.visibility = View.VISIBLE
    }

    override fun pause() {
        stopVibrating()
        super.pause()
    }

    override fun getFinalAutoResult(): TestResultCode {
        // Any result for which isNotOkNorFail holds is reported as NS.
        return if (mAutoResult.isNotOkNorFail()) TestResultCode.NS else mAutoResult!!
    }

    override fun getFinalManualResult(): TestResultCode {
        return if (mManualTestResultCode.isNotOkNorFail()) TestResultCode.NS else mManualTestResultCode!!
    }

    protected abstract fun getTestButtonCode(): Int

    /**
     * Consumes both the down and the up event of the subclass's button; the view model tells them
     * apart by event.action.
     */
    override fun onKeyPress(context: Context, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == getTestButtonCode()) {
            viewModel.onTestButtonClicked(event)
            return true
        }
        return false
    }

    private fun setupObservers() {
        viewModel.viewState.observe(fragment.viewLifecycleOwner, ::render)
        viewModel.autoResult.observe(fragment.viewLifecycleOwner, ::setAutoResult)
        viewModel.vibrateState.observe(fragment.viewLifecycleOwner, ::setVibrateState)
    }

    private fun render(viewState: ButtonTestViewState) {
        typeImage.setImageResource(viewState.imageResId)
        mTextBody.setText(viewState.questionResId)
        typeImage.contentDescription = context.getString(viewState.imageDescriptionResId)
    }

    private fun setVibrateState(shouldVibrate: Boolean) {
        if (vibrator == null) return

        if (shouldVibrate) {
            vibrate()
        } else {
            stopVibrating()
        }
    }

    private fun vibrate() {
        // With TalkBack on, vibration starts 400 ms later.
        val delay = if (context.isTalkBackModeEnabled()) TALK_BACK_DELAY else 0L

        // The message is delivered to VibrateHandler after the delay; MSG_VIBRATE is the only what
        // value it acts on.
        val message = Message.obtain(handler, MSG_VIBRATE)
        handler.sendMessageDelayed(message, delay)
    }

    private fun stopVibrating() {
        // Removing all pending messages stops a delayed vibration from starting after pause or
        // after the model turns vibration off.
        vibrator.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        // Time in milliseconds to vibrate
        private const val VIBRATION_TIME = 1001L

        private const val MSG_VIBRATE = 123

        // Delay in milliseconds before the vibration starts when TalkBack is enabled.
        private const val TALK_BACK_DELAY = 400L
    }

    private class VibrateHandler(
        private val vibrator: Vibrator
    ) : Handler() {

        override fun handleMessage(msg: Message) {
            // Messages with any other what value are ignored.
            if (msg.what != MSG_VIBRATE) return
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATION_TIME, 255))
        }
    }
}
