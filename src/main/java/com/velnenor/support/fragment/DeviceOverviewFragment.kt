/*
 * Shows a device overview screen built from three RecyclerViews: category tiles in a two-column
 * grid, a list of device facts, and a list of recommended actions. The fragment gets its view
 * model from an injected factory and observes four LiveData streams on the view lifecycle. It then
 * asks the view model to refresh. Each adapter sends item clicks back to the view model's
 * registerClick, and the view model's clickedItem stream returns them to handleClick. handleClick
 * logs an analytics event and then navigates, opens a dialog or does nothing, depending on the
 * item type.
 */
package com.velnenor.support.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnenor.support.R
import com.velnenor.support.adapter.DeviceOverviewActionsAdapter
import com.velnenor.support.adapter.DeviceOverviewCategoriesAdapter
import com.velnenor.support.adapter.DeviceOverviewInfoAdapter
import com.velnenor.support.datamodel.DeviceOverviewActionItem
import com.velnenor.support.datamodel.DeviceOverviewCategoryItem
import com.velnenor.support.datamodel.DeviceOverviewInfoItem
import com.velnenor.support.datamodel.DeviceOverviewItem
import com.velnenor.support.datamodel.Type
import com.velnenor.support.fragment.optimization.OptimizationFragment
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.viewmodels.DeviceOverviewViewModel
import com.velnenor.support.viewmodels.DeviceOverviewViewModelFactory
import com.velnenor.support.views.widget.GridSpacingItemDecoration
import javax.inject.Inject

class DeviceOverviewFragment : AbstractTitleFragment() {

    private lateinit var deviceOverviewCategories: RecyclerView
    private lateinit var deviceOverviewFacts: RecyclerView
    private lateinit var deviceOverviewRecommendations: RecyclerView
    private lateinit var deviceOverviewRecommendatedActions: LinearLayout

    @Inject
    lateinit var viewModelFactory: DeviceOverviewViewModelFactory

    /**
     * The delegate is lazy, so viewModelFactory only has to be set before first access, which
     * happens in observeModel.
     */
    private val viewModel by viewModels<DeviceOverviewViewModel> { viewModelFactory }

