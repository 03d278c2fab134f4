/*
 * Emits an empty LazyColumn with no items, so nothing is listed.
 */
package com.pribedex.mobile.app.feature.vehicle

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

internal object VehicleListLambda1 {
    @Composable
    operator fun invoke() {
        LazyColumn { }
    }
}
