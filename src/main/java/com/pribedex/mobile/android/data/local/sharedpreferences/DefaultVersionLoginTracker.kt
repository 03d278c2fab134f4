/*
 * Keeps a per-app-version record of which signed-in account subjects have been seen, and logs a
 * FirstLogin analytics event when a subject appears for the first time. checkFirstLogin first
 * compares the installed version name with the one stored under LatestVersion and wipes this
 * private preferences file if they differ. It then restores the session, takes the first subject
 * and adds it to the Accounts set. Because the wipe also empties Accounts, every account counts as
 * new again after a version change.
 */
package com.pribedex.mobile.android.data.local.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.session.b2c.MSLoginApplication
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

private const val PREFERENCES_KEY_VERSION = "LatestVersion"

private const val PREFERENCES_KEY_ACCOUNTS = "Accounts"

internal class DefaultVersionLoginTracker @Inject constructor(
    @ApplicationContext private val context: Context,
    private val loginApplication: MSLoginApplication,
    private val analyticsHelper: AnalyticsHelper,
) : VersionLoginTracker {
    private val preferences: SharedPreferences = context.getSharedPreferences("VersionLoginTracker", Context.MODE_PRIVATE)

    suspend fun checkFirstLogin() {
        // A null versionName becomes empty, which equals the stored default, so no reset happens
        // and no version is stored.
        val version =
            context.packageManager
                .getPackageInfo(
                    context.packageName,
                    0,
                ).versionName ?: ""
        val prefVersion = preferences.getString(PREFERENCES_KEY_VERSION, "") ?: ""
        if (version != prefVersion) {
            preferences.edit().clear().apply()
            // This must follow the clear, or the new version would be wiped too; e.g. stored 1.2
            // and installed 1.3 empties Accounts and stores 1.3.
            preferences.edit().putString(PREFERENCES_KEY_VERSION, version).apply()
        }

        // This is the subject of the first restored session, or null when the restore result is a
        // failure, which skips both the account update and the event.
        val subject =
            loginApplication
                .restoreSession()
                .map {
                    it.first().subject
                }.getOrNull()
        var isFirst = false
        subject?.let {
            val accounts = preferences.getStringSet(PREFERENCES_KEY_ACCOUNTS, mutableSetOf<String>())
            if (accounts?.contains(subject) != true) {
                isFirst = true
                val storedAccounts =
                    preferences.getStringSet(PREFERENCES_KEY_ACCOUNTS, mutableSetOf<String>()) ?: mutableSetOf()
                if (!storedAccounts.contains(subject)) {
                    // The values go into a new set because Android forbids modifying the set that
                    // getStringSet returns.
                    val updatedAccounts = HashSet<String>()
                    updatedAccounts.addAll(storedAccounts)
                    updatedAccounts.add(subject)
                    preferences.edit().putStringSet(PREFERENCES_KEY_ACCOUNTS, updatedAccounts).apply()
                }
            }
        }
        // This fires only when the subject was absent from Accounts, so at most once per subject
        // per stored version.
        if (isFirst) {
            val event: AnalyticsEvent = CommonAnalyticsEvent.FirstLogin
            Log.d("AnalyticsUtil", "Log Event Name: " + event.eventName)
            analyticsHelper.logEvent(event = event)
        }
    }
}
