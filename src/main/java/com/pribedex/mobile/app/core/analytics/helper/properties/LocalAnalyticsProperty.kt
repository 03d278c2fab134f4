/*
 * Defines analytics properties whose names are fixed per subclass; each subclass passes its name
 * and value to AnalyticsProperty.
 */
package com.pribedex.mobile.app.core.analytics.helper.properties

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty

sealed class LocalAnalyticsProperty<T>(
    key: String,
    value: T,
) : AnalyticsProperty<T>(
        name = key,
        value = value,
    ) {

    /**
     * As a data class, two instances with the same URL compare equal.
     */
    data class SessionRecordingUrl(
        val sessionRecordingUrl: String,
    ) : LocalAnalyticsProperty<String>(
            key = "session_recording_url",
            value = sessionRecordingUrl,
        )
}
