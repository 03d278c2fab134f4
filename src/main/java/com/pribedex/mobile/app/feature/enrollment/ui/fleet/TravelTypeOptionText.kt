/*
 * Draws a travel type's label inside a FlowRow, using bodyLarge style. The text comes from the
 * string resource that toLabelRes picks. It is indented 8dp at the start and aligned by baseline
 * with the other items in its row.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

internal class TravelTypeOptionText(private val scope: FlowRowScope, private val types: EnrollmentFleetTravelTypes) : @Composable (() -> Unit) {
    @Composable
    override operator fun invoke() {
        // alignByBaseline is a member of FlowRowScope, so the modifier chain compiles only with
        // the stored scope as receiver.
        with(scope) {
            Text(
                text = stringResource(types.toLabelRes()),
                modifier = Modifier
                    .testTagWithPrefix(tag = "text")
                    .padding(start = 8.dp)
                    .alignByBaseline(),
                style = PrePassTheme.typography.bodyLarge,
            )
        }
    }
}
