/*
 * Shows the no-internet notice, sized and arranged by the maxWidth and maxHeight of the enclosing
 * BoxWithConstraints. A width greater than the height counts as landscape and adds a bubble-width
 * size to the root. A height above 100 dp adds an info icon and spreads the column apart. Smaller
 * heights leave the message centered on its own.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

internal class DriveModeContent9 : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) = with(scope) {
        // True only when maxWidth is above maxHeight. This flag alone decides whether the root
        // gets the bubble-width size below.
        val isInLandscape = maxWidth > maxHeight
        // infoBubble
        val infoBubbleWidth: Dp = (maxWidth * 0.75f).coerceAtMost(200.dp)
        // The comparison is strict, so a height of exactly 100 dp counts as too small: the icon is
        // dropped and the text is centered.
        val isVerticalSpaceBigEnough = maxHeight > 100.dp
        // root
        val rootModifier =
            Modifier
                .fillMaxSize(1f)
                .then(
                    if (isInLandscape) {
                        // infoBubbleWidth above is three quarters of maxWidth, capped at 200 dp. A
                        // 400 dp wide box gives 300 dp, capped to 200 dp, while 240 dp gives 180
                        // dp.
                        Modifier.size(infoBubbleWidth, maxHeight)
                    } else {
                        // Portrait and square boxes add nothing here, because isInLandscape needs
                        // maxWidth strictly above maxHeight.
                        Modifier
                    }
                )
        // surface
        val surfaceModifier =
            rootModifier
                .padding(PrePassTheme.paddings.surrounding.m)
                .border(
                    width = 1.dp,
                    color = LocalContentColor.current,
                    shape = PrePassTheme.shapes.medium
                )
                .padding(PrePassTheme.paddings.surrounding.m)

        // surfaceModifier pads, then draws a 1 dp border in the current content color with the
        // medium shape, then pads again. The first padding is a margin outside the border, and the
        // second keeps the column's children away from it.
        Column(
            modifier = surfaceModifier,
            verticalArrangement = if (isVerticalSpaceBigEnough) Arrangement.SpaceBetween else Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This uses the same height test as the arrangement, so the icon appears only when
            // SpaceBetween can separate it from the text.
            if (isVerticalSpaceBigEnough) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_info_bubble),
                    contentDescription = "Info bubble",
                    modifier = Modifier.padding(vertical = PrePassTheme.paddings.vertical.s)
                )
            }
            // The text fills the remaining space, is centered, and ends in an ellipsis when the
            // message does not fit.
            Text(
                text = stringResource(id = R.string.notification_no_internet_connection),
                modifier = Modifier.fillMaxSize(1f).padding(horizontal = PrePassTheme.paddings.horizontal.l),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = PrePassTheme.typography.titleLarge
            )
        }
    }

    companion object {
        internal val INSTANCE = DriveModeContent9()
    }
}
