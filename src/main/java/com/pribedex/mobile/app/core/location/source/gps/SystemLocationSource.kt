/*
 * Turns Android LocationManager updates into a flow of locations at a given interval.
 * observeLocation builds a callbackFlow that picks the fused provider on Android S and newer or
 * GPS on older devices, and records that choice in analytics. It requests high-accuracy updates
 * through LocationManagerCompat on the main looper and removes them in awaitClose. Consecutive
 * equal values are dropped, and because flowOn comes after that filter, the filter also runs on
 * ioDispatcher. Flows for non-negative intervals are shared through memoizeShared with
 * locationFlowCache.
 */
package com.pribedex.mobile.app.core.location.source.gps

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.core.location.LocationManagerCompat
import androidx.core.location.LocationRequestCompat
import arrow.core.NonEmptyList
import arrow.core.nonEmptyListOf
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

@Singleton
class SystemLocationSource @Inject constructor(
    private val locationManager: LocationManager?,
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
     * Holds one shared flow per interval; negative intervals never reach it.
     */
    private val locationFlowCache = ConcurrentHashMap<Duration, SharedFlow<Location?>>()

    @SuppressLint("MissingPermission")
    override fun observeLocation(interval: Duration): Flow<Location?> {
        val sharedLocationsFlow = callbackFlow {

            // a negative interval or a missing location manager ends the flow without requesting updates
            if (interval < 0.seconds || locationManager == null) {
                // A null LocationManager is handled like a negative interval: the flow completes
                // with no values and no analytics property is recorded.
                channel.close()
                return@callbackFlow
            }

            // 5.seconds becomes a 5000 ms interval; a zero interval passes the check above and is
            // requested as 0.
            val request = LocationRequestCompat.Builder(interval.inWholeMilliseconds)
                .setQuality(LocationRequestCompat.QUALITY_HIGH_ACCURACY)
                .build()

            val locationListener = CompatLocationListener(this@callbackFlow)

            // LocationManager has FUSED_PROVIDER only from Android S, so older devices fall back
            // to GPS_PROVIDER.
            val provider =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    analyticsHelper.addProperty(CommonLocationAnalyticsProperty.LocationProvider("fused_location_provider"))

                    LocationManager.FUSED_PROVIDER
                } else {
                    analyticsHelper.addProperty(CommonLocationAnalyticsProperty.LocationProvider("gps_location_provider"))

                    LocationManager.GPS_PROVIDER
                }
            // locationManager can be passed as non-null here because the null case returned above.
            LocationManagerCompat.requestLocationUpdates(
                locationManager,
                provider,
                request,
                locationListener,
                Looper.getMainLooper()
            )

            // Runs when the collector cancels or the channel closes, and removes the same listener
            // that was registered.
            awaitClose {
                LocationManagerCompat.removeUpdates(locationManager, locationListener)
            }
        }
            .distinctUntilChanged()
            .flowOn(ioDispatcher)

        // Negative intervals return the unshared flow, which completes at once and is not cached.
        if (interval < 0.seconds) return sharedLocationsFlow
        // Each distinct interval gets its own cache entry and its own LocationManager request,
        // shared in appScope.
        return sharedLocationsFlow.memoizeShared(
            key = interval,
            cache = locationFlowCache,
            scope = appScope,
            stopTimeoutMillis = 2000,
            replayExpirationMillis = 0,
        )
    }

    /**
     * This is empty, so updates are removed only by awaitClose when collection stops.
     */
    override fun stop() {
        // NoOp
    }
}
