/*
 * Converts an Arrow Retrofit CallError into the common error type, calls trimStackTrace on it,
 * then logs it through the analytics helper under the given analytics error.
 */
package com.pribedex.mobile.app.core.data.util.extensions

import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsError
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.libs.utility.extensions.trimStackTrace

public fun AnalyticsHelper.logCallError(
    error: AnalyticsError,
    callError: CallError,
) {
    val commonError = fromCallError(callError)
    commonError.trimStackTrace()
    logError(error, commonError)
}
