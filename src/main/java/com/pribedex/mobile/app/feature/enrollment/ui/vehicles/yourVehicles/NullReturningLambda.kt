/*
 * A single shared String callback that ignores its argument and always returns null.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

internal object NullReturningLambda : Function1<String, Nothing?> {
    override fun invoke(it: String): Nothing? = null
}
