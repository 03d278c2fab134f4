package com.pribedex.mobile.app.feature.drive.overlay.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pribedex.mobile.app.libs.designsystem.component.BottomBarScope
import com.pribedex.mobile.app.libs.designsystem.component.PrePassSnackBarData
import com.pribedex.mobile.app.libs.designsystem.component.PrePassSnackbar
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix

// Shared composable lambdas for the overlay screen scaffold: empty content,
// an empty bottom bar and the snackbar host content.
internal val emptyContent: @Composable () -> Unit = {}

internal val bottomBarContent: @Composable BottomBarScope.() -> Unit = {}

/**
 * stringResource is composable, so the snackbar's test tag name is resolved inside composition
 * each time this lambda runs, following the current locale.
 */
internal val snackbarContent: @Composable (PrePassSnackBarData) -> Unit = { data ->
    PrePassSnackbar(
        snackbarData = data,
        modifier = Modifier.testTagWithPrefix(
            tag = stringResource(R.string.overlay_screen_snackbar),
        ),
    )
}
