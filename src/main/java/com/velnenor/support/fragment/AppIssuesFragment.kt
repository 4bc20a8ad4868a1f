/*
 * Shows the user's app issues either as a list or as an empty-state panel. The list is loaded
 * lazily from the injected repository the first time it is read. The view is inflated once and
 * kept in rootView until detach, so a later onCreateView returns the same view. onResume asks the
 * repository to filter the list and redraws only when the filter call returns true. The fragment
 * registers as a back-press listener with the host on attach and unregisters on detach, so the
 * host must be an AbstractNavigateActivity.
 */
package com.velnenor.support.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.adapter.AppIssueAdapter
import com.velnenor.support.datamodel.AppIssue
import com.velnenor.support.interfaces.OnBackPressedListener
import com.velnenor.support.util.AppIssuesRepository
import com.velnenor.support.util.FirebaseHelper
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * Fragment showing the user app issues.
 */
class AppIssuesFragment : AbstractTitleFragment(), OnBackPressedListener {

  private var rootView: View? = null
  private lateinit var appIssuesView: LinearLayout
  private lateinit var noAppIssuesView: LinearLayout
  private lateinit var appIssuesListView: RecyclerView

  @Inject
  lateinit var appIssuesRepository: AppIssuesRepository

  /**
   * This is lazy so the repository is read only after inject in onAttach has set
   * appIssuesRepository; reading it earlier would throw because that field is lateinit.
   */
  private val appList: ArrayList<AppIssue> by lazy { appIssuesRepository.getAppIssues() }

  override fun canGoBack(): Boolean {
    return isAdded
  }

  override fun getTitle(): CharSequence {
    return resources.getString(R.string.app_issues_title)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    inject(this)

    (context as AbstractNavigateActivity).addOnBackPressedListeners(
      this as OnBackPressedListener
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)

    // Inflation and view lookups happen only while rootView is null, so the cached views survive
    // view recreation until onDetach clears them.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_app_issues, container, false)
      appIssuesListView = rootView!!.findViewById(R.id.recycler_view)
      appIssuesView = rootView!!.findViewById(R.id.issues_found)
      noAppIssuesView = rootView!!.findViewById(R.id.no_issues_found)

      updateUi()
    }
    return rootView
  }

  override fun onResume() {
    super.onResume()
    FirebaseHelper.getInstance().logView(activity, "Support App issues")
    // updateUi runs only when filterAppIssueList returns true; otherwise the current adapter is
    // left as it is.
    if (appIssuesRepository.filterAppIssueList(appList)) {
      updateUi()
    }
  }

  override fun onDetach() {
    rootView = null
    val activity = activity as AbstractNavigateActivity?
    activity!!.removeOnBackPressedListeners(this as OnBackPressedListener)
    super.onDetach()
  }

  override fun onBackPressed(): Boolean {
    // Pops the fragment back stack and returns true to mark the back press as handled.
    parentFragmentManager.popBackStack()
    return true
  }

  private fun updateUi() {
    if (appList.isEmpty()) showNoIssues() else showIssues()
  }

  private fun showIssues() {
    noAppIssuesView.visibility = View.GONE
    appIssuesView.visibility = View.VISIBLE
    // Each call builds a new layout manager and adapter, which replaces any earlier adapter state.
    appIssuesListView.layoutManager = LinearLayoutManager(context)
    appIssuesListView.isNestedScrollingEnabled = false
    appIssuesListView.adapter = createAdapter()
  }

  private fun createAdapter(): AppIssueAdapter {
    // The first callback lets the adapter run updateUi again, which switches to the empty panel
    // once appList is empty.
    return AppIssueAdapter(requireActivity(), appList, {
      updateUi()
    }, { appIssue, isDismissChecked ->
      FirebaseHelper.getInstance().logEvent("Click", "Dismiss issue", null,
        "Do not notify again: ${if (isDismissChecked) "yes" else "no"}")
      appIssuesRepository.dismissAppIssue(appIssue, isDismissChecked)
    })
  }

  private fun showNoIssues() {
    appIssuesView.visibility = View.GONE
    noAppIssuesView.visibility = View.VISIBLE
  }

  /** Constants for the AppIssuesFragment.  */
  companion object {
    /** Label used to find the fragment  */
    @JvmStatic
    val fragmentId: String = AppIssuesFragment::class.java.name
  }
}
