/*
 * Drives an app update prompt from composition. One effect asks appUpdateUtil to check for an
 * update whenever checkUpdate is true. A second effect, started once, collects the update flow and
 * shows a snackbar on the scaffold for each true value.
 */
package com.pribedex.mobile.android.ui.update

import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource

import com.pribedex.mobile.android.R
import com.pribedex.mobile.android.tempupdate.AppUpdateUtil
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState

import kotlinx.coroutines.flow.FlowCollector

@Composable
fun AppUpdateHandler(
  checkUpdate: Boolean,
  appUpdateUtil: AppUpdateUtil,
  scaffoldState: PrePassAppScaffoldState
) {

  // Restarts each time checkUpdate changes, so the check runs again whenever it turns true.
  LaunchedEffect(key1 = checkUpdate) {
    if (checkUpdate) appUpdateUtil.checkForUpdate()
  }

  // Resolved during composition because stringResource cannot be called inside the coroutine
  // below.
  val snackbarMessage =
    stringResource(
      R.string.is_now_available_to_download,
      stringResource(com.talnemex.hossdk.R.string.app_name)
    )
  val snackbarAction = stringResource(R.string.update_cap)
  // Keyed on Unit, so collection starts once and keeps the strings captured on first composition.
  LaunchedEffect(Unit) {
    appUpdateUtil.getUpdateFlow().collect(
      object : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
          if (value) {
        // completeUpdate runs only when the user taps the action; a dismissed snackbar does
        // nothing.
        if (scaffoldState.snackBarHostState.showUpdateSnackBar(
            snackbarMessage,
            snackbarAction
        )
          == SnackbarResult.ActionPerformed) appUpdateUtil.completeUpdate()
      }

        }
      }
    )
  }
}
