package com.pribedex.mobile.android.ui.common.navigation.destination

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options of the drive graph's routes, chosen by [kind]; the option kinds of
 * DestinationActionLambda.
 */
class DestinationNavOptions(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        DestinationActionLambda(kind)(builder)
    }
}
