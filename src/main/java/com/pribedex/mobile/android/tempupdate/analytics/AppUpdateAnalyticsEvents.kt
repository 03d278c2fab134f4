/*
 * Lists the app-update lifecycle events sent to analytics as sealed singletons, and each one
 * forwards its snake_case name to AnalyticsEvent.
 */
package com.pribedex.mobile.android.tempupdate.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent

/**
 * Every event passes the same 4 and false as the base's second and third arguments. Changing them
 * here changes all seven events at once.
 */
sealed class AppUpdateAnalyticsEvents(name: String) : AnalyticsEvent(
	name,
	4,
	false,
) {
	data object UpdateAvailable     : AppUpdateAnalyticsEvents("update_available")
	data object UpdateStatusUnknown : AppUpdateAnalyticsEvents("update_status_unknown")
	data object RecommendedUpdate   : AppUpdateAnalyticsEvents("recommended_update")
	data object RequiredUpdate      : AppUpdateAnalyticsEvents("required_update")
	data object UpdateCancelled     : AppUpdateAnalyticsEvents("update_cancelled")
	data object UpdateFailed        : AppUpdateAnalyticsEvents("update_failed")
	data object UpdateInstalled       : AppUpdateAnalyticsEvents("update_installed")
}
