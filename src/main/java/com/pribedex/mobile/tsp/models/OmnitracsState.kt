/*
 * Flags for Omnitracs app presence, VIN availability, user dismissals, ELD login choice and TSP
 * loading.
 */
package com.pribedex.mobile.tsp.models

data class OmnitracsState(
    val isOmnitracsAppOnDevice: Boolean,
    val isVinPresent: Boolean,
    val didUserLeaveScreen: Boolean,
    val didUserDismissModal: Boolean,
    val isTspLoading: Boolean,
    val didUserClickLoginWithoutELDOrSelectELD: Boolean
)
