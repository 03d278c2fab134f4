package com.pribedex.mobile.app.core.ui.modal

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.pribedex.mobile.app.core.data.common.localPreferences
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * The location permission modal for callers that only need to know it closed, whether granted on
 * return from settings or declined.
 */
@Composable
fun LocationRequestModal(
    onDismiss: () -> Unit,
    preferences: LegacyPreferences? = localPreferences.current,
) {
    TSPLocationRequestModal(onDismissRequest = { _, _ -> onDismiss() }, preferences = preferences)
}

@Preview
@Composable
fun LocationRequestModalPreview() {
    PrePassTheme {
        LocationRequestModal(onDismiss = {})
    }
}
