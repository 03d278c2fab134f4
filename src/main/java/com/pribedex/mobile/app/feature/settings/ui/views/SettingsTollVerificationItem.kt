/*
 * Renders the toll-verification toggle as a lazy-list item under the "toll_verification" test-tag
 * prefix, followed by a 20 dp gap. The checked flag comes straight from the verification state.
 * Each toggle first logs a click analytics event that carries the new value, then passes that
 * value to the caller's callback. The callback lambda is remembered against the helper, the
 * context and the change callback, so recomposition reuses it until one of them changes.
 */
package com.pribedex.mobile.app.feature.settings.ui.views

import android.content.Context

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.settings.R
import com.pribedex.mobile.app.feature.settings.analytics.events.SettingsAnalyticsEvents
import com.pribedex.mobile.app.feature.settings.analytics.properties.SettingsAnalyticsProperties
import com.pribedex.mobile.app.feature.settings.model.TollingVerificationState
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix

/**
 * The context is used only as a remember key here; the change handler never reads it.
 */
internal class SettingsTollVerificationItem(
    private val state: TollingVerificationState,
    private val helper: AnalyticsHelper,
    private val context: Context,
    private val onChange: (Boolean) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        WithTestTagPrefix("toll_verification") {
            SectionItem(
                title = stringResource(R.string.settings_toll_verification_item_title),
                fontWeight = FontWeight.Bold,
                showDivider = false,
                shape = RoundedCornerShape(8.dp),
                isEnabled = true,
                isChecked = state.allowTollVerification,
                onValueChange = remember(helper, context, onChange) {
                    { value: Boolean ->
                        helper.logEvent(
                            SettingsAnalyticsEvents.TollVerificationToggleClicked,
                            setOf(SettingsAnalyticsProperties.TollStateProperty(value)),
                        )
                        // The event is logged before onChange runs, so it records the value the
                        // user chose whatever the callback then does.
                        onChange(value)
                    }
                }
            )
        }
        // The gap sits outside the prefixed block and is fixed at 20 dp, the same as the analytics
        // item's spacing.
        Spacer(modifier = Modifier.size(20.dp))
    }
}
