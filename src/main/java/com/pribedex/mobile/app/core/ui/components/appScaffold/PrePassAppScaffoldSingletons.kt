/*
 * Holds shared composable lambdas for the app scaffold; snackbarLambda renders each snackbar's
 * data with PrePassSnackbar and attaches a test tag.
 */
package com.pribedex.mobile.app.core.ui.components.appScaffold

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pribedex.mobile.app.core.ui.R
import com.pribedex.mobile.app.libs.designsystem.component.PrePassSnackBarData
import com.pribedex.mobile.app.libs.designsystem.component.PrePassSnackbar
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix

private val emptyLambda: @Composable () -> Unit = {}

/**
 * The tag text is read with stringResource during composition, so it comes from the current
 * resources each time a snackbar is drawn.
 */
internal val snackbarLambda: @Composable (PrePassSnackBarData) -> Unit = {
    PrePassSnackbar(
        it,
        Modifier.testTagWithPrefix(tag = stringResource(id = R.string.content_description_shared_action_snack_content)),
    )
}
