/*
 * Defines the closed set of user-data analytics errors, each a singleton that hands its fixed
 * message string to AnalyticsError.
 */
package com.pribedex.mobile.app.core.data.user.analytics

import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsError

sealed class UserAnalyticsErrors(message: String) : AnalyticsError(message) {

    data object EulaDataPostError : UserAnalyticsErrors(message = "eula_data_post_error")
    data object RecordDeviceInfoToCapError : UserAnalyticsErrors(message = "record_device_info_to_cap_error")
}
