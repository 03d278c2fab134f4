package com.pribedex.mobile.app.core.components.service.helper

import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsError

/**
 * [AnalyticsError] types specific to the [ServiceHelper] class.
 */
sealed class ServiceAnalyticsErrors : AnalyticsError(null) {
    /**
     * Reported to analytics under the key service_unbind_error.
     */
    data object ServiceUnbindError : AnalyticsError("service_unbind_error")
}
