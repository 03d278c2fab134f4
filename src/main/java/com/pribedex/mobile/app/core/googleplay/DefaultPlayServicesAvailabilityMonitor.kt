package com.pribedex.mobile.app.core.googleplay

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.lifecycle.monitor.LifecycleMonitor
import com.pribedex.mobile.app.core.lifecycle.monitor.mapIsForeground
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

/**
 * A [PlayServicesAvailabilityMonitor] that uses [GoogleApiAvailability] and [LifecycleMonitor]
 * to supply Google Play Services availability state.
 *
 * The availability state is sampled with every foreground state change.
 */
class DefaultPlayServicesAvailabilityMonitor @Inject constructor(
    @param:ApplicationContext private val context: Context,
    @ApplicationScope private val appScope: CoroutineScope,
    lifecycleMonitor: LifecycleMonitor,
) : PlayServicesAvailabilityMonitor {
    /**
     * A shared flow that returns whether Google Play Services are available, replaying the
     * latest value to new subscribers.
     */
    private val availabilityFlow = lifecycleMonitor.state.mapIsForeground().map {
        // The success case is zero; the constant is used instead of the literal.
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            context
        ) == ConnectionResult.SUCCESS
    }.distinctUntilChanged().conflate().shareIn(
        scope = appScope, started = SharingStarted.WhileSubscribed(2_000), replay = 1
    )
    /**
     * Every collector shares the one upstream, so the Play Services check runs once per foreground
     * change, not once per collector. It keeps running until two seconds after the last collector
     * leaves, new collectors get the latest value replayed, and a repeated result is not emitted
     * again.
     */
    override val availability: Flow<Boolean>
        get() = availabilityFlow
}
