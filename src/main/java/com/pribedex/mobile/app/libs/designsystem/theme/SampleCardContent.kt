/*
 * Shows a fixed 150 by 300 dp Card whose body is SampleCardColumnContent.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val SampleCardContent: @Composable () -> Unit = {
    Card(modifier = Modifier.width(150.dp).height(300.dp), content = SampleCardColumnContent)
}
