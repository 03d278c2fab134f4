package com.pribedex.mobile.app.feature.vehicle

import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options that [VehicleDispatchLambda] builds for [kind], as a builder lambda.
 */
class VehicleNavOptions(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        VehicleDispatchLambda(kind).invoke(builder)
    }
}
