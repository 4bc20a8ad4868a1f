/*
 * Shows a detail page for one HaveYouTriedThisItem read from the fragment arguments, filling in
 * the image, the title, the joined description, an optional checkmark line and an optional action
 * button. While the view is being created it checks the data-use grant through CTA and asks for it
 * if needed. Only once the grant is held does it fetch support URLs in the background, keeping the
 * companion URL that the action button later opens. The page hides the bottom navigation and goes
 * full screen while its view exists, and onDestroyView undoes both. A helpful-feedback card built
 * from inherited helpers sits under the content.
 */
package com.velnenor.support.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.cta.CTA
import com.velnenor.support.cta.CTAActivity
import com.velnenor.support.datamodel.HaveYouTriedThisItem
import com.velnenor.support.datamodel.performHaveYouTriedThisAction
import com.velnenor.support.server.communication.api.SupportUrlsApi
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.views.InformationHelpfulCard

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import kotlin.jvm.JvmStatic

class HaveYouTriedThisFragment : AbstractTitleFragment() {

    /**
     * Set only by a successful getSupportUrls call and null until then, so a button press that
     * arrives first passes null to goToUrl.
     */
    private var companionUrl: String? = null
    private lateinit var button: Button
    private lateinit var closeButton: ImageButton
    private lateinit var checkmarkContainer: LinearLayout
    private lateinit var checkmarkText: TextView
    private lateinit var image: ImageView
    private lateinit var body: TextView
    private lateinit var largeTitle: TextView
    private lateinit var wtihCard: View

    private lateinit var infoHelpfulHolder: InformationHelpfulCard

    @Inject
    lateinit var supportUrlApi: SupportUrlsApi

    /**
     * Resolved once on first use. It is null when the host is not an AbstractNavigateActivity, and
     * then the full-screen calls are skipped.
     */
    private val abstractNavigateActivity: AbstractNavigateActivity? by lazy { activity as? AbstractNavigateActivity }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection fills supportUrlApi here, before onCreateView reaches callCta and reads it.
        inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_have_you_tried_this, container, false)
        // Null when the argument is missing or holds a different Parcelable type. The item setup
        // below is then skipped, while the feedback card and logging still run.
        val haveYouTriedThisItem =
            arguments?.getParcelable<Parcelable>("HaveYouTriedThisItem") as? HaveYouTriedThisItem

        // Started before the views are bound; any URL result is delivered later on the main
        // thread.
        callCta()

        hideBottomNavigation()
        abstractNavigateActivity?.setFullScreen(true, false)

        initViews(view)

        haveYouTriedThisItem?.let { item ->
            if (item.insideButtonActionName != null && item.insideButtonText != null) {
                button.isVisible = true
                button.text = getString(item.insideButtonText!!)
                button.setOnClickListener {
                    // Ignores presses once the fragment is detached, and repeated quick presses
                    // through the click-delay helper.
                    if (activity != null && isAdded && mClickDelayHelper.click()) {
                        item.insideButtonActionName?.let { actionName ->
                            FirebaseHelper.getInstance().logEvent("Click", actionName.name)
                            // The trailing lambda is handed to performHaveYouTriedThisAction. When
                            // run, it opens whatever companionUrl holds at that moment, with
                            // onRetry wrapped as goToUrl's lambda.
                            performHaveYouTriedThisAction(actionName, requireActivity()) {
                                goToUrl(companionUrl) { onRetry() }
                            }
                        }
                    }
                }
            }

            item.checkmarkText?.let {
                checkmarkContainer.isVisible = true
                checkmarkText.text = getString(it)
            } ?: run {
                checkmarkContainer.isVisible = false
            }
            image.setImageResource(item.imageDrawableResDetailPage)
            // Each description resource becomes one paragraph: two resources reading "A" and "B"
            // give "A", a blank line, then "B".
            body.text =
                item.description.joinToString(separator = "\n\n") { resourceId -> getString(resourceId) }
            largeTitle.text = getString(item.title)
            closeButton.setOnClickListener {
                FirebaseHelper.getInstance().logEvent("Click", "Close")
                // Closing goes through the activity's back handling rather than removing the
                // fragment directly.
                activity?.onBackPressed()
            }
        }

        // The card view is looked up outside initViews and hosts the feedback card created next.
        wtihCard = view.findViewById(R.id.wtih_card)

        infoHelpfulHolder = InformationHelpfulCard(
            wtihCard,
            requireActivity(),
            mConnectable,
            mWTIHApi,
            mGson,
            mCompositeDisposables
        )
        // The title argument is null when no item was supplied.
        infoHelpfulHolder.initialize(
            haveYouTriedThisItem?.title?.let { getString(it) },
            appNameId,
            "",
            "8.5.4",
            "",
            mSettings
        )

        // The event name is null when no item was supplied.
        FirebaseHelper.getInstance().logView(abstractNavigateActivity, haveYouTriedThisItem?.firebaseEventName)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reverses the navigation-hiding and full-screen steps taken in onCreateView.
        showBottomNavigation()
        abstractNavigateActivity?.setFullScreen(false, false)
    }

    /**
     * Must run before the item setup, because reading a lateinit view before this assignment
     * throws.
     */
    private fun initViews(rootView: View) {
        button = rootView.findViewById(R.id.button)
        closeButton = rootView.findViewById(R.id.closeButton)
        checkmarkContainer = rootView.findViewById(R.id.checkmarkContainer)
        checkmarkText = rootView.findViewById(R.id.checkmarkText)
        image = rootView.findViewById(R.id.image)
        body = rootView.findViewById(R.id.body)
        largeTitle = rootView.findViewById(R.id.large_title)
    }

    private fun callCta() {
        CTA.getInstance(requireContext()).apply {
            // With the grant already stored, the URLs are fetched at once. Otherwise the activity
            // is cast to CTAActivity so it can show the permission request.
            if (getGrant("ctaUseWifiAndMobileData")) {
                getSupportUrls()
            } else {
                val activity = activity as CTAActivity
                requestPermission(activity, "ctaUseWifiAndMobileData") { isGranted, _ ->
                    if (isAdded) {
                        if (isGranted) {
                            getSupportUrls()
                        }
                    }
                }
            }
        }
    }

    private fun getSupportUrls() {
        // The request runs on the io scheduler and its result is handled on the main thread. The
        // subscription joins the shared mCompositeDisposables, and first throws inside the success
        // handler if no entry is named companionUrlId.
        supportUrlApi.getUrls(getSupportUrlParams())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { supportUrlResponse ->
                companionUrl = supportUrlResponse.urls.first { it.name == companionUrlId }.url
            })
            .addTo(mCompositeDisposables)
    }

    /**
     * Sends the default locale string, for example en_US, and the device model as request
     * parameters.
     */
    private fun getSupportUrlParams(): Map<String, String> {
        return HashMap<String, String>().apply {
            put("locale", Locale.getDefault().toString())
            put("model", Build.MODEL)
        }
    }
    companion object {
        /**
         * Identifies this page to the feedback card's initialize call.
         */
        private const val appNameId = "HaveYouTriedThis"
        /**
         * Selects, by name, which entry of the URL response becomes companionUrl.
         */
        private const val companionUrlId = "companion"
        /**
         * The fully qualified class name, exposed as a static field to Java callers.
         */
        @JvmStatic val fragmentId: String = HaveYouTriedThisFragment::class.java.name
    }
}
