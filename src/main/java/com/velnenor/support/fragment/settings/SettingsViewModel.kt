/*
 * Builds the list of settings rows and exposes it through settingsListData. The list is built at
 * construction from the CTA permission state and the stored dark theme. It is rebuilt in full each
 * time the login observable emits, once createXperiaServicesItemIfUserCanSignIn has subscribed.
 * The change handlers replace just one row, in a copy of the current list. They return without
 * effect while no value has been set yet; because init uses postValue, this can still be the case
 * right after construction.
 */
package com.velnenor.support.fragment.settings

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.velnenor.support.InDeviceSettings
import com.velnenor.support.cta.CTA
import com.velnenor.support.fragment.settings.SettingsId.DARK_THEME
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceLog
import com.velnenor.support.util.applicationContext
import com.velnenor.support.util.XperiaServicesUtil

import io.reactivex.rxjava3.disposables.Disposable

import com.velnenor.support.R

class SettingsViewModel(
    app: Application,
    private val indeviceSettings: InDeviceSettings,
    private val sharedPreferences: SharedPreferences,
    private val cta: CTA
) : AndroidViewModel(app) {

    /**
     * Holds the login subscription made in fetchXperiaServicesBody so onCleared can dispose of it.
     */
    private var disposable: Disposable? = null
    val settingsListData = MutableLiveData<List<SettingsItem>>()

    init {
        // postValue only schedules the value for the main thread, so value stays null until that
        // runs.
        settingsListData.postValue(createSettingsItemsList())
    }

    /**
     * Not called from init; a caller must invoke it. The subscription is only made when
     * canXSSignIn returns true for the application context.
     */
    fun createXperiaServicesItemIfUserCanSignIn() {
        if (XperiaServicesUtil.canXSSignIn(applicationContext())) {
            fetchXperiaServicesBody()
        }

    }

    /**
     * Logs the choice, stores it in preferences, then swaps in a dark theme row whose body is the
     * new setting's label.
     */
    public fun onDarkThemeSettingSelected(setting: DarkThemeSetting) {
        FirebaseHelper.getInstance().logEvent("dark_theme_preference_changed", setting.name)
        DarkThemeSetting.updateDarkThemeSetting(sharedPreferences, setting)

        val currentList = settingsListData.value ?: return
        // createSettingsItemsList always adds a DARK_THEME row, so the index is found in lists
        // from this class; set would throw on -1.
        val indexOfEntryToRemove =  currentList.indexOfFirst { it.settingsId == DARK_THEME}
        // A new list is assigned instead of mutating the old one, so observers receive a fresh
        // instance. The value setter must run on the main thread.
        settingsListData.value = currentList.toMutableList().apply {
            set(indexOfEntryToRemove, getDarkThemeItem(setting.stringValueRes))
        }
    }

    fun onNetworkCtaItemSwitched(setting: SettingsItem, isChecked: Boolean) {
        //find index of the toggled item in the list and replace with a new one with updated value
        val currentList = settingsListData.value ?: return
        // The row found by the given setting's id is replaced with a network row, whatever kind of
        // row was passed in.
        val indexOfEntryToRemove = currentList.indexOfFirst { it.settingsId == setting.settingsId }
        settingsListData.value = currentList.toMutableList().apply {
            set(indexOfEntryToRemove, getNetworkCtaItem(isChecked))
        }
    }

    fun onReadImeiCtaItemSwitched(setting: SettingsItem, isChecked: Boolean) {
        //find index of the toggled item in the list and replace with a new one with updated value
        val currentList = settingsListData.value ?: return
        // The matched row is replaced with an IMEI and Xperia ID row carrying the new switch
        // state.
        val indexOfEntryToRemove = currentList.indexOfFirst { it.settingsId == setting.settingsId }
        settingsListData.value = currentList.toMutableList().apply {
            set(indexOfEntryToRemove, readImeiXperiaIdCtaItem(isChecked))
        }
    }

    fun onLocationCtaItemSwitched(setting: SettingsItem, isChecked: Boolean) {
        //find index of the toggled item in the list and replace with a new one with updated value
        val currentList = settingsListData.value ?: return
        // The matched row is replaced with a location row carrying the new switch state.
        val indexOfEntryToRemove = currentList.indexOfFirst { it.settingsId == setting.settingsId }
        settingsListData.value = currentList.toMutableList().apply {
            set(indexOfEntryToRemove, getLocationCtaItem(isChecked))
        }
    }

    override fun onCleared() {
        disposable?.dispose()
    }

    private fun fetchXperiaServicesBody() {
        // map is used only for its side effect. Each emission posts a freshly built list, which
        // rereads the grants and the stored theme and so replaces any rows changed in place since
        // the last build.
        disposable = indeviceSettings.userLoggedInObservable.map { isUserLoggedIn ->
            // Subtitle reflects whether the user is logged in or can sign in.
            val subtitleRes = if (isUserLoggedIn) {
                R.string.overflow_xperia_services_my_account
            } else {
                R.string.overflow_xperia_services_sign_in
            }
            settingsListData.postValue(createSettingsItemsList(subtitleRes))
        }.subscribe()
    }

    /**
     * Order is fixed: permission rows first, then Dark theme, About, Privacy Policy and Terms of Use.
     */
    private fun createSettingsItemsList(xperiaServicesBodyResId: Int? = null): List<SettingsItem> =
        mutableListOf<SettingsItem>().apply {
            // Permission rows appear only while shouldShowCTADialog returns true.
            if (ctaSupported()) {
                addAll(getCtaItems())
            }
            // The stored setting is read on every build, so a rebuilt list shows the latest saved
            // choice.
            add(getDarkThemeItem(DarkThemeSetting.getStoredDarkThemeSetting(sharedPreferences).stringValueRes))
            add(
                getAboutItem()
            )
            add(
                getPrivacyPolicyItem()
            )
            add(
                getTermsOfUseItem()
            )
        }

    private fun ctaSupported() = cta.shouldShowCTADialog()

    /**
     * Maps each available permission name to its row, using its current grant as the switch state.
     * Unknown names are logged and dropped. distinct relies on data class equality, so
     * ["ctaRetrieveLocationInfo", "ctaRetrieveLocationInfo", "x"] gives one location row and a log
     * line for "x".
     */
    private fun getCtaItems() =
        cta.availablePermissions.mapNotNull {
            when (it) {
                "ctaUseWifiAndMobileData" -> getNetworkCtaItem(cta.getGrant("ctaUseWifiAndMobileData"))
                "ctaRetrieveLocationInfo" -> getLocationCtaItem(cta.getGrant("ctaRetrieveLocationInfo"))
                "ctaReadImeiAndXperiaId" -> readImeiXperiaIdCtaItem(cta.getGrant("ctaReadImeiAndXperiaId"))
                else -> {
                    InDeviceLog.d("Unknown permission: $it")
                    null
                }
            }
        }.distinct()
}
