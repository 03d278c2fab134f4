/*
 * Shows an indeterminate circular progress indicator tinted from a colour resource id, resolved at
 * composition through colorResource. The preview renders it inside PrePassTheme with false passed.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.annotation.ColorRes
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.pribedex.mobile.app.libs.designsystem.R
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

@Composable
fun LoadingSpinner(
    modifier: Modifier = Modifier,
    @ColorRes colorRes: Int = R.color.color_prepass_blue,
) {
    CircularProgressIndicator(
        modifier = modifier,
        color = colorResource(colorRes),
    )
}

@Preview
@Composable
fun LoadingSpinnerPreview() = PrePassTheme(false) {
    LoadingSpinner()
}
