/*
 * Draws a full-width, surface-coloured tile with an outlined add icon above a centred label,
 * spaced by three equal vertical gaps. The whole tile is one click target. A tap runs a
 * YourVehiclesDeferredAction built from the code 3 and both callbacks, so this function never
 * calls onSelect or onDismiss itself.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AddCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.getAccentColor

@Composable
internal fun AddVehicleButtonContent(
    paddingValues: PaddingValues,
    onSelect: (EnrollmentVehicle?) -> Unit,
    onDismiss: (EnrollmentVehicle?) -> Unit,
) {
    // Padding comes before background and clickable, so the outer margin from paddingValues is
    // neither coloured nor tappable. The click object is remembered on both callbacks and is
    // rebuilt only when one of them changes.
    val modifier = Modifier
        .testTagWithPrefix(tag = "")
        .padding(paddingValues)
        .fillMaxWidth(1.0f)
        .wrapContentHeight()
        .background(PrePassTheme.colors.standard.surface, RectangleShape)
        .clickable(onClick = remember(onSelect, onDismiss) { YourVehiclesDeferredAction(3, onSelect, onDismiss) })
    // TopStart only places the Column, which fills the width, so the Column's CenterHorizontally
    // centres the icon and label.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth(1.0f),
        ) {
            Spacer(modifier = Modifier.height(PrePassTheme.paddings.vertical.l))
            // The icon is fixed at 26dp and tinted with the theme accent, so it keeps its size
            // whatever the tile width.
            Icon(
                imageVector = Icons.Rounded.AddCircleOutline,
                contentDescription = "",
                modifier = Modifier
                    .testTagWithPrefix(tag = "icon")
                    .size(26.dp),
                tint = PrePassTheme.colors.getAccentColor(),
            )
            Spacer(modifier = Modifier.height(PrePassTheme.paddings.vertical.l))
            // Medium horizontal padding makes a long label wrap before it reaches the tile edges,
            // and each wrapped line stays centred.
            Text(
                text = stringResource(2131820804),
                modifier = Modifier.padding(
                    horizontal = PrePassTheme.paddings.horizontal.m
                ),
                textAlign = TextAlign.Center,
            )
            // This bottom gap matches the two above it, so the icon and label sit between equal
            // large gaps.
            Spacer(modifier = Modifier.height(PrePassTheme.paddings.vertical.l))
        }
    }
}
