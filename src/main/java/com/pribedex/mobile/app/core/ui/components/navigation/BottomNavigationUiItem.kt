/*
 * Draws one bottom navigation entry: an icon tinted with the theme's primary colour when selected
 * or onSurface otherwise, followed by its lowercased title. BottomNavigationUiItem picks the
 * colour and the container, a Row on tablets or in landscape and a Column elsewhere, then hands
 * the icon and label to BottomNavigationItemContent. That function's third flag only changes the
 * label's padding to suit the container. The two previews render the Drive item selected and
 * unselected.
 */
package com.pribedex.mobile.app.core.ui.components.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.util.isLandscape
import com.pribedex.mobile.app.libs.designsystem.util.isTablet

/**
 * The whole cell fills its slot and is clickable, and its test tag comes from the item's
 * description string, so tags follow that string resource.
 */
@Composable
fun BottomNavigationUiItem(
    item: BottomNavItem,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Icon Color
    val color = if (selected) PrePassTheme.colors.standard.primary else PrePassTheme.colors.standard.onSurface

    // Phones in portrait stack icon and label vertically; tablets and landscape lay them out in a row
    if (isTablet() || isLandscape()) {
        Row(
            modifier = Modifier
                .testTagWithPrefix(tag = stringResource(item.descriptionRes))
                .fillMaxSize()
                .clickable(onClick = { onClick() }),
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center
        ) {
            // Icon and label
            BottomNavigationItemContent(item,color,false)
        }
    } else {
        Column(
            modifier = Modifier
                .testTagWithPrefix(tag = stringResource(item.descriptionRes))
                .fillMaxSize()
                .clickable(onClick = { onClick() }),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon and label
            BottomNavigationItemContent(item,color,true)
        }
    }
}

/**
 * Passing true (from the Column) puts 3dp above the label to separate it from the icon; false
 * (from the Row) puts 5dp at its start and 3dp below instead.
 */
@Composable
@JvmName("BottomNavigationItemContent_iJQMabo")
fun BottomNavigationItemContent(
    item: BottomNavItem,
    color: Color,
    selected: Boolean
) {
    // The icon's content description is the destination route string, not a localized label.
    Icon(
        painter = painterResource(item.iconRes),
        contentDescription = item.graph.route,
        modifier = Modifier.size(20.dp),
        tint = color
    )
    // text label
    Text(
        text = stringResource(id = item.titleRes).lowercase(),
        modifier = Modifier.padding(
            start = if (selected) 0.dp else 5.dp,
            top = if (selected) 3.dp else 0.dp,
            bottom = if (selected) 0.dp else 3.dp
        ),
        color = color,
        fontSize = 14.sp,
        lineHeight = 16.sp
    )
}

/**
 * Renders the Drive item in the primary colour with an empty click handler; the unselected preview
 * below uses onSurface.
 */
@Preview
@Composable
fun BottomNavigationUiItemSelectedPreview() {
    PrePassTheme {
        BottomNavigationUiItem(
            item = BottomMenuItems.Drive,
            selected = true
        ) {}
    }
}

@Preview
@Composable
fun BottomNavigationUiItemUnselectedPreview() {
    PrePassTheme {
        BottomNavigationUiItem(
            item = BottomMenuItems.Drive,
            selected = false
        ) {}
    }
}
