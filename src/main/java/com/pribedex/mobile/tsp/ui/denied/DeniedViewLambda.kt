package com.pribedex.mobile.tsp.ui.denied

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Label content of the PrePassButton shown in the permission denied view
 */
val deniedViewLambda: @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(
                id = com.pribedex.tsp.tsp.R.string.denied_screen_not_enabled
            )
        )
    }
