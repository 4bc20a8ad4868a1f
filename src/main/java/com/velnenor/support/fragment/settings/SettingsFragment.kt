/*
 * Shows the settings screen as a list and handles taps and switch toggles on its rows. The view
 * model supplies the rows through settingsListData, and the fragment pushes them into
 * SettingsAdapter. The adapter calls back into onItemClicked and onItemSwitched, which branch on
 * SettingsId. A click opens a theme dialog, another fragment or an external activity, logging a
 * Click event first; a switch records a grant on mCta and then tells the view model. inject(this)
 * must run in onAttach before viewModel is first read, because its factory is lateinit.
 */
package com.velnenor.support.fragment.settings

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnenor.support.R
import com.velnenor.support.fragment.AboutFragment
import com.velnenor.support.fragment.AbstractTitleFragment
import com.velnenor.support.fragment.privacypolicy.PrivacySettingsFragment
import com.velnenor.support.fragment.settings.SettingsId.ABOUT
import com.velnenor.support.fragment.settings.SettingsId.CTA_IMEI_XPERIA_ID_PERMISSION
import com.velnenor.support.fragment.settings.SettingsId.CTA_LOCATION_PERMISSION
import com.velnenor.support.fragment.settings.SettingsId.CTA_NETWORK_PERMISSION
import com.velnenor.support.fragment.settings.SettingsId.DARK_THEME
import com.velnenor.support.fragment.settings.SettingsId.DIAGNOSTICS
import com.velnenor.support.fragment.settings.SettingsId.EULA
import com.velnenor.support.fragment.settings.SettingsId.PRIVACY_POLICY
import com.velnenor.support.fragment.settings.SettingsId.XPERIA_SERVICES
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.util.XperiaServicesUtil
import javax.inject.Inject

class SettingsFragment : AbstractTitleFragment() {
    private lateinit var settingsRecycler: RecyclerView
    private lateinit var settingsAdapter: SettingsAdapter

    /**
     * Set by inject(this) in onAttach. The viewModels delegate reads it lazily, so touching
     * viewModel before then throws an uninitialized-property error.
     */
    @Inject
    lateinit var viewModelFactory: SettingsViewModelFactory

