/*
 * Draws the bottom navigation bar as a fixed-height row with one centered column per item, and
 * marks as selected the item whose graph route equals the current screen's route. Taps report the
 * item's graph through onItemClick, which leaves navigation to the caller. The preview renders the
 * default items with currentScreen set to Drive.
 */
package com.pribedex.mobile.app.core.ui.components.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph.NavBarNavGraph
import com.pribedex.mobile.app.libs.designsystem.component.safeDrawingNoIme
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * The background comes before the insets padding, so it also fills the inset area. height(80.dp)
 * comes after the padding, so the 80 dp applies inside it and the bar grows by the bottom inset.
 */
@Composable
fun BottomNavigation(
    items: List<BottomNavItem> = createBottomMenuItems(),
    currentScreen: NavBarNavGraph?,
    onItemClick: (NavBarNavGraph) -> Unit,
) {
    // A null currentScreen gives a null currentRoute, so no item is marked selected unless its own
    // graph route is null too.
    val currentRoute = currentScreen?.route
    val iAnalyticsHelper = LocalAnalyticsHelper.current
    // Bottom Menu
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrePassTheme.colors.standard.background, shape = RectangleShape)
            .windowInsetsPadding(
                WindowInsets
                    .safeDrawingNoIme()
                    .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
            )
            .height(80.dp)
            .testTagWithPrefix(tag = stringResource(id = R.string.bottom_navigation_testtag)),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Items compose inside a prefix scope that uses the same string resource that tags the
        // row.
        WithTestTagPrefix(prefix = stringResource(id = R.string.bottom_navigation_testtag)) {
            // weight(1f, fill = false) gives each column an equal share of the width but lets it
            // stay narrower, and SpaceAround spreads the leftover space around the columns.
            items.forEach { item ->
                Column(
                    modifier = Modifier
                        .weight(1f, fill = false),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val isSelected = item.graph.route == currentRoute
                    BottomNavigationUiItem(
                        item = item,
                        selected = isSelected,
                        onClick = { onItemClick(item.graph) }
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun BottomNavigationPreview() {
    PrePassTheme {
        BottomNavigation(
            currentScreen = NavBarNavGraph.Drive,
            onItemClick = { }
        )
    }
}
