/*
 * Splits one upstream stream of vehicle results into deduplicated flows for the whole status, the
 * VIN, ignition and wheel motion, and logs analytics as those values change. The source is shared
 * with a replay of one, so every derived flow reads one upstream collection and a late collector
 * gets the latest result at once. Left values are logged as errors before being dropped from the
 * status flow. The constructor starts three collectors in the application scope that turn VIN,
 * ignition and wheel-motion changes into analytics.
 */
package com.pribedex.mobile.tsp.data

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsProperty
import com.pribedex.mobile.app.core.domain.tsp.models.TspAnalyticsError
import com.pribedex.mobile.app.feature.drive.analytics.SessionAnalyticsProperty
import com.pribedex.mobile.app.libs.utility.extensions.onEachLeft
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.shareIn

@Singleton
class TspVehicleStatusRepository @Inject constructor(
    @ApplicationScope scope: CoroutineScope,
    analyticsHelper: AnalyticsHelper,
    dataSource: TspVehicleDataSource,
) {

    /**
     * With no stop timeout, WhileSubscribed stops upstream as soon as the last collector leaves,
     * but the collectors launched in init keep it running while they are active.
     */
    val sharedVehicleStatus = dataSource.vehicleData
        .shareIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(),
            replay = 1
        )

    /**
     * Error results are logged, then mapped to null and filtered out, so only successful statuses
     * pass, and a status equal to the previous one is suppressed.
     */
    val vehicleStatusFlow = sharedVehicleStatus
        .onEachLeft {
            analyticsHelper.logError(TspAnalyticsError.TspVehicleSdkError, it)
        }
        .map {
            it.getOrNull()
        }
        .filterNotNull()
        .distinctUntilChanged()

    /**
     * Unlike the other field flows, nulls are kept here so that an error or a missing VIN still
     * reaches the init collector.
     */
    val vinFlow = sharedVehicleStatus
        .map { it.getOrNull()?.vin }
        .distinctUntilChanged()

    val engineIgnitionFlow = sharedVehicleStatus
        .map { it.getOrNull()?.isIgnitionOn }
        .filterNotNull()
        .distinctUntilChanged()

    val wheelsInMotionFlow = sharedVehicleStatus
        .map { it.getOrNull()?.isWheelsInMotion }
        .filterNotNull()
        .distinctUntilChanged()

    init {
        vinFlow
            // Pairs each VIN with the one emitted before it: (previous, current)
            .runningFold(Pair<String?, String?>(null, null)) { acc, value ->
                acc.copy(first = acc.second, second = value)
            }
            .onEach { (previousVin, currentVin) ->
                if (
                    previousVin.isNullOrBlank() && currentVin.isNullOrBlank()
                ) {
                    // Skips the seed pair and any change between two blank VINs.
                    return@onEach
                }

                if (
                    currentVin.isNullOrBlank()
                ) {
                    // A known VIN went blank, e.g. ("A", null); if "A" returns later, the pair is
                    // (null, "A") and the selection is logged again.
                    analyticsHelper.logError(TspAnalyticsError.TspNoVinError)
                    return@onEach
                }

                if (
                    currentVin == previousVin
                ) {
                    return@onEach
                }

                analyticsHelper.addProperty(SessionAnalyticsProperty.Vin(currentVin))

                // A null previous VIN is sent through orEmpty, and both VINs are cut to 40
                // characters.
                analyticsHelper.logEvent(
                    CommonAnalyticsEvent.TSPVehicleSelected,
                    properties = setOf(
                        CommonAnalyticsProperty.PreviousVinProperty(previousVin.orEmpty().take(40)),
                        CommonAnalyticsProperty.CurrentVinProperty(currentVin.take(40))
                    )
                )
            }
            .launchIn(scope)

        // Each distinct ignition state is logged, including the first one after start.
        engineIgnitionFlow
            .onEach {
                analyticsHelper.logEvent(
                    CommonAnalyticsEvent.EngineIgnitionUpdated,
                    properties = setOf(
                        CommonAnalyticsProperty.EngineIgnitionProperty(it)
                    )
                )
            }
            .launchIn(scope)

        // Same pattern for wheel motion; errors and nulls never reach this collector.
        wheelsInMotionFlow
            .onEach {
                analyticsHelper.logEvent(
                    CommonAnalyticsEvent.EngineWheelsInMotionUpdated,
                    properties = setOf(
                        CommonAnalyticsProperty.EngineWheelsInMotionProperty(it)
                    )
                )
            }
            .launchIn(scope)
    }

}