    private val viewModel: SettingsViewModel by viewModels { viewModelFactory }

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
        // Runs each time the view is created, before the observer is registered in setupObservers.
        viewModel.createXperiaServicesItemIfUserCanSignIn()
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        bindViews(view)
        setupObservers()
        return view
    }

    /**
     * Bottom navigation is hidden only while this screen is resumed and comes back as soon as it
     * pauses, so the next screen gets it again.
     */
    override fun onPause() {
        super.onPause()
        showBottomNavigation()
    }

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
    }

    override fun getTitle(): CharSequence {
        return getString(R.string.settings)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the overflow_settings menu item while this fragment is shown.
        menu.findItem(R.id.overflow_settings).isVisible = false
    }

    private fun bindViews(view: View) {
        settingsRecycler = view.findViewById(R.id.settings_recycler_view)
        settingsRecycler.run {
            layoutManager = LinearLayoutManager(this@SettingsFragment.context)
            isNestedScrollingEnabled = false
        }
        // The adapter starts empty and receives rows only through the observer in setupObservers.
        // The function references let it report taps and toggles back to this fragment.
        settingsAdapter = SettingsAdapter(ArrayList(), ::onItemClicked, ::onItemSwitched)
        settingsRecycler.adapter = settingsAdapter
    }

    private fun setupObservers() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view. A recreated view
        // gets a new adapter and a new observer rather than updating a stale one.
        viewModel.settingsListData.observe(viewLifecycleOwner, Observer {
            settingsAdapter.updateSettingsListItems(requireContext(), it)
        })
    }

    internal fun onItemClicked(item: SettingsItem) {
        // Ignores taps that arrive after the fragment is detached, when getString would throw. The
        // CTA ids fall through to the empty else and do nothing on tap.
        if (isAdded) {
            when (item.settingsId) {
                DARK_THEME -> {
                    showDarkThemeSettingDialog(item)
                }
                DIAGNOSTICS -> {
                    navigateToDiagnostics()
                }
                ABOUT -> {
                    navigateToAbout()
                }
                PRIVACY_POLICY -> {
                    navigateToPrivacyPolicy()
                }
                EULA -> {
                    navigateToTermsOfUse()
                }
                XPERIA_SERVICES -> {
                    navigateToXperiaServices()
                }
                else -> {
                }
            }
        }
    }

    internal fun onItemSwitched(item: SettingsItem, isChecked: Boolean) {
        // Each CTA id sets its own grant key before the view model is told. The checks are
        // independent, and any other id is ignored.
        if (item.settingsId == CTA_NETWORK_PERMISSION) {
            mCta.setGrant("ctaUseWifiAndMobileData", isChecked)
            viewModel.onNetworkCtaItemSwitched(item, isChecked)
        }
        if (item.settingsId == CTA_IMEI_XPERIA_ID_PERMISSION) {
            mCta.setGrant("ctaReadImeiAndXperiaId", isChecked)
            viewModel.onReadImeiCtaItemSwitched(item, isChecked)
        }
        if (item.settingsId == CTA_LOCATION_PERMISSION) {
            mCta.setGrant("ctaRetrieveLocationInfo", isChecked)
            viewModel.onLocationCtaItemSwitched(item, isChecked)
        }
    }

    private fun showDarkThemeSettingDialog(item: SettingsItem) {
        val allDarkThemeSettings = DarkThemeSetting.allItems
        // Picks the preselected radio index. With no body text, or when the stored setting is not
        // in allItems (indexOf gives -1), the dialog opens with nothing checked. For example, a
        // stored setting at position 2 preselects the third choice.
        val currentWhichCase = if (item.bodyResId != null) {
            allDarkThemeSettings.indexOf(
                DarkThemeSetting.getStoredDarkThemeSetting(mSharedPrefs)
            )
        } else {
            -1
        }

        AlertDialog.Builder(context)
            .setTitle(getString(item.titleResId))
            .setSingleChoiceItems(
                allDarkThemeSettings.map { getString(it.stringValueRes) }.toTypedArray(),
                currentWhichCase,
                object : DialogInterface.OnClickListener {
                    // which is the tapped position in the same list that built the labels, so it
                    // indexes allDarkThemeSettings directly. The dialog closes after a single
                    // choice.
                    override fun onClick(dialogInterface: DialogInterface, which: Int) {
                        viewModel.onDarkThemeSettingSelected(
                            allDarkThemeSettings[which]
                        )
                        dialogInterface.dismiss()
                    }
                }).show()
    }

    private fun navigateToXperiaServices() {
        FirebaseHelper.getInstance().logEvent(
            "Click", "Sign in to xperia services"
        )
        XperiaServicesUtil.launchXSSignIn(context)
    }

    private fun navigateToTermsOfUse() {
        FirebaseHelper.getInstance().logEvent(
            "Click", "Terms of use"
        )
        val url = getString(R.string.url_eula)
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // NO_HISTORY keeps the viewer activity out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.data = uri
        InDeviceUtils.launchIntent(context, intent)
    }

    private fun navigateToPrivacyPolicy() {
        FirebaseHelper.getInstance().logEvent(
            "Click", "Privacy policy"
        )
        navigateToFragment(PrivacySettingsFragment.fragmentId, null)
    }

    private fun navigateToAbout() {
        FirebaseHelper.getInstance().logEvent(
            "Click", "About"
        )
        navigateToFragment(AboutFragment.fragmentId, null)
    }

    private fun navigateToDiagnostics() {
        FirebaseHelper.getInstance().logEvent(
            "Click", "Enable IDD"
        )
        val intent = getEnableIddLoggingIntent(context)
        // The intent is null when the context is gone or none of the known settings screens is
        // installed. The tap is still logged, but nothing opens.
        if (intent != null) {
            InDeviceUtils.launchIntent(context, intent)
        }
    }

    companion object {
        @JvmStatic
        val fragmentId: String = SettingsFragment::class.java.name
    }
}
