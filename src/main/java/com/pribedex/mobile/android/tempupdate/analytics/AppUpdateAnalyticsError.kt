/*
 * Defines the closed set of app-update failure kinds reported to analytics. Each one is a
 * singleton that passes its fixed snake_case name to the shared AnalyticsError base.
 */
package com.pribedex.mobile.android.tempupdate.analytics

import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsError

/**
 * The class is sealed, so any exhaustive when expression over these objects stops compiling when
 * an entry is added, until the new entry is handled.
 */
sealed class AppUpdateAnalyticsError(name: String) : AnalyticsError(name) {
	data object ApiError              : AppUpdateAnalyticsError("api_error")
	data object NetworkError          : AppUpdateAnalyticsError("network_error")
	data object CannotCheckUpdate     : AppUpdateAnalyticsError("cannot_check_update")

	data object InsufficientStorage   : AppUpdateAnalyticsError("insufficient_storage")
	data object LowBattery            : AppUpdateAnalyticsError("low_battery")

	data object PlayServicesNotAvailable : AppUpdateAnalyticsError("play_services_not_available")
	data object PlayServicesRepairable   : AppUpdateAnalyticsError("play_services_repairable")
}
