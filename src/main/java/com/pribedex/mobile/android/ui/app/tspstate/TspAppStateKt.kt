/*
 * Creates a remembered TspAppState whose permission and retry values survive activity recreation
 * through rememberSaveable, while the view-model snapshot comes from the caller.
 */
package com.pribedex.mobile.android.ui.app.tspstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import com.pribedex.mobile.app.libs.tspinterceptor.models.Permissions

@Composable
fun rememberTspAppState(state: TspViewModelState = TspViewModelState()) :TspAppState{
    val permissionDenied = rememberSaveable {  mutableStateOf<Permissions?>(null) }
    val tspRetryCounter = rememberSaveable{ mutableIntStateOf(0) }
    // A new TspAppState is built when state stops being equal to the last one, and it reuses the
    // same saved holders.
    return remember(state,permissionDenied,tspRetryCounter) {TspAppState(state,permissionDenied,tspRetryCounter )  }
}
