/*
 * Renders each snackbar from the wrapped Material host, picking the update-app or regular renderer
 * by the wrapper's showing flag, which showUpdateSnackBar holds true while its snackbar is up and
 * for a short pause after.
 */
package com.pribedex.mobile.app.core.ui.components.snackbar

import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.libs.designsystem.component.PrePassSnackBarData
import com.pribedex.mobile.app.libs.designsystem.component.PrePassSnackbar

/*
* Wrapper PrePass snackbar host to display base PrePass snackbar or update app version snackbar
* */
@Composable
fun PrePassSnackbarHost(
    hostState: PrePassSnackBarHostState,
    modifier: Modifier = Modifier,
    snackbar: @Composable (PrePassSnackBarData) -> Unit = { PrePassSnackbar(it) },
    updateSnackbar: @Composable (PrePassSnackBarData) -> Unit = { UpdateAppSnackbar(it) },
) {
    SnackbarHost(
        hostState = hostState.getSnackBarHostState(), modifier = modifier,
    ) {
        val data = PrePassSnackBarData(it)
        // The flag is Compose state, so reading it here recomposes this content when it flips.
        if (hostState.isUpdateShowing()) {
            updateSnackbar(data)
        } else {
            snackbar(data)
        }
    }
}
