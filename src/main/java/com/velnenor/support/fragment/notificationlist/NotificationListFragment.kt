/*
 * Shows earlier notifications as a list of cards, with a survey banner and an offline card for
 * failures. Setup follows the lifecycle: onAttach injects the view model factory and Picasso,
 * onCreateView inflates the binding and hides bottom navigation, and onViewCreated builds the
 * adapter before observing the view model. The view model's three LiveData streams control what is
 * visible. Progress shows the spinner, a list result fills the adapter after dropping the
 * completed survey's card, and an error replaces the list with the offline card. Tapping a card
 * schedules a click log job and opens its URL.
 */
package com.velnenor.support.fragment.notificationlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.velnenor.support.ConnectivityListener
import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.databinding.FragmentListNotificationBinding
import com.velnenor.support.fragment.AbstractTitleFragment
import com.velnenor.support.server.communication.data.NotificationListDocument
import com.velnenor.support.service.LogEventJob
import com.velnenor.support.util.FirebaseHelper
import com.squareup.picasso.Picasso

import javax.inject.Inject

/**
 * List of cards with previous notification.
 */
class NotificationListFragment : AbstractTitleFragment(), ConnectivityListener {

    companion object {

        const val SURVEY_ID = "surveyId"
        const val EVENT_CLICK = "Click"
        const val NOTIFICATION_LIST = "Notification List"

        /**
         * Fully qualified class name, exposed as a static getter for Java callers.
         */
        @JvmStatic
        val fragmentId: String = NotificationListFragment::class.java.name
    }

    @Inject
    lateinit var viewModelFactory: NotificationListViewModelFactory
    /**
     * Resolved lazily on first access, which happens only after onAttach has injected
     * viewModelFactory; reading it earlier would hit an uninitialized lateinit.
     */
    private val viewModel: NotificationListViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var picasso: Picasso

    /**
     * Null when the host activity is not an AbstractNavigateActivity, and the adapter receives
     * that null as is.
     */
    private val abstractNavigateActivity: AbstractNavigateActivity? by lazy { activity as? AbstractNavigateActivity }
    private lateinit var cardNotificationListAdapter: NotificationListAdapter

    private var fragmentBinding: FragmentListNotificationBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that window checkNotNull throws
     * IllegalStateException.
     */
    private val binding: FragmentListNotificationBinding
        get() = checkNotNull(fragmentBinding)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        fragmentBinding = FragmentListNotificationBinding.inflate(inflater, container, false)
        hideBottomNavigation()
        FirebaseHelper.getInstance().logView(activity, "notification_icon_click")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadDataCta()
        binding.scrollview.visibility = View.VISIBLE
        showSurvey(mConnectable.isConnected)
        // Must run before setupObservers, because a delivered list goes to
        // cardNotificationListAdapter, a lateinit set here.
        bindNotificationListView()
        setupObservers()
    }

    override fun loadData() {
        // Results come back through the LiveData observed in setupObservers, not through a return
        // value.
        viewModel.getNotifications()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Undoes the hideBottomNavigation call made in onCreateView.
        showBottomNavigation()

        // Cleared with the view; after this, any access through binding fails in checkNotNull.
        if (fragmentBinding != null) fragmentBinding = null
    }

    override fun getTitle(): CharSequence? {
        return getString(R.string.previous_notification_title)
    }

    override fun showSurvey(isConnected: Boolean) {
        // Skipped when detached, because the arguments read binding, which only exists while the
        // view does.
        if (this.isAdded) {
            initSurvey(
                isConnected,
                binding.scrollview,
                binding.surveyBanner.root,
                "notification_icon_click"
            )
        }
    }

    private fun setupObservers() {
        // Tied to viewLifecycleOwner so the observers stop when the view, and with it the binding,
        // is destroyed.
        viewModel.notificationListLiveData.observe(viewLifecycleOwner) { createNotificationListData(it) }
        viewModel.progressIndicator.observe(viewLifecycleOwner) { showLoadingIndicator(it) }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { showError(it) }
    }

    private fun showLoadingIndicator(status: Boolean) {
        // A false value changes nothing here; the list and error handlers hide the spinner
        // instead.
        if (status) {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    private fun showError(error: Throwable?) {
        // Null means no error and is ignored. When connected the card offers a retry, otherwise it
        // asks to enable Wi-Fi or data, and the fragment registers itself as the card's
        // ConnectivityListener.
        if (error != null) {
            binding.progressBar.visibility = View.GONE
            binding.notificationListMainContainer.visibility = View.GONE
            if (mConnectable.isConnected) {
                binding.offlineCard.showTryAgain()
            } else {
                binding.offlineCard.showEnableWiFiOrData()
            }
            binding.offlineCard.setListener(this)
            binding.offlineCard.visibility = View.VISIBLE
        }
    }

    fun createNotificationListData(itemList: List<NotificationListDocument>) {
        binding.progressBar.visibility = View.GONE
        binding.offlineCard.visibility = View.GONE
        binding.notificationListMainContainer.visibility = View.VISIBLE

        // Defaults to -1 when no survey has been completed, so then only items whose surveyId is
        // -1 are dropped. With 7 stored, items with surveyIds 3, 7 and 9 leave 3 and 9.
        val surveyId = mSharedPrefs.getInt("completed_survey_id", -1)

        // Hide the card of the survey that was already completed. An empty result leaves the
        // adapter's previous contents alone and shows the empty card.
        val shownItems = itemList.filterNot { it.surveyId == surveyId }
        if (shownItems.isEmpty()) {
            binding.emptyCardContainer.visibility = View.VISIBLE
        } else {
            cardNotificationListAdapter.dataList(shownItems)
        }
    }

    private fun bindNotificationListView() {
        with(binding.notificationListRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            // Starts empty and is filled later through dataList. The two function references send
            // a card tap and a logging-only event back to this fragment.
            cardNotificationListAdapter = NotificationListAdapter(
                picasso,
                arrayListOf(),
                abstractNavigateActivity,
                ::onListItemClicked,
                ::onListItemEventLogging
            )
            adapter = cardNotificationListAdapter
        }
    }

    internal fun onListItemClicked(item: NotificationListDocument) {
        // Ignored when detached or when mClickDelayHelper.click() returns false, so nothing is
        // logged or opened in either case.
        if (!isAdded || !mClickDelayHelper.click()) {
            return
        }
        sendEventLogging(item)
        goToUrl(item.notificationUrl, null)
    }

    /**
     * Logs the click without navigating.
     */
    internal fun onListItemEventLogging(item: NotificationListDocument) = sendEventLogging(item)

    private fun sendEventLogging(item: NotificationListDocument) {
        // Schedules a job instead of logging inline. The click event carries the item's
        // notification id, survey id and URL, tagged with the Notification List source.
        LogEventJob.scheduleLogEventJob(
            context,
            0,
            0,
            item.notificationId,
            EVENT_CLICK,
            item.surveyId,
            item.notificationUrl,
            NOTIFICATION_LIST
        )
    }
}
