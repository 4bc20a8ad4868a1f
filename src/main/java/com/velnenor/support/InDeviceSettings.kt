/*
 * Stores per-app state in a private SharedPreferences file: login state, cached Play services
 * status, a main-activity-launched flag and a set of pending answer JSON strings. It also reads
 * the MCC and SIM country from TelephonyManager. Login changes are pushed to a BehaviorSubject, so
 * a new subscriber gets the current value right away. The web support start URL is kept only in
 * memory and is lost when the process ends.
 */
package com.velnenor.support

import android.content.Context
import android.content.SharedPreferences
import android.telephony.TelephonyManager

import androidx.core.content.edit

import com.velnenor.diagnostics.utilities.SystemPropertiesProxy

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

class InDeviceSettings(private val app: InDeviceApplication) {

    private val prefs: SharedPreferences = app.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Seeded from prefs, so the first subscribers see the persisted login state.
     */
    val userLoggedInObservable: Subject<Boolean> =
        BehaviorSubject.createDefault(prefs.getBoolean(KEY_USER_LOGGED_IN, false))

    private var webSupportStartUrl: String? = null

    /**
     * Updates the field, notifies subscribers, then persists through edit, which by default writes
     * asynchronously with apply.
     */
    var isUserLoggedIn: Boolean = prefs.getBoolean(KEY_USER_LOGGED_IN, false)
        set(isLoggedIn) {
            field = isLoggedIn
            userLoggedInObservable.onNext(isLoggedIn)
            prefs.edit {
                putBoolean(KEY_USER_LOGGED_IN, isLoggedIn)
            }
        }

    /**
     * -1 means no status has been stored yet.
     */
    var googlePlayStatusCode: Int = prefs.getInt(KEY_USER_GOOGLE_PLAY_EXISTS, -1)
        set(googlePlayStatusCode) {
            field = googlePlayStatusCode
            prefs.edit { putInt(KEY_USER_GOOGLE_PLAY_EXISTS, googlePlayStatusCode) }
        }

    /**
     * Read once, at construction, from a system property.
     */
    val cdfId: String = SystemPropertiesProxy.get(app, "ro.semc.version.cust")

    var isMainActivityLaunched: Boolean = prefs.getBoolean(KEY_MAIN_ACTIVITY_LAUNCHED, false)
        private set

    fun getWebSupportStartUrl(): String? = webSupportStartUrl

    fun setWebSupportStartUrl(webSupportStartUrl: String?) {
        this.webSupportStartUrl = webSupportStartUrl
    }

    /**
     * The MCC is the first three digits of the SIM operator code, e.g. "310260" gives "310"; an
     * empty or shorter code gives "".
     */
    fun getMcc(): String {
        val telephonyManager = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simOperator = telephonyManager.simOperator
        return if (simOperator.length >= MCC_LENGTH) {
            simOperator.substring(0, MCC_LENGTH)
        } else {
            ""
        }
    }

    fun getSimCountryIso(): String {
        val telephonyManager = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.simCountryIso
    }

    fun getPendingWTIHAnswers(): Set<String> = prefs.getStringSet(KEY_PENDING_WTIH_ANSWERS, emptySet())!!

    fun setMainActivityLaunched() {
        isMainActivityLaunched = true

        prefs.edit {
            putBoolean(KEY_MAIN_ACTIVITY_LAUNCHED, isMainActivityLaunched)
        }
    }

    fun removePendingAnswer(json: String) {
        // Copied because a set returned by SharedPreferences must not be modified in place.
        val answers = getPendingWTIHAnswers().toMutableSet()
        answers.remove(json)

        prefs.edit {
            putStringSet(KEY_PENDING_WTIH_ANSWERS, answers)
        }
    }

    /**
     * Does nothing if either argument is null; only the first stored answer whose text contains
     * topicId is removed, and matching is by substring.
     */
    fun replaceOrAddPendingAnswer(json: String?, topicId: String?) {
        if (json != null && topicId != null) {
            val answers = getPendingWTIHAnswers().toMutableSet()

            var previousAnswerToRemove: String? = null

            for (answer in answers) {
                if (answer.contains(topicId)) {
                    previousAnswerToRemove = answer
                    break
                }
            }

            previousAnswerToRemove?.let {
                answers.remove(previousAnswerToRemove)
            }

            answers.add(json)

            prefs.edit {
                putStringSet(KEY_PENDING_WTIH_ANSWERS, answers)
            }
        }
    }

    companion object {

        /**
         * The file name comes from the fully qualified class name.
         */
        private val SHARED_PREFS_NAME = InDeviceSettings::class.java.name + "_prefs"
        private val KEY_USER_LOGGED_IN = "key_user_logged_in"
        private val KEY_USER_GOOGLE_PLAY_EXISTS = "key_google_play_exists"
        private val KEY_MAIN_ACTIVITY_LAUNCHED = "key_main_activity_launched"
        private val KEY_PENDING_WTIH_ANSWERS = "key_pending_wtih_answers"

        private const val MCC_LENGTH = 3
    }
}