    override fun getTitle(): CharSequence = getString(R.string.device_overview_title)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This fills viewModelFactory. It runs in onAttach, so the factory is ready before
        // onViewCreated first reads viewModel.
        inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_device_overview, container, false)
    }

    /**
     * The order matters: initViews assigns the lateinit view fields, initLayouts reads them, and
     * observeModel comes last because LiveData can deliver at once to handlers that use those
     * views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        initLayouts()
        observeModel()
    }

    override fun onResume() {
        super.onResume()
        // This logs a screen view on every resume, so returning from a screen opened from here
        // logs again.
        FirebaseHelper.getInstance().logView(requireActivity(), "Device Overview")
    }

    private fun observeModel() {
        with (viewModel) {
            // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
            // destroyed and attached again to the new view, without piling up duplicates.
            categories.observe(viewLifecycleOwner, ::handleCategoriesUpdate)
            facts.observe(viewLifecycleOwner, ::handleDeviceFacts)
            recommendations.observe(viewLifecycleOwner, ::handleRecommendations)
            clickedItem.observe(viewLifecycleOwner, ::handleClick)
            // refresh is called only after all four observers are registered, so none of its
            // results are missed.
            refresh()
        }
    }

    private fun initViews(rootView: View) {
        deviceOverviewCategories = rootView.findViewById(R.id.device_overview_categories)
        deviceOverviewFacts = rootView.findViewById(R.id.device_overview_facts)
        deviceOverviewRecommendations = rootView.findViewById(R.id.device_overview_recommendations)
        deviceOverviewRecommendatedActions =
            rootView.findViewById(R.id.device_overview_recommended_actions)
    }

    private fun initLayouts() {
        deviceOverviewCategories.layoutManager = GridLayoutManager(context, 2)
        deviceOverviewCategories.addItemDecoration(GridSpacingItemDecoration(2, 0))

        deviceOverviewFacts.layoutManager = LinearLayoutManager(context)
        deviceOverviewRecommendations.layoutManager = LinearLayoutManager(context)
    }

    private fun handleCategoriesUpdate(categories: List<DeviceOverviewCategoryItem>) {
        // The adapter is built on the first emission for the current view, and later emissions
        // only call setData. A recreated view has a fresh RecyclerView with no adapter, so a new
        // adapter is built for it.
        var adapter = deviceOverviewCategories.adapter as? DeviceOverviewCategoriesAdapter
        if (adapter == null) {
            adapter = DeviceOverviewCategoriesAdapter(categories) {
                viewModel.registerClick(it)
            }
            deviceOverviewCategories.adapter = adapter
        }
        adapter.setData(categories)
    }

    private fun handleDeviceFacts(data: List<DeviceOverviewInfoItem>) {
        var adapter = deviceOverviewFacts.adapter as? DeviceOverviewInfoAdapter
        if (adapter == null) {
            adapter = DeviceOverviewInfoAdapter() { viewModel.registerClick(it) }
            deviceOverviewFacts.adapter = adapter
        }
        adapter.setData(data)
    }

    private fun handleRecommendations(data: List<DeviceOverviewActionItem>) {
        // An empty list hides the whole recommended-actions container rather than showing an empty
        // list. The adapter keeps its earlier data and shows it again when the container becomes
        // visible.
        if (data.isNotEmpty()) {
            var adapter = deviceOverviewRecommendations.adapter as? DeviceOverviewActionsAdapter
            if (adapter == null) {
                adapter = DeviceOverviewActionsAdapter() { viewModel.registerClick(it) }
                deviceOverviewRecommendations.adapter = adapter
            }
            adapter.setData(data)
            deviceOverviewRecommendatedActions.visibility = View.VISIBLE
        } else {
            deviceOverviewRecommendatedActions.visibility = View.GONE
        }
    }

    private fun handleClick(item: DeviceOverviewItem) {
        when(item.type) {
            Type.CATEGORY_SOFTWARE  -> {
                logClick("software")
                navigateToFragment(SoftwareFragment.FRAGMENT_ID, null)
            }
            Type.CATEGORY_STORAGE -> {
                logClick("storage");
                navigateToFragment(StorageFragment.FRAGMENT_ID, null)
            }
            Type.CATEGORY_BATTERY -> {
                logClick("battery");
                navigateToFragment(BatteryFragment.FRAGMENT_ID, null)
            }
            Type.CATEGORY_APP_ISSUES -> {
                logClick("app_issues")
                navigateToFragment(AppIssuesFragment.fragmentId, null)
            }
            Type.INFO_IMEI -> {
                logClick("IMEI")
                // The cast assumes INFO_IMEI items are DeviceOverviewInfoItem. All whitespace is
                // stripped, so "35 209900 176148 1" becomes "352099001761481". If any other
                // non-digit character remains, no QR dialog is shown.
                val imeiNumber = (item as DeviceOverviewInfoItem).body.replace("\\s".toRegex(), "")
                if (TextUtils.isDigitsOnly(imeiNumber)) {
                    showQRDialog(imeiNumber)
                }
            }
            // The model info item is only logged and opens nothing.
            Type.INFO_MODEL -> logClick("info_model")
            Type.ACTION_APP_ISSUES -> {
                logClick("action_app_issues")
                navigateToFragment(AppIssuesFragment.fragmentId, null)
            }
            Type.ACTION_STORAGE -> {
                logClick("action_storage")
                navigateToFragment(StorageFragment.FRAGMENT_ID, null)
            }
            Type.ACTION_RESTART -> {
                logClick("action_restart")
                InDeviceUtils.showRebootDialog(context, "")
            }
            Type.ACTION_UPDATE -> {
                logClick("action_update")
                navigateToFragment(SoftwareFragment.FRAGMENT_ID, null)
            }
            Type.ACTION_OPTIMIZATION -> {
                logClick("action_optimization")
                navigateToFragment(OptimizationFragment.fragmentId, null)
            }
            else -> return
        }
    }

    companion object {

        @JvmStatic
        val fragmentId = DeviceOverviewFragment::class.java.name

        /**
         * The method lives in the companion and holds no fragment reference. Every click is logged
         * as a "Click" event, with the given name as its value.
         */
        private fun logClick(event : String) {
            FirebaseHelper.getInstance().logEvent("Click", event)
        }
    }

}
