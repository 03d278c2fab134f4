/*
 * Exposes two Remote Config Booleans as flows. Each flow emits the current value when collected,
 * then reads the value again and emits it each time sharedFlow carries FetchStatus.COMPLETE.
 * Neither flow completes on its own, because collecting sharedFlow never ends.
 */
package com.pribedex.mobile.android.extensions

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

fun FirebaseRemoteConfig.alreadyPrePassCustomerFeatureFlagFlow(): Flow<AlreadyPrePassCustomerEnabledFeatureFlag> {
    return flow {
        val initialState = AlreadyPrePassCustomerEnabledFeatureFlag(
            getBoolean("already_prepass_customer_link_enabled")
        )
        emit(initialState)

        // sharedFlow replays one value, so an earlier COMPLETE makes the flag be read and emitted
        // again right after the initial value.
        sharedFlow.onEach { value ->
            if (value == FetchStatus.COMPLETE) {
                emit(AlreadyPrePassCustomerEnabledFeatureFlag(
                    getBoolean("already_prepass_customer_link_enabled")
                ))
            }
        }.collect()
    }
}

fun FirebaseRemoteConfig.eldSelectorFeatureFlagFlow(): Flow<EldSelectorFeatureFlag> {
    return flow {
        val initialState = EldSelectorFeatureFlag(
            getBoolean("tsp_selector_enabled")
        )
        emit(initialState)

        sharedFlow.onEach { value ->
            if (value == FetchStatus.COMPLETE) {
                emit(EldSelectorFeatureFlag(
                    getBoolean("tsp_selector_enabled")
                ))
            }
        }.collect()
    }
}

/**
 * Both flag flows use this flow, so the code that reports fetch status must emit into it; replay =
 * 1 keeps the last status for late collectors.
 */
val sharedFlow = MutableSharedFlow<FetchStatus>(replay = 1)
