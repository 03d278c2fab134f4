/*
 * Turns a resync snackbar state into localized message text; any state other than success or
 * failure yields an empty string.
 */
package com.pribedex.mobile.app.feature.profile.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pribedex.mobile.app.R

/**
 * Callable only during composition, as stringResource requires.
 */
@Composable
fun ResyncSnackbarState.message(): String =
    when (this) {
        ResyncSnackbarState.SUCCESS -> stringResource(R.string.resync_success)
        ResyncSnackbarState.FAILURE -> stringResource(R.string.unable_to_connect)
        else -> ""
    }
