/*
 * Draws the overlay-screen alert block under the "overlay_screen_alert" test tag prefix, followed
 * by a 20 dp gap.
 */
package com.pribedex.mobile.app.feature.settings.ui.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.app.feature.settings.model.ShowOverlayScreenAlertState
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.utility.MutableHoistedState

@Composable
internal fun LazyItemScope.OverlayScreenAlertItem(
    hoistedState: MutableHoistedState<Boolean>,
    enabled: Boolean,
    state: ShowOverlayScreenAlertState,
    onChange: (Boolean) -> Unit
) {
    WithTestTagPrefix("overlay_screen_alert") {
        // The call returns a composable, which the trailing () invokes at once. hoistedState holds
        // the toggle value, enabled is passed as fallback and onChange receives changes.
        SettingsOverlayAlertContent(
            state = hoistedState,
            fallback = enabled,
            alertState = state,
            function = onChange
        )()
    }

    // The spacer sits outside the tag prefix block, so it carries no prefixed tag.
    Spacer(modifier = Modifier.size(20.dp))
}
