/*
 * Shows a screen that lists personal data categories by building a fixed list of items from string
 * and drawable resources and handing it to a RecyclerView adapter. The fragment registers itself
 * as a back-press listener on the host activity while attached and removes itself on detach. The
 * bottom navigation is hidden when the view is created and shown again when it is destroyed. The
 * options menu is cleared, and the screen view is logged to analytics on each resume.
 */
package com.velnenor.support.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.adapter.PersonalDataRecyclerAdapter
import com.velnenor.support.datamodel.DataListItem
import com.velnenor.support.interfaces.OnBackPressedListener
import com.velnenor.support.util.FirebaseHelper

class PersonalDataFragment : AbstractTitleFragment(), OnBackPressedListener {

    /**
     * Yields the host cast to AbstractNavigateActivity, or null when the fragment is detached or
     * hosted by another activity type, so the safe calls below then do nothing.
     */
    private val abstractNavigateActivity: AbstractNavigateActivity?
        get() = if (activity is AbstractNavigateActivity) {
            activity as AbstractNavigateActivity?
        } else {
            null
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(this)
        // Inside apply, plain this would be the activity, so the fragment is named explicitly as
        // the listener.
        abstractNavigateActivity?.apply { addOnBackPressedListeners(this@PersonalDataFragment) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Paired with showBottomNavigation in onDestroyView, so the navigation is hidden only
        // while this view exists.
        hideBottomNavigation()

        val fragmentView = inflater.inflate(R.layout.fragment_personal_data, container, false)
        setupRecyclerView(fragmentView)
        return fragmentView
    }

    /**
     * Setup RecyclerView
     */
    private fun setupRecyclerView(fragmentView: View) {
        val recyclerView = fragmentView.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // Nested scrolling is turned off so that the list does not take part in scrolling
        // coordinated by parent views.
        recyclerView.isNestedScrollingEnabled = false
        val items = createPersonalDataItems()
        val recyclerViewAdapter = PersonalDataRecyclerAdapter(items)
        recyclerView.adapter = recyclerViewAdapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the view again.
        FirebaseHelper.getInstance().logView(
            activity, "Personal data details"
        )
    }

    override fun onDetach() {
        // Undoes the registration made in onAttach before the activity reference goes away, so the
        // activity does not keep calling a detached fragment.
        abstractNavigateActivity?.apply {
            removeOnBackPressedListeners(this@PersonalDataFragment)
        }
        super.onDetach()
    }

    override fun canGoBack(): Boolean {
        // Back handling is offered only while the fragment is attached to an activity.
        return isAdded
    }

    override fun onDestroyView() {
        super.onDestroyView()
        showBottomNavigation()
    }

    override fun getTitle(): CharSequence? {
        return getString(R.string.personal_data)
    }

    override fun onBackPressed(): Boolean {
        // Pops the top back-stack entry and returns true to report the press as handled. Nothing
        // is popped when fragmentManager is null, but the press still counts as handled.
        fragmentManager?.popBackStack()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes every menu item already added, so this screen shows no options items.
        menu.clear()
    }

    /**
     * Builds the eight fixed rows in display order. Only the first and seventh rows pass a
     * headerId, so those two start new groups. The fourth and sixth rows have no subtitle.
     */
    private fun createPersonalDataItems(): List<DataListItem> {
        return listOf(
            createPersonalDataItem(
                titleId = R.string.personal_data_device_id,
                bodyId = R.string.personal_data_device_body,
                iconLeftId = R.drawable.ic_smartphone_24dp,
                headerId = R.string.personal_data_subheader_sony,
                subTitleId = R.string.personal_data_device_id_detail
            ),
            createPersonalDataItem(
                titleId = R.string.personal_data_extensive_diagnostics_data,
                bodyId = R.string.personal_data_extensive_diagnostics_body,
                iconLeftId = R.drawable.ic_diagnostics,
                subTitleId = R.string.personal_data_extensive_diagnostics_data_detail
            ),
            createPersonalDataItem(
                titleId = R.string.personal_data_apps_and_content,
                bodyId = R.string.personal_data_apps_and_content_body,
                iconLeftId = R.drawable.ic_apps_black_24dp,
                subTitleId = R.string.personal_data_apps_and_content_detail
            ),
            createPersonalDataItem(
                titleId = R.string.personal_data_location,
                bodyId = R.string.personal_data_location_body,
                iconLeftId = R.drawable.ic_location_on_black_24dp
            ),
            createPersonalDataItem(
                titleId = R.string.personal_data_feedback_and_ratings,
                bodyId = R.string.personal_data_feedback_and_ratings_body,
                iconLeftId = R.drawable.ic_feedback_ratings,
                subTitleId = R.string.personal_data_feedback_and_ratings_detail
            ),
            createPersonalDataItem(
                titleId = R.string.personal_data_anonymous_analytics_data,
                bodyId = R.string.personal_data_anonymous_analytics_body,
                iconLeftId = R.drawable.ic_anonymous
            ),
            createPersonalDataItem(
                titleId = R.string.personal_data_shared_device_title,
                bodyId = R.string.personal_data_shared_device_body,
                iconLeftId = R.drawable.ic_smartphone_24dp,
                headerId = R.string.personal_data_subheader_partners,
                subTitleId = R.string.personal_data_shared_device_subtitle
            ),
            createPersonalDataItem(
                titleId = R.string.personal_data_shared_crash_reports_title,
                bodyId = R.string.personal_data_shared_crash_reports_body,
                iconLeftId = R.drawable.ic_bug_report_black_24dp,
                subTitleId = R.string.personal_data_shared_crash_reports_subtitle
            )
        )
    }

    /**
     * Creates a personal data item
     *
     * @param titleId ID for the title string
     * @param bodyId ID for the body string
     * @param iconLeftId ID for the drawable icon
     * @param headerId ID for the optional header
     * @param subTitleId ID for the optional subtitle
     * @return a data list item with provided information
     */
    private fun createPersonalDataItem(
        @StringRes titleId: Int,
        @StringRes bodyId: Int,
        @DrawableRes iconLeftId: Int,
        @StringRes headerId: Int? = null,
        @StringRes subTitleId: Int? = null
    ): DataListItem {
        // Reading resources needs the fragment to be attached, which holds here because the list
        // is built from onCreateView.
        val personalDataItem = DataListItem()
        personalDataItem.title = resources.getString(titleId)
        personalDataItem.body = resources.getString(bodyId)
        // Passing a null theme resolves the drawable without theme attributes.
        personalDataItem.iconLeft = resources.getDrawable(iconLeftId, null)
        // When headerId or subTitleId is null, that field is not assigned and keeps whatever
        // default DataListItem has.
        if (headerId != null) {
            personalDataItem.header = resources.getString(headerId)
        }
        if (subTitleId != null) {
            personalDataItem.subTitle = resources.getString(subTitleId)
        }
        return personalDataItem
    }

    companion object {

        /**
         * The fully qualified class name serves as the identifier string. JvmStatic also exposes
         * it as a static getter to Java callers.
         */
        @JvmStatic
        val fragmentId: String = PersonalDataFragment::class.java.name
    }
}
