/*
 * Shows a dialog containing a QR code for an id string that newInstance stores in the fragment
 * arguments. onCreateDialog reads the id and builds an alert dialog with a title, body text and a
 * close button. It starts rendering the code off the main thread. The rendered bitmap is set on
 * the image view on the main thread. The subscription is kept in disposable and disposed in
 * onDestroyView, so a late result is dropped.
 */
package com.velnenor.support.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.velnenor.support.R
import com.velnenor.support.util.ExceptionLogger
import com.velnenor.support.util.InDeviceUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.JvmStatic

class QRDialogFragment : DialogFragment() {
    /**
     * Holds the QR rendering subscription from renderQR until onDestroyView disposes it.
     */
    private var disposable: Disposable? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val title = getString(R.string.qr_code_dialog_title)
        // The body text depends on the device type: one string is used on tablets and another on
        // all other devices.
        val body = if (InDeviceUtils.isTablet(context))
            getString(R.string.qr_code_dialog_body_idid)
        else
            getString(R.string.qr_code_dialog_body_imei)
        val inflate = activity.layoutInflater.inflate(R.layout.dialog_qr, null)
        val dialogBody = inflate.findViewById<TextView>(R.id.body)
        dialogBody.text = body
        // Throws if the fragment was not created through newInstance, because the id argument
        // would then be missing.
        val content = requireArguments().getString(KEY_ID)!!
        renderQR(inflate.findViewById(R.id.image), content)
        val builder: AlertDialog.Builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MaterialAlertDialogBuilder(
                activity
            ) else AlertDialog.Builder(activity)
        return builder.setPositiveButton(R.string.qr_code_dialog_button_close) { dl: DialogInterface, _: Int ->
            if (isAdded) {
                dl.dismiss()
            }
        }
            .setTitle(title)
            .setView(inflate)
            .create()
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    private fun renderQR(imageView: ImageView, content: String) {
        val width = resources.getDimensionPixelSize(R.dimen.qrcode_width)
        val height = resources.getDimensionPixelSize(R.dimen.qrcode_height)
        // generateQR runs on the computation scheduler and its bitmap is delivered on the main
        // thread. A WriterException or any other error is only logged, and the image stays empty.
        disposable = Single.fromCallable { generateQR(content, width, height) }
            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bitmap: Bitmap? -> imageView.setImageBitmap(bitmap) },
                { throwable: Throwable -> ExceptionLogger.logException(throwable) }
            )
    }

    @Throws(WriterException::class)
    private fun generateQR(content: String, width: Int, height: Int): Bitmap {
        val bitMatrix =
            QRCodeWriter().encode(
                content, BarcodeFormat.QR_CODE, width, height
            )
        // The pixels are stored row-major, so pixel (x, y) sits at y * width + x. For example,
        // with width 300, pixel (5, 2) is at index 605.
        val pixels = IntArray(width * height)

        // Set modules are black, all other pixels transparent
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.TRANSPARENT
            }
        }
        // With ALPHA_8 only alpha is kept, so black modules become opaque and every other pixel
        // stays fully transparent.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ALPHA_8)
    }

    companion object {
        /**
         * Key under which newInstance stores the id and onCreateDialog reads it back.
         */
        private const val KEY_ID = "id"
        @JvmStatic
        fun newInstance(id: String): QRDialogFragment {
            val args = Bundle()
            args.putString(KEY_ID, id)
            val fragment = QRDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
