/*
 * Emits an empty LazyColumn whose content block declares no items.
 */
package com.pribedex.mobile.app.feature.vehicle

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

internal object VehicleListLambda3 {
    @Composable
    operator fun invoke() {
        LazyColumn { }
    }
}
