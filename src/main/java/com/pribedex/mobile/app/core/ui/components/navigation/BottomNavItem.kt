/*
 * Sealed base for bottom bar entries: string and drawable resource ids plus the NavBarNavGraph
 * passed to onItemClick when the entry is tapped.
 */
package com.pribedex.mobile.app.core.ui.components.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph.NavBarNavGraph

sealed class BottomNavItem(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val descriptionRes: Int,
    val graph: NavBarNavGraph
)
