/*
 * Renders the analytics toggle as a lazy-list item. It shows a bold, rounded section row with no
 * divider under the "analytics" test-tag prefix, then a fixed 20 dp gap. The row's checked state
 * is read from a hoisted boolean. Toggling writes back through that state's update method, so the
 * change reaches whoever owns the state.
 */
package com.pribedex.mobile.app.feature.settings.ui.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.pribedex.mobile.app.feature.settings.R
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.utility.MutableHoistedState

internal class SettingsAnalyticsItem(
    private val state: MutableHoistedState<Boolean>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        WithTestTagPrefix("analytics") {
            // Only an exact true checks the row, so a null hoisted value shows as unchecked.
            SectionItem(
                title = stringResource(R.string.settings_analytics_item_title),
                fontWeight = FontWeight.Bold,
                showDivider = false,
                shape = RoundedCornerShape(8.dp),
                isEnabled = true,
                isChecked = state.value == true,
                onValueChange = state::update
            )
        }
        // The gap is emitted after the prefixed block, so it always leaves 20 dp below the row.
        Spacer(modifier = Modifier.size(20.dp))
    }
}
