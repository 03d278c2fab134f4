/*
 * Holds two shared row-scoped content lambdas for the landing screen, each a single Text whose
 * string is resolved from resources during composition. Both are created once as static fields, so
 * callers reuse the same instances, and neither uses its RowScope receiver.
 */
package com.pribedex.mobile.android.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.pribedex.mobile.android.R

object `ComposableSingletons$PrePassLandingScreenKt` {

    @kotlin.jvm.JvmField()
    val `lambda-1` =
            composableLambdaInstance(
                -1680562005,
                false,
            ) @Composable { _: RowScope -> Text(text = stringResource(id = R.string.landing_screen_button)) }

    /**
     * Same shape as lambda-1, but it shows the sign_in string.
     */
    @kotlin.jvm.JvmField()
    val `lambda-2` =
            composableLambdaInstance(
                -559623660,
                false,
            ) @Composable { _: RowScope -> Text(text = stringResource(id = R.string.sign_in)) }
}
