/*
 * Holds a composable showing PinningErrorModal whose dismiss callback does nothing.
 */
package com.pribedex.mobile.app.feature.vehicle.components

import androidx.compose.runtime.Composable

val pinningErrorModalLambda: @Composable () -> Unit = {
    PinningErrorModal(
        onDismissRequest = {},
    )
}
