/*
 * Emits an empty LazyColumn; its content block adds no items.
 */
package com.pribedex.mobile.app.feature.vehicle

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

internal object VehicleListLambda2 {
    @Composable
    operator fun invoke() {
        LazyColumn { }
    }
}
