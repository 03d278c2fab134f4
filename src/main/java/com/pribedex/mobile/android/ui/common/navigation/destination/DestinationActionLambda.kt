/*
 * Maps an integer kind, fixed at construction, to one action on an untyped argument: setting
 * pop-up options on navigation builders, building slide transitions, configuring a WebView, or
 * rebuilding a saved web view state. Callers must pass the argument type their kind expects, since
 * each branch casts without checking and a mismatch throws ClassCastException. Most kinds return
 * Unit, while the transitions, the restored state and kind 24 return values.
 */
package com.pribedex.mobile.android.ui.common.navigation.destination

import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.pribedex.mobile.android.ui.common.webview.PrePassWebViewState
import com.pribedex.mobile.android.ui.common.webview.WebContent
import com.pribedex.mobile.android.ui.debug.DebugScreenViewModel
import com.pribedex.mobile.app.core.domain.session.models.Eld
import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph
import com.pribedex.mobile.app.core.ui.components.navigation.Screen

/** Shared one-argument actions (navigation options, transitions, web view setup), chosen by [kind]. */
class DestinationActionLambda(private val kind: Int) : (Any?) -> Any? {

    /**
     * Each call on one instance takes the same branch, because kind never changes.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            // Inclusive also pops the target route's own entry; kinds 8, 11 and 14 do the same.
            0 -> {
                (o as PopUpToBuilder).inclusive = true
                Unit
            }
            // Kinds 1 and 3 give the same end-edge slide-in as the landing destination's enter
            // transition, and kind 2 matches its exit slide toward the start.
            1 -> (o as AnimatedContentTransitionScope<*>)
                .slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, tween())
            2 -> (o as AnimatedContentTransitionScope<*>)
                .slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween())
            3 -> (o as AnimatedContentTransitionScope<*>)
                .slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, tween())
            // Single-top avoids a duplicate entry on top, and the inclusive pop removes the
            // vehicle selection route so back cannot return to it.
            4 -> {
                val builder = o as NavOptionsBuilder
                builder.launchSingleTop = true
                builder.popUpTo("select_vehicle_destination_route") { inclusive = true }
                Unit
            }
            5 -> {
                (o as NavOptionsBuilder).popUpTo(Screen.DriveNavHome.route) { inclusive = true }
                Unit
            }
            6 -> {
                val builder = o as NavOptionsBuilder
                builder.launchSingleTop = true
                builder.popUpTo(Screen.DriveMode.route) { inclusive = true }
                Unit
            }
            7 -> {
                (o as NavOptionsBuilder).launchSingleTop = true
                Unit
            }
            8 -> {
                (o as PopUpToBuilder).inclusive = true
                Unit
            }
            9 -> {
                (o as NavOptionsBuilder).popUpTo("select_vehicle_destination_route") { inclusive = true }
                Unit
            }
            10 -> {
                (o as NavOptionsBuilder).popUpTo(Screen.DriveMode.route) { inclusive = true }
                Unit
            }
            11 -> {
                (o as PopUpToBuilder).inclusive = true
                Unit
            }
            12 -> {
                // Only checks the type: a matching value does nothing and anything else throws, as
                // in kinds 15 to 20, 22, 23, 26 to 28 and the else branch.
                o as DebugScreenViewModel.DebugItemData
                Unit
            }
            13 -> {
                (o as NavOptionsBuilder).popUpTo(NavGraph.Tabs.route) { inclusive = true }
                Unit
            }
            14 -> {
                (o as PopUpToBuilder).inclusive = true
                Unit
            }
            15 -> {
                o as WebView
                Unit
            }
            16 -> {
                o as WebView
                Unit
            }
            17 -> {
                o as WebView
                Unit
            }
            18 -> {
                o as WebView
                Unit
            }
            19 -> {
                o as WebView
                Unit
            }
            20 -> {
                o as WebView
                Unit
            }
            21 -> {
                // Restores a web view state from its saved map
                val map = o as Map<*, *>
                // Content is always NavigatorOnly; a missing key leaves its field null, while a
                // value of another type throws.
                val state = PrePassWebViewState(WebContent.NavigatorOnly)
                state.pageTitle = map["pagetitle"] as String?
                state.lastLoadedUrl = map["lastloaded"] as String?
                state.viewState = map["bundle"] as Bundle?
                state
            }
            22 -> {
                o as DebugScreenViewModel.DebugItemData
                Unit
            }
            23 -> {
                o as String
                Unit
            }
            // Returns the argument itself, e.g. 5 gives 5; null or a non-Int throws.
            24 -> o as Int
            25 -> {
                val settings = (o as WebView).settings
                settings.javaScriptEnabled = true
                // Wide viewport and overview mode are set only up to API 28, while JavaScript is
                // enabled on every level.
                if (Build.VERSION.SDK_INT <= 28) {
                    settings.useWideViewPort = true
                    settings.textZoom
                    settings.loadWithOverviewMode = true
                }
                Unit
            }
            26 -> {
                o as Eld
                Unit
            }
            27 -> {
                o as Eld
                Unit
            }
            28 -> {
                o as Eld
                Unit
            }
            else -> {
                // Every kind outside 0 to 28, e.g. 40 or -1, lands here and needs an Eld.
                o as Eld
                Unit
            }
        }
    }
}
