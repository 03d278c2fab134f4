/*
 * Carries an optional exception, null by default, which becomes the Exception cause.
 */
package com.pribedex.mobile.app.feature.drive.tolls.analytics

sealed class TollsServiceException(cause: Throwable?) : Exception(cause) {

    data class PromotingToForeground(
        val exception: Exception? = null
    ) : TollsServiceException(exception)
}
