/*
 * Packs many one-argument actions into one class. Kind selects the branch, and p1 is cast to what
 * that branch needs: a LazyListScope, an Int, a SemanticsPropertyReceiver, a JsonBuilder, a
 * NavOptionsBuilder or a PopUpToBuilder. Many kinds return Unit without touching p1. Kinds 25 and
 * 26 build nested instances with kinds 28 and 29 to configure their popUpTo step. The casts to
 * PopUpToBuilder.() -> Unit succeed because function types with receivers are one-argument
 * functions at runtime, so the builder arrives as p1.
 */
package com.pribedex.mobile.app.feature.vehicle

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.tsp.ui.common.navigation.navgraph.RouteOptionsAction

import kotlinx.serialization.json.JsonBuilder

// Shared single-argument lambdas, selected by [kind]
@Suppress("UNCHECKED_CAST")
class VehicleDispatchLambda(private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (this.kind) {
            0 -> {
                return Unit
            }
            1 -> {
                return Unit
            }
            2 -> {
                return Unit
            }
            3 -> {
                // Adds one list item whose content is VehicleItemLambda2 applied to the item
                // scope. Kind 8 does the same with VehicleItemLambda3.
                val it = p1 as LazyListScope
                it.item { VehicleItemLambda2(this) }
                return Unit
            }
            4 -> {
                return Unit
            }
            5 -> {
                return Unit
            }
            6 -> {
                return Unit
            }
            7 -> {
                return Unit
            }
            8 -> {
                val it = p1 as LazyListScope
                it.item { VehicleItemLambda3(this) }
                return Unit
            }
            9 -> {
                // Halves an Int with integer division that truncates toward zero, so 7 gives 3 and
                // -7 gives -3. Kinds 10, 12 and 13 do the same.
                return p1 as Int / 2
            }
            10 -> {
                return p1 as Int / 2
            }
            11 -> {
                return Unit
            }
            12 -> {
                return p1 as Int / 2
            }
            13 -> {
                return p1 as Int / 2
            }
            14 -> {
                return Unit
            }
            15 -> {
                // Returns false whatever the argument.
                return false
            }
            16 -> {
                return Unit
            }
            17 -> {
                return Unit
            }
            18 -> {
                return Unit
            }
            19 -> {
                return Unit
            }
            20 -> {
                p1 as SemanticsPropertyReceiver
                return Unit
            }
            21 -> {
                return Unit
            }
            22 -> {
                return Unit
            }
            23 -> {
                val it = p1 as SemanticsPropertyReceiver
                // Lets test tags in this semantics subtree be exposed as resource ids, so UI
                // automation tools can find them.
                it.testTagsAsResourceId = true
                return Unit
            }
            24 -> {
                val it = p1 as JsonBuilder
                // Makes the Json instance skip input keys that have no matching property instead
                // of throwing.
                it.ignoreUnknownKeys = true
                return Unit
            }
            25 -> {
                val it = p1 as NavOptionsBuilder
                // Launches single-top and pops the back stack up to the permission-denied route.
                // Kind 28 makes the pop inclusive, so that destination is removed too.
                it.launchSingleTop = true
                it.popUpTo(Screen.TspPermissionDenied.route, VehicleDispatchLambda(28) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            26 -> {
                val it = p1 as NavOptionsBuilder
                // Pops up to the drive-permissions route. Kind 29 falls into the else branch,
                // which also makes the pop inclusive.
                it.popUpTo(Screen.TspDrivePermissions.route, VehicleDispatchLambda(29) as PopUpToBuilder.() -> Unit)
                it.launchSingleTop = true
                return Unit
            }
            27 -> {
                val it = p1 as NavOptionsBuilder
                // Only pops up to the nav-home route. Inclusiveness is left to
                // RouteOptionsAction(0), and no single-top flag is set.
                it.popUpTo(Screen.TspDriveNavHome.route, RouteOptionsAction(0) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            28 -> {
                val it = p1 as PopUpToBuilder
                it.inclusive = true
                return Unit
            }
            else -> {
                // Every kind not matched above, including 29, lands here and marks the pop
                // inclusive, the same as kind 28.
                val it = p1 as PopUpToBuilder
                it.inclusive = true
                return Unit
            }
        }
    }
}
