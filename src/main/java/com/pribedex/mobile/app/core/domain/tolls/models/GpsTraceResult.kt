/*
 * Closed result type: Success, or a Failure that is either Retry or DataQuality, so when
 * expressions over it can be exhaustive.
 */
package com.pribedex.mobile.app.core.domain.tolls.models

sealed class GpsTraceResult {
    data object Success : GpsTraceResult()

    sealed class Failure : GpsTraceResult() {
        data object Retry : Failure()

        data object DataQuality : Failure()
    }
}
