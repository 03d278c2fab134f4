/*
 * Provides a fixed column body for a sample card: one text label, centered horizontally at the top
 * of the space the enclosing card gives it.
 */
package com.pribedex.mobile.app.libs.designsystem.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Typed as a ColumnScope extension so it fits Card's content slot.
 */
val SampleCardColumnContent: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Acme")
    }
}
