/*
 * Shows a dialog with a privacy-policy note and Accept and Cancel buttons, and reports acceptance
 * to its parent fragment. Callers go through `showDialog`, which writes the connectable, test data
 * and run-all flag into companion fields before showing. `onAttach` then binds the callbacks and
 * fills in a missing connectable, and `onCreateDialog` inflates the layout, builds the linked note
 * text and wires the buttons. Accept dismisses the dialog and passes the stored test data and flag
 * to the parent. Cancel only dismisses it. Because the state is static, the latest `showDialog`
 * call overwrites what any earlier dialog will report.
 */
package com.velnenor.support.fragment.baidu

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.support.Connectable
import com.velnenor.support.InDeviceApplication
import com.velnenor.support.R
import com.velnenor.support.util.InDeviceUtils

class BaiduPrivacyPolicyAlertDialog : DialogFragment() {
    private lateinit var tvPrivacyPolicy: AppCompatTextView
    private lateinit var btnAccept: Button
    private lateinit var rootCardView: CardView
    private lateinit var btnCancel: Button
    private lateinit var callbacks: BaiduPrivacyPolicyCallbacks

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // `parentFragment` is non-null only when the dialog is shown through a fragment's child
        // `FragmentManager`, and that fragment must implement the callbacks; otherwise this cast
        // throws.
        callbacks = parentFragment as BaiduPrivacyPolicyCallbacks
        // Keeps a connectable already set by `showDialog`. After recreation with empty static
        // state, it takes one from the application component, so the `!!` in
        // `addPrivacyPolicyText` holds.
        mConnectable = mConnectable ?: (context.applicationContext as InDeviceApplication).appComponent.connectable()
    }

    override fun onResume() {
        super.onResume()
        // Clears the window background so only the inflated layout shows; `dialog` and its window
        // already exist here because `onCreateDialog` runs before `onResume`.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context: Context = requireContext()
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val dialogView: View =
            inflater.inflate(R.layout.dialog_baidu_privacy_policy, null, false)

        tvPrivacyPolicy = dialogView.findViewById(R.id.tvPrivacyPolicy)
        btnAccept = dialogView.findViewById(R.id.btnAccept)
        btnCancel = dialogView.findViewById(R.id.btnCancel)
        rootCardView = dialogView.findViewById(R.id.mCardRootView)

        // Must follow the `findViewById` calls, because it writes `tvPrivacyPolicy` and passes
        // `rootCardView` to the listener.
        addPrivacyPolicyText(requireContext())

        btnAccept.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
                // mGpsTestData is null in a dialog restored in a new process: it then only closes.
                mGpsTestData?.let { callbacks.onBaiduPrivacyPolicyAccepted(it, mRunALlTest) }
            }
        })
        btnCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })

        // The inflated view supplies the whole content, including the buttons; the builder adds no
        // title or buttons of its own.
        return AlertDialog.Builder(context).setView(dialogView).create()
    }

    private fun addPrivacyPolicyText(context: Context) {
        val note = getResources().getString(R.string.baidu_privacy_policy_note_text)

        // `rootCardView` becomes the view handed to `goToUrl`, and this dialog becomes the
        // fragment whose attachment gates the clicks.
        val text = InDeviceUtils.buildTextViewHtml(
            note,
            BaiduDataClickListener(requireActivity(),rootCardView,mConnectable!!,this),
            ContextCompat.getColor(
                context, R.color.dynamic_optimization_color
            ), true
        )
        tvPrivacyPolicy.text = text
        // Without a movement method, taps on the spans would not reach the click listener.
        tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    interface BaiduPrivacyPolicyCallbacks {
        fun onBaiduPrivacyPolicyAccepted(testData: TestData, runALlTest: Boolean)
    }

    companion object {

        /**
         * These fields are shared by all instances and are not saved with the fragment state.
         */
        var mConnectable: Connectable? = null
        var mGpsTestData:TestData? = null
        var mRunALlTest = false


        private val TAG = BaiduPrivacyPolicyAlertDialog::class.java.canonicalName

        /**
         * Exposed as a static method so Java callers can call it without `Companion`.
         */
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, connectable: Connectable,
                       testData: TestData, runALlTest: Boolean) {
            showBaiduPrivacyPolicyDialog(fragmentManager,connectable,testData,runALlTest)
        }

        private fun showBaiduPrivacyPolicyDialog(fragmentManager: FragmentManager, connectable: Connectable,
                                                 testData: TestData, runALlTest: Boolean) {
            mConnectable = connectable
            val baiduPrivacyPolicyAlertDialog = BaiduPrivacyPolicyAlertDialog()
            // With `isCancelable` false, neither back nor an outside touch closes the dialog; only
            // the two buttons do.
            baiduPrivacyPolicyAlertDialog.isCancelable = false
            mGpsTestData = testData
            mRunALlTest = runALlTest
            baiduPrivacyPolicyAlertDialog.show(fragmentManager, TAG)
        }
    }
}
