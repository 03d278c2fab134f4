package com.pribedex.mobile.tsp.ui.common.navigation.navgraph

import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options that [RouteOptionsAction] builds for [actionId], as a builder lambda.
 */
class TspNavOptions(private val actionId: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        RouteOptionsAction(actionId).invoke(builder)
    }
}
