package com.pribedex.mobile.app.core.ui.modal

import android.content.Context

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences
import com.pribedex.mobile.app.core.permissions.state.PermissionState
import com.pribedex.mobile.app.core.permissions.util.isGranted
import com.pribedex.mobile.app.core.ui.R
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.sendMissingPermissionsDenied
import com.pribedex.mobile.app.core.ui.analytics.events.sendPermissionStatusChangedDenied
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.core.ui.permissions.location.LocationPermissionsState

/**
 * Decline handler shared by two modals. actionType is set only by the public constructors, and
 * state is typed Any. invoke casts it back based on actionType.
 */
class LocationModalAction private constructor(
    private val actionType: Int,
    private val analyticsHelper: AnalyticsHelper,
    private val context: Context,
    private val preferences: LegacyPreferences?,
    private val onResult: (Boolean, Boolean) -> Unit,
    private val state: Any,
) : () -> Unit {
        /**
         * Location variant: actionType 1, handled by the else branch.
         */
        constructor(
            analyticsHelper: AnalyticsHelper,
            context: Context,
            preferences: LegacyPreferences?,
            onResult: (Boolean, Boolean) -> Unit,
            state: LocationPermissionsState,
        ) : this(1, analyticsHelper, context, preferences, onResult, state)

        /**
         * Draw-over-apps variant: actionType 0, paired with a PermissionState.
         */
        constructor(
            analyticsHelper: AnalyticsHelper,
            context: Context,
            onResult: (Boolean, Boolean) -> Unit,
            state: PermissionState,
            preferences: LegacyPreferences?,
        ) : this(0, analyticsHelper, context, preferences, onResult, state)

        override fun invoke() {
            when (actionType) {
                0 -> {
                    // This cast is valid because only the overlay constructor sets actionType 0.
                    val permissionState = state as PermissionState
                    val noWithResource = context.getString(R.string.draw_over_apps_decline_label)

                    analyticsHelper.trackUxEvent(
                        CommonUxEvent.ButtonEvent(
                            12,
                            noWithResource,
                            "draw_over_other_apps_modal",
                        ),
                    )
                    // Reports the current status, with true marking that the user declined.
                    onResult.invoke(permissionState.status.isGranted(), true)

                    preferences?.setUserEmail("Denied")
                }
                else -> {
                    // This cast is valid because any other actionType comes only from the location
                    // constructor.
                    val fine = state as LocationPermissionsState
                    analyticsHelper.trackUxEvent(
                        CommonUxEvent.ButtonEvent(
                            12,
                            context.getString(R.string.cta_no_dont_allow),
                            "location_request_modal",
                        ),
                    )

                    // With null preferences, both checks pass, so both denial events are sent.
                    if (preferences?.getDeviceId() != "99999") {
                        analyticsHelper.sendMissingPermissionsDenied()

                        if (preferences?.getUserEmail() != "Denied") {
                            analyticsHelper.sendPermissionStatusChangedDenied()
                        }
                    }
                    preferences?.setAuthToken("Denied")
                    // Permission is re-read before reporting, so a grant made in the meantime is
                    // still passed on.
                    fine.refreshPermissionsStatus()
                    onResult.invoke(fine.allPermissionsGranted, true)
                }
            }
        }
    }
