/*
 * Turns Play Services fused location callbacks into a flow of locations at a given interval.
 * observeLocation builds a callbackFlow that records the provider in analytics, requests
 * high-accuracy updates on the main looper, and holds them until awaitClose runs
 * RemoveLocationUpdatesAction. The callback work runs on ioDispatcher, and consecutive equal
 * values are dropped. Flows for non-negative intervals are shared through memoizeShared, with
 * locationFlowCache as the store for each interval.
 */
package com.pribedex.mobile.app.core.location.source.gps

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import arrow.core.NonEmptyList
import arrow.core.nonEmptyListOf
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.location.common.analytics.CommonLocationAnalyticsProperty
import com.pribedex.mobile.app.core.location.source.common.LocationSource
import com.pribedex.mobile.app.libs.utility.extensions.memoizeShared
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/**
 * Implementation of the LocationSource interface that observes GPS location updates using Google's FusedLocationProviderClient.
 *
 * @property fusedClient The FusedLocationProviderClient used for requesting location updates.
 * @property ioDispatcher The coroutine dispatcher the location flow runs on.
 * @property appScope The coroutine scope in which the shared location flow is kept.
 * @property analyticsHelper The analytics helper used to record the location provider in use.
 */
@Singleton
class GMSLocationSource @Inject constructor(
    val fusedClient: FusedLocationProviderClient,
    @Dispatcher(PrePassDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope,
    private val analyticsHelper: AnalyticsHelper,
) : LocationSource {

    private val requiredPermissions = nonEmptyListOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )

    override fun getRequiredPermissions(): NonEmptyList<String> {
        return requiredPermissions
    }

    /**
     * Maps each requested interval to its shared flow and is filled through memoizeShared;
     * negative intervals never reach it.
     */
    val locationFlowCache = ConcurrentHashMap<Duration, SharedFlow<Location?>>()

    @SuppressLint("MissingPermission")
    override fun observeLocation(interval: Duration): Flow<Location?> {

        val sharedLocationsFlow = callbackFlow {
            // This is recorded each time the callbackFlow starts, before the interval check, so a
            // negative interval still reports this provider.
            analyticsHelper.addProperty(CommonLocationAnalyticsProperty.LocationProvider("fused_location_provider"))

            // a negative interval ends the flow without requesting updates
            if (interval < 0.seconds) {
                // Closing the channel without awaitClose ends the flow normally with no values.
                channel.close()
                return@callbackFlow
            }

            // The interval is sent in milliseconds, so 5.seconds gives 5000; a zero interval
            // passes the check above and is sent as 0.
            val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, interval.inWholeMilliseconds).build()

            val locationCallback = GmsLocationUpdateListener(this@callbackFlow)
            fusedClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())

            // Suspends until the collector cancels or the channel closes, then runs
            // RemoveLocationUpdatesAction with this source, the callback and the interval.
            awaitClose(
                RemoveLocationUpdatesAction(this@GMSLocationSource, locationCallback, interval)
            )
        }
            .flowOn(ioDispatcher)
            .distinctUntilChanged()

        // Negative intervals skip sharing, so a flow that ends at once is never stored in
        // locationFlowCache.
        if (interval < 0.seconds) return sharedLocationsFlow
        // Entries are keyed by interval, so 1.seconds and 2.seconds get separate shared flows,
        // each built from its own callbackFlow and request. The sharing is kept in appScope, not
        // the caller's scope.
        return sharedLocationsFlow.memoizeShared(
            key = interval,
            cache = locationFlowCache,
            scope = appScope,
            stopTimeoutMillis = 2000,
            replayExpirationMillis = 0,
        )
    }


    /**
     * This is empty, so updates end only when collection stops and awaitClose runs.
     */
    override fun stop() {
        // no op
    }
}
