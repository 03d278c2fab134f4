/*
 * Renders a full-width top bar on the theme background, padded on the top and horizontal sides by
 * the given window insets. Up to three icons share one Box and are placed by alignment: a back
 * icon at the start, a logo in the center and a drive-mode icon at the end. Each icon appears only
 * when its flag is true, and only the start and end icons respond to taps. Two previews render the
 * all-on and all-off cases.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pribedex.mobile.app.libs.designsystem.R
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.Spacing
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix

@Composable
fun TopNavigation(
    onNavigationClick: () -> Unit = {},
    onActionClick: () -> Unit = {},
    showNavigation: Boolean,
    showTitle: Boolean,
    showActions: Boolean
) {
    // Colors are read from the theme on each composition. The side icons use onPrimaryContainer
    // and the center logo uses primary.
    val colorScheme = PrePassTheme.colors
    val backgroundColor = colorScheme.standard.background
    val actionTintColor = colorScheme.standard.primary
    val tintColor = colorScheme.standard.onPrimaryContainer

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RectangleShape)
            .windowInsetsPadding(
                WindowInsets.safeDrawingNoIme().only(
                    WindowInsetsSides.Top
                        .plus(WindowInsetsSides.Horizontal)
                )
            )
            .height(69.dp)
            .testTag(stringResource(R.string.top_navigation))
    ) {

        // Tapping the start icon calls onNavigationClick. Its default is a no-op, so the icon
        // still shows, without any effect, when no callback is passed.
        if (showNavigation) {
            Icon(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = "back",
                modifier = Modifier
                    .padding(horizontal = Spacing.Horizontal.m)
                    .align(Alignment.CenterStart)
                    .clickable { onNavigationClick() }
                    .testTagWithPrefix(tag = stringResource(R.string.start_button)),
                tint = tintColor
            )
        }

        // The showActions flag controls the centered logo, which is not clickable and is sized 41
        // by 59 dp.
        if (showActions) {
            Icon(
                painter = painterResource(R.drawable.ic_logo),
                contentDescription = stringResource(R.string.app_logo),
                modifier = Modifier
                    .testTagWithPrefix(tag = stringResource(R.string.end_button))
                    .align(Alignment.Center)
                    .width(41.dp)
                    .height(59.dp),
                tint = actionTintColor
            )
        }
        // The showTitle flag controls the clickable end icon, which calls onActionClick. The icon
        // is wrapped in WithTestTagPrefix with drive_mode.
        if (showTitle) {
            WithTestTagPrefix("drive_mode") {
                Icon(
                    painter = painterResource(R.drawable.ic_drive_mode),
                    contentDescription = stringResource(R.string.search),
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .align(Alignment.CenterEnd)
                        .clickable { onActionClick() }
                        .testTagWithPrefix(tag = "end_button"),
                    tint = tintColor
                )
            }
        }

    }
}

@Composable
@Preview
fun TopNavigationPreview() {
    PrePassTheme {
        TopNavigation(
            showNavigation = true,
            showTitle = true,
            showActions = true
        )
    }
}

@Composable
@Preview
fun TopNavigationNoPrePassIconPreview() {
    PrePassTheme {
        TopNavigation(
            showNavigation = false,
            showTitle = false,
            showActions = false,
        )
    }
}
