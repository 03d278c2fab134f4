/*
 * Logs a user out: it ends the session, records a log-out analytics event and clears analytics
 * state, then deletes stored vehicles, log info, last decision and web-socket data. It also resets
 * the legacy preferences except four carried-over keys, and finally clears the stored user. invoke
 * runs the whole sequence, while clearUserData can be called alone to wipe data without the
 * session and analytics steps.
 */
package com.pribedex.mobile.app.core.domain.common.usecases

import android.util.Log
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.preferences.DefaultLegacyPreferences
import com.pribedex.mobile.app.core.data.user.DefaultUserRepository
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.lastDecision.usecases.RemoveLastDecisionUseCase
import com.pribedex.mobile.app.core.domain.logInfo.usecases.RemoveAllLogInfoUseCase
import com.pribedex.mobile.app.core.domain.session.usecases.ClearSessionUseCase
import com.pribedex.mobile.app.core.domain.vehicle.usecases.RemoveAllVehiclesUseCase
import com.pribedex.mobile.app.core.domain.webSocketData.usecases.RemoveAllWebSocketDataUseCase
import javax.inject.Inject

/**
 * The class and invoke are open, so subclasses can override the log-out sequence.
 */
open class LogOutUserUseCase @Inject constructor(
    private val removeAllVehiclesUseCase: RemoveAllVehiclesUseCase,
    private val removeAllLogInfoUseCase: RemoveAllLogInfoUseCase,
    private val removeLastDecisionUseCase: RemoveLastDecisionUseCase,
    private val removeAllWebSocketDataUseCase: RemoveAllWebSocketDataUseCase,
    private val analyticsHelper: AnalyticsHelper,
    private val legacyPreferences: DefaultLegacyPreferences,
    private val userRepository: DefaultUserRepository,
    private val clearSessionUseCase: ClearSessionUseCase
) {

    open suspend operator fun invoke() {
        clearSessionUseCase()
        // The LogOut event is logged before analyticsHelper.clear(), so it is recorded before the
        // helper's state is reset.
        analyticsHelper.logEvent(CommonAnalyticsEvent.LogOut)
        analyticsHelper.clear()
        Log.d("LogOutUserUseCase","Clear Analytics User Properties")
        clearUserData()
    }

    /**
     * The kept preference values are read from the old preferences while the editor is built.
     * Editor.clear() is applied before the puts when the edit is written, so those values survive.
     * A missing EULA set is written as an empty set.
     */
    suspend fun clearUserData() {
        // These suspend calls run in order, and if one throws, the later removals, the preference
        // reset and clearUser do not run.
        removeAllVehiclesUseCase()
        removeAllLogInfoUseCase()
        removeLastDecisionUseCase()
        removeAllWebSocketDataUseCase()
        // Wipe the preferences but keep the values that must survive a log out
        legacyPreferences.preferences.edit().clear()
            .putBoolean(
                "AppearOnTopModalPermissionStatus",
                legacyPreferences.isAnalyticsEnabled()
            )
            .putString(
                "app_prepass_shared_preference_DeviceId",
                legacyPreferences.getOrCreateDeviceId()
            )
            .putStringSet(
                "app_prepass_shared_preference_EulaAgreement",
                legacyPreferences.preferences.getStringSet(
                    "app_prepass_shared_preference_EulaAgreement",
                    mutableSetOf()
                ) ?: mutableSetOf()
            )
            .putStringSet(
                "app_prepass_shared_preference_NewTollingPreference",
                legacyPreferences.getTollingPreferences()
            )
            .apply()
        // apply() updates the in-memory preferences at once, so they are already reset when the
        // user is cleared.
        userRepository.clearUser()
    }
}
