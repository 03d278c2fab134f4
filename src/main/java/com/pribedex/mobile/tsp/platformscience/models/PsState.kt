/*
 * Holds ignition state, vin, the wim flag and error text; ignition defaults to STARTED, wim to
 * false and the rest to null.
 */
package com.pribedex.mobile.tsp.platformscience.models

import com.pribedex.mobile.app.libs.tspinterceptor.models.TspIgnitionState

data class PsState(
    val ignitionState: TspIgnitionState = TspIgnitionState.STARTED,
    val vin: String? = null,
    val wim : Boolean=false,
    val error: String? = null
)
