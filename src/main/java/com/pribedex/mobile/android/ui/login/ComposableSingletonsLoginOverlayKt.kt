/*
 * Holds two shared composable lambdas for the login overlay, each created once as a static field
 * with tracking off so every caller reuses the same instance. The first draws the ic_close
 * drawable as an icon, and the second renders PrePassCircularSquareText with selector "1".
 */
package com.pribedex.mobile.android.ui.login

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.pribedex.mobile.android.R

object `ComposableSingletons$LoginOverlayKt` {

    @kotlin.jvm.JvmField()
    val `lambda-1` =
            composableLambdaInstance(
                -1915700492,
                false,
            ) @Composable {
                // The content description gives accessibility services a label for this image.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "close overlay button",
                )
            }

    @kotlin.jvm.JvmField()
    val `lambda-2` =
            composableLambdaInstance(
                819692640,
                false,
            ) @Composable {
                PrePassCircularSquareText(
                    selector = "1",
                )
            }
}
