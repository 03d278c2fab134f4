/*
 * Composes the confirmation modal for ending drive mode. The primary button runs ExitModalActions,
 * and the secondary button wraps onSecondaryClick in an AnalyticsClickAction. A 30 second timer,
 * started on entry into composition, sets a local flag. Once that flag is true, onSecondaryClick
 * is invoked without any user tap. onDismissRequest is a no-op, so the modal does nothing on its
 * own dismiss request.
 */
package com.pribedex.mobile.app.feature.drive.ui.modals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.pribedex.mobile.android.ui.debug.AnalyticsClickAction
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.feature.drive.R
import com.pribedex.mobile.app.libs.designsystem.component.PrePassModal
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import kotlinx.coroutines.delay

@Composable
fun ExitDriveModeModal(
    variant: Boolean = false,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {}
) {
    val context = LocalContext.current
    val analyticsHelper = LocalAnalyticsHelper.current
    // The flag is held with remember only, so it goes back to false whenever the composable
    // re-enters composition.
    val showModal = remember {
        mutableStateOf(false)
    }
    // The key is Unit, so one timer starts per entry into composition. It runs in the effect, so
    // leaving composition cancels it.
    LaunchedEffect(Unit) {
        delay(30_000L)
        showModal.value = true
    }

    // Once the 30 second timer has fired, the modal closes itself
    if(showModal.value.equals(true)) {
        // This runs in an effect, so onSecondaryClick is called once while showModal stays true,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            onSecondaryClick()
        }
    }

    WithTestTagPrefix("drive_mode_confirm_end") {
        PrePassModal(
            onDismissRequest = {},
            primaryButtonLabel = R.string.modal_end_primary,
            primaryButtonAction = remember(
                analyticsHelper,
                context,
                onSecondaryClick,
                variant,
                onPrimaryClick,
            ) {
                // When variant is true, the primary button only dismisses and skips
                // onPrimaryClick; when it is false, it dismisses and then runs onPrimaryClick.
                ExitModalActions(
                    analyticsHelper = analyticsHelper,
                    context = context,
                    onDismiss = onSecondaryClick,
                    dismissOnly = variant,
                    payload = onPrimaryClick,
                )
            },
            secondaryButtonLabel = R.string.modal_end_secondary,
            secondaryButtonAction = remember(
                analyticsHelper,
                context,
                onSecondaryClick,
            ) {
                // This action is rebuilt only when one of its three captured values changes.
                // variant and onPrimaryClick do not affect it.
                AnalyticsClickAction(
                    analyticsHelper,
                    context,
                    onSecondaryClick,
                    4,
                )
            },
            title = R.string.modal_end_title,
            message = R.string.modal_end_description,
        )
    }
}

@Preview
@Composable
fun ExitDriveModeModalPreview() {
    PrePassTheme {
        // Uses the defaults, so variant is false and both callbacks are no-ops.
        ExitDriveModeModal()
    }
}
