/*
 * Shows the loading view while the view model's integration state is loading. When content
 * arrives, it hands the loaded value to the caller as a VehicleId.
 */
package com.pribedex.mobile.tsp.ui.loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.core.ui.state.contentOrNull

@Composable
fun TspLoadingScreen(
    onLoadingFinished: (VehicleId?) -> Unit,
    model: TspLoadingViewModel = hiltViewModel()
) {

    val state = model.integrationState.collectAsStateWithLifecycle()

    // This is null unless the state holds content. It is the key for the effect below.
    val nullablePmcsdk = state.value.contentOrNull()?.value
    // This runs once per distinct content value, not on every recomposition.
    LaunchedEffect(nullablePmcsdk) {
        nullablePmcsdk?.let { onLoadingFinished.invoke(VehicleId(it)) }
    }

    // This is true only for LCE.Loading, so every other state shows the view as not loading.
    val nextClickable = state.value is LCE.Loading

    TspLoadingView(isLoading = nextClickable)
}
