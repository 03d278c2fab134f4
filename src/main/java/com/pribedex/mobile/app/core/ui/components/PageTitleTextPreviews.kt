/*
 * Previews PageTitleText with sample text and no preview background.
 */
package com.pribedex.mobile.app.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview(showBackground = false)
fun pageTitleTextPreview(
) {
    PageTitleText(text = "Page title text")
}
