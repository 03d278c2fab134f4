/*
 * Holds one drive mode trip's shared state and routes events through it. startTrip creates
 * alertProcessingQueue and launches the trip coroutines on managerScope. Until it runs, the queue
 * is null and AlertGeofenceCallback drops alert enter and exit events. onLocationUpdate refetches
 * alerts when the driver moves far enough and passes every location to geofenceManager. Alert
 * geofence events then come back through geofenceDelegate as queued actions, and site events are
 * handled at once. Every state change goes through dispatchEvent. alertManager, alertEventBundles,
 * selectedAlert and lastLocation carry an alert from its entry to its removal and exit report.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.components.service.helper.ServiceHelper
import com.pribedex.mobile.app.core.config.monitor.RuntimeConfigMonitor
import com.pribedex.mobile.app.core.data.alertEvent.AlertExitType
import com.pribedex.mobile.app.core.data.preferences.DefaultLegacyPreferences
import com.pribedex.mobile.app.core.data.util.network.monitor.availability.NetworkAvailabilityMonitor
import com.pribedex.mobile.app.core.domain.alert.AlertsInRangeRepository
import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.alertEvent.AlertEventRepository
import com.pribedex.mobile.app.core.domain.alertEvent.models.AlertEvent
import com.pribedex.mobile.app.core.domain.alertEvent.models.DisplayedStatus
import com.pribedex.mobile.app.core.domain.alertEvent.usecases.SyncOfflineSafetyAlertEventsUseCase
import com.pribedex.mobile.app.core.domain.alertSettings.usecases.FetchAlertSettingsUseCase
import com.pribedex.mobile.app.core.domain.alertSettings.usecases.GetAlertSettingByNameUseCase
import com.pribedex.mobile.app.core.domain.alertSettings.usecases.GetAlertSettingUseCase
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.alertType.usecases.GetAllAlertTypesUseCase
import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.common.usecases.FetchSitesUseCase
import com.pribedex.mobile.app.core.domain.heartbeat.TspHeartbeatRepository
import com.pribedex.mobile.app.core.domain.lastDecision.usecases.InsertLastDecisionUseCase
import com.pribedex.mobile.app.core.domain.logInfo.usecases.StoreLogInfoUseCase
import com.pribedex.mobile.app.core.domain.sites.models.Site
import com.pribedex.mobile.app.core.domain.sites.models.SiteJourneyEvent
import com.pribedex.mobile.app.core.domain.sites.usecases.GetAllSitesUseCase
import com.pribedex.mobile.app.core.domain.vehicle.models.PreClearedStatus
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.usecases.GetSelectedVehicleUseCase
import com.pribedex.mobile.app.core.lifecycle.monitor.LifecycleMonitor
import com.pribedex.mobile.app.core.tsp.integration.TspIntegrationManager
import com.pribedex.mobile.app.feature.drive.analytics.SessionAnalyticsProperty
import com.pribedex.mobile.app.feature.drive.bypass.BypassWebSocketDelegate
import com.pribedex.mobile.app.feature.drive.manager.alert.AlertManager
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertReducer
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertState
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeEvent
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeReducer
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeState
import com.pribedex.mobile.app.feature.drive.notification.DriveModeNotifier
import com.pribedex.mobile.app.feature.drive.ntp.NtpService
import com.pribedex.mobile.app.feature.drive.service.DriveModeService
import com.pribedex.mobile.app.feature.drive.ui.models.GeofenceDelegate
import com.pribedex.mobile.app.feature.drive.util.isSpecialAlert
import com.pribedex.mobile.app.libs.geofencing.Coordinates
import com.pribedex.mobile.app.libs.geofencing.PPGeofenceManager
import com.pribedex.mobile.app.libs.geofencing.geo.HaversineGeodesics
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPConfiguration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs a drive mode trip: it follows the selected vehicle, registers the sites and the alerts
 * around the driver with the geofence manager, turns geofence events into drive mode state, bypass
 * websocket traffic and notifications, and records alert events. The trip starts with
 * [startTrip] and is fed by [onLocationUpdate]; DriveModeService resets it when it stops.
 */
@Singleton
class DriveModeManager @Inject constructor(
    val analyticsHelper: AnalyticsHelper,
    val ntpService: NtpService,
    val bypassWebSocketDelegate: BypassWebSocketDelegate,
    val driveModeNotifier: DriveModeNotifier,
    val legacyPreferences: DefaultLegacyPreferences,
    val storeLogInfoUseCase: StoreLogInfoUseCase,
    val getAllSitesUseCase: GetAllSitesUseCase,
    val fetchSitesUseCase: FetchSitesUseCase,
    val alertsInRangeRepository: AlertsInRangeRepository,
    val alertEventRepository: AlertEventRepository,
    val getAlertSettingByNameUseCase: GetAlertSettingByNameUseCase,
    val getAlertSettingUseCase: GetAlertSettingUseCase,
    val fetchAlertSettingsUseCase: FetchAlertSettingsUseCase,
    val getAllAlertTypesUseCase: GetAllAlertTypesUseCase,
    val getSelectedVehicleUseCase: GetSelectedVehicleUseCase,
    val insertLastDecisionUseCase: InsertLastDecisionUseCase,
    val syncOfflineSafetyAlertEventsUseCase: SyncOfflineSafetyAlertEventsUseCase,
    val tspHeartbeatRepository: TspHeartbeatRepository,
    val networkMonitor: NetworkAvailabilityMonitor,
    val runtimeConfigMonitor: RuntimeConfigMonitor,
    val driveModeService: ServiceHelper<DriveModeService>,
    val driveModeAlertReducer: DriveModeAlertReducer,
    private val driveModeReducer: DriveModeReducer,
    private val tspIntegrationManager: TspIntegrationManager,
    lifecycleMonitor: LifecycleMonitor,
    @ApplicationScope private val appScope: CoroutineScope,
    @Dispatcher(PrePassDispatchers.IO) val dispatcher: CoroutineDispatcher,
    @Dispatcher(PrePassDispatchers.Default) val scheduler: CoroutineDispatcher,
) {
    /**
     * What an entered alert needs at its exit: where and when it was entered and whether it was
     * shown to the driver.
     */
    class AlertEventBundle(val location: Location, val eventTime: String, val willDisplay: Boolean)

    /**
     * The trip's coroutines. DriveModeService cancels it when it stops; the next trip makes a new
     * one.
     */
    var managerScope = CoroutineScope(SupervisorJob() + dispatcher)
    var tripJob: Job? = null

    // Holds the alerts entered and not yet removed, in order of entry. onAlertEnter appends,
    // removeAlert and dismissAlert remove, and updateAlertState shows the last one.
    val alertManager = AlertManager()
    // Keyed by alert id. onAlertEnter fills it for every alert of a known type, enabled or not.
    // sendAlertExitEvent removes the entry and reads the entry time and location from it. A second
    // entry with the same id overwrites the first.
    val alertEventBundles: MutableMap<String, AlertEventBundle> = ConcurrentHashMap()

    /**
     * Actions on alert geofence events, run one at a time by [AlertProcessingLoop]. When it is full
     * the oldest action is dropped.
     */
    var alertProcessingQueue: Channel<suspend () -> Unit>? = null

    // Alert enter and exit go through AlertGeofenceCallback and are queued. Site, site journey and
    // satellite site events run directly in their lambdas. This must be declared above
    // geofenceManager, whose initializer reads it.
    val geofenceDelegate = GeofenceDelegate(
        onAlertEnterCallback = AlertGeofenceCallback(this, 0),
        onAlertExitCallback = AlertGeofenceCallback(this, 1),
        onSiteEnterCallback = { site, location -> SiteEnterHandler(this).onSiteEntered(site, location) },
        onSiteExitCallback = { site, location -> onSiteExited(site, location) },
        onSiteJourneyEnterCallback = { event, location -> onSiteJourneyEntered(event, location) },
        onSatelliteSiteCallback = { site -> onSatelliteSiteEntered(site) },
        onSiteJourneyExitCallback = { event, location -> onSiteJourneyExited(event, location) },
    )
    // Its work runs on scheduler, the Default dispatcher, and onLocationUpdate hands it locations
    // on that same dispatcher.
    var geofenceManager = PPGeofenceManager(
        delegate = geofenceDelegate,
        dispatcher = scheduler,
        appScope = appScope,
        callback = DriveModeCallbacks(this, 0)
    )

    // Only dispatchEvent writes this, by running driveModeReducer on the current value.
    val mutableDriveModeState = MutableStateFlow(DriveModeState.EMPTY)
    val driveModeState: StateFlow<DriveModeState> = mutableDriveModeState.asStateFlow()

    /**
     * What the drive mode screen shows, from the drive mode state and the connectivity.
     */
    val driveModeAlertState: StateFlow<DriveModeAlertState> =
        combine(networkMonitor.observe(), driveModeState) { networkStatus, state ->
            DriveModeAlertStateMapper(this).map(networkStatus, state)
        }.stateIn(appScope, SharingStarted.Lazily, DriveModeAlertState())

    /**
     * True brings the app to the foreground, false hands over to the TSP app.
     */
    val mutableAlertEvents = MutableSharedFlow<Boolean>()
    // The flow has no replay and no buffer. A value emitted while nothing collects is lost, and
    // emit suspends until every collector has taken the value.
    val alertEvents: SharedFlow<Boolean> = mutableAlertEvents.asSharedFlow()

    /**
     * Whether a trip is running.
     */
    val runningState = MutableStateFlow(false)

    /**
     * Whether the app is in the background.
     */
    val lifecycleState: StateFlow<Boolean> =
        lifecycleMonitor.state.observeAppInBackground().stateIn(appScope, SharingStarted.Eagerly, false)

    val runtimeConfigFlow: Flow<Duration> = runtimeConfigMonitor.configs.observeVehicleRefreshInterval()

    /**
     * The radius, in miles, of the alerts fetched around the driver.
     */
    val alertRadiusThreshold = MutableStateFlow(ALERT_RADIUS_MILES)

    // Read by sendAlertExitEvent and sendDriveModeAnalytics. While it is null, their vehicle
    // fields are null.
    var vehicle: Vehicle? = null
    // Replaced by registerSites with the sites collected from local storage.
    var localSites: List<Site> = emptyList()
    // Alert types are looked up here by alertTypeCategoryId. While this is empty, onAlertEnter
    // ignores every alert and updateAlertState always hides.
    var alertTypes: List<AlertType> = emptyList()
    // Set by onAlertEnter to the alert it shows and cleared when updateAlertState hides. A
    // ShowAlert sent by updateAlertState leaves it unchanged.
    var selectedAlert: Alert? = null

    /**
     * Where the alerts around the driver were last fetched.
     */
    var lastLocation: Location? = null
    // Synchronized so that coroutines on different dispatchers can append. No code here removes
    // entries.
    val debugLogs: MutableList<String> = Collections.synchronizedList(mutableListOf())

    // Read from the TSP flow state's current value on every access, not cached.
    val tspConfiguration: TSPConfiguration
        get() = tspIntegrationManager.getFlowState().state.value.tspConfiguration

    fun isTspUserActive(): Boolean = tspIntegrationManager.getFlowState().state.value.hasTspProvider

    // managerScope is recreated only after it has been cancelled. A call while the scope is still
    // active keeps the scope and launches the four coroutines again. Every call replaces
    // alertProcessingQueue with a new channel.
    fun startTrip() {
        if (!managerScope.isActive) {
            managerScope = CoroutineScope(SupervisorJob() + dispatcher)
        }
        runningState.update { true }
        // Capacity 64 with DROP_OLDEST means trySend never fails for lack of room. When a 65th
        // action is waiting, the oldest one is dropped and passed to DriveModeCallbacks(this, 1)
        // as the undelivered-element handler.
        alertProcessingQueue = Channel(ALERT_QUEUE_CAPACITY, BufferOverflow.DROP_OLDEST, DriveModeCallbacks(this, 1))
        // No dispatcher is given, so this inherits managerScope's dispatcher, the same IO
        // dispatcher the other three launches name.
        managerScope.launch { AlertProcessingLoop(this@DriveModeManager)() }
        managerScope.launch(dispatcher) { TripAlertTypesLoader(this@DriveModeManager)() }
        managerScope.launch(dispatcher) { StartTripCollector(this@DriveModeManager)() }
        managerScope.launch(dispatcher) { CollectInternetConnectionUpdates(this@DriveModeManager).run() }
    }

    /**
     * Feeds a location to the geofences. Alerts are fetched again once the driver has moved the
     * configured distance from where they were last fetched.
     */
    fun onLocationUpdate(location: Location) {
        val previous = lastLocation
        // The fetch threshold comes from DriveModeTask(this, 0) as a Double in the same unit as
        // distanceInMeters. Example: with a threshold of 1000 and the last fetch 800 away, nothing
        // is fetched. At 1000 or more, alerts are fetched at the new point.
        val fetchDistance = DriveModeTask(this, 0)() as Double
        // On the first update previous is null, so alerts are always fetched.
        if (previous == null || distanceInMeters(previous, location) >= fetchDistance) {
            // lastLocation is moved before the fetch starts. After a failed fetch, the next
            // attempt waits until the driver is the threshold distance from this point.
            lastLocation = location
            managerScope.launch(dispatcher) {
                try {
                    RegisterAlertsCoroutine(this@DriveModeManager, location).run()
                } catch (e: Exception) {
                    // Exceptions from registering alerts are passed to DriveModeCallbacks(this, 2)
                    // instead of escaping the coroutine.
                    DriveModeCallbacks(this@DriveModeManager, 2)(e)
                }
            }
        }
        // Every location reaches the geofences, whether or not a fetch started. The two launches
        // run concurrently, so geofence processing can finish before new alerts are registered.
        managerScope.launch(scheduler) { geofenceManager.processLocation(location) }
    }

    fun dispatchEvent(event: DriveModeEvent) {
        // update reruns reduce if another thread changed the state in between, so reduce can run
        // more than once for one event.
        mutableDriveModeState.update { driveModeReducer.reduce(it, event) }
    }

    fun addDebugLog(message: String) {
        debugLogs.add(message)
        // Each call publishes a full copy, so the state holds a snapshot rather than the live
        // synchronized list.
        dispatchEvent(DriveModeEvent.DebugLogsChanged(debugLogs.toList()))
    }

    suspend fun isAlertEnabled(alertType: AlertType): Boolean = DriverEnabledCheck(this, alertType)()

    /**
     * An alert of an unknown type is ignored. One whose type the driver turned off is logged and
     * recorded, but not shown.
     */
    suspend fun onAlertEnter(alert: Alert, location: Location) {
        // A type is unknown when no entry in alertTypes has an id equal to alertTypeCategoryId. In
        // that case no bundle is stored, so a later exit report has null entry fields.
        val alertType = alertTypes.firstOrNull { it.id == alert.alertTypeCategoryId } ?: return
        val isEnabled = isAlertEnabled(alertType)
        // Stored for disabled alerts too, with willDisplay false, so their exit can still be
        // reported with entry time and place.
        alertEventBundles[alert.alertId] = AlertEventBundle(location, ntpService.getNtpTime().toString(), isEnabled)
        AlertEnterLogger(this, alert, alertType, isEnabled, location.copy())()
        if (!isEnabled) return

        addDebugLog("Did Enter Alert - Alert Name: ${alert.alertName} Event Time: ${ZonedDateTime.now(ZoneOffset.UTC)}")
        // Appended last, so updateAlertState shows this alert until it is removed.
        alertManager.alerts.add(alert)
        selectedAlert = alert
        dispatchEvent(DriveModeEvent.ShowAlert(alert, alertType))
        // The special-alert check comes first. A special alert in the low clearance category gets
        // showAlert, not the low clearance notification.
        when {
            alert.isSpecialAlert() -> driveModeNotifier.showAlert(alert, alertType)
            alert.alertTypeCategoryId == LOW_CLEARANCE_CATEGORY_ID ->
                driveModeNotifier.sendLowClearanceAlertNotification(alert, alertType)
            else -> driveModeNotifier.sendSafetyAlertNotification(alert, alertType)
        }
        // An alert with a display time is hidden once it has run out.
        alert.metadataUi?.get("displayTimeInSeconds")?.toLongOrNull()?.let { seconds ->
            val timeout = Ref.LongRef().apply { element = seconds * 1000 }
            // A display time of 15 gives 15000 here. A missing or non-numeric value schedules
            // nothing. The task runs on managerScope, so cancelling that scope drops any pending
            // removal.
            managerScope.launch { removeAlertAfterDelay(timeout, alert, location) }
        }
    }

    suspend fun removeAlert(alert: Alert, location: Location) {
        alertManager.removeAlert(alert)
        // After the removal, the alert now last in alertManager is shown, or the alert is hidden
        // when none is left.
        updateAlertState(location)
    }

    /**
     * Shows the latest alert still held, or hides the alert when none is left.
     */
    fun updateAlertState(location: Location) {
        // Read while holding the alertManager monitor. The last element is the most recently added
        // alert still held.
        val latestAlert = synchronized(alertManager) { alertManager.alerts.lastOrNull() }
        val alertType = alertTypes.firstOrNull { it.id == latestAlert?.alertTypeCategoryId }
        // If the latest alert's type is not in alertTypes, the alert is hidden even though
        // alertManager still holds it.
        if (latestAlert != null && alertType != null) {
            dispatchEvent(DriveModeEvent.ShowAlert(latestAlert, alertType))
        } else {
            selectedAlert = null
            dispatchEvent(DriveModeEvent.HideAlert)
        }
    }

    /**
     * The driver tapped the shown alert away.
     */
    fun dismissAlert() {
        // Does nothing when no alert is shown.
        val alert = driveModeState.value.alert ?: return
        // The alert is removed synchronously, so it is gone before the launched task runs.
        alertManager.removeAlert(alert)
        // Falls back to a default-constructed Location when lastLocation has never been set.
        managerScope.launch { TapDismissRemoveTask(this@DriveModeManager, lastLocation ?: Location())() }
    }

    suspend fun handleAlertExit(alert: Alert, alertType: AlertType) {
        // Runs the same task as a geofence exit, but directly rather than through
        // alertProcessingQueue. It uses lastLocation, the last fetch point, as the exit location.
        AlertExitTask(this, alert, lastLocation ?: Location()).run()
    }

    suspend fun sendAlertExitEvent(
        alert: Alert,
        location: Location,
        exitType: AlertExitType,
        displayedStatus: DisplayedStatus,
    ) {
        // remove makes the bundle single-use. A second exit report for the same alert id gets null
        // entry fields.
        val entry = alertEventBundles.remove(alert.alertId)
        val exitTime = Ref.ObjectRef<String>()
        // Fills exitTime in place, and its element becomes deviceExitLocalTimestamp below.
        loadAlertExitTimestamp(exitTime)
        // Read once, so every vehicle field of the event comes from the same vehicle.
        val currentVehicle = vehicle
        // Coordinates are joined as "latitude,longitude", for example 40.5 and -74.2 give
        // "40.5,-74.2". toInt truncates bearings, so 271.9 becomes 271.
        reportAlertExit(
            exitType,
            AlertEvent(
                alertId = alert.alertId,
                alertName = alert.alertName,
                alertTypeCategoryName = alertTypes.firstOrNull { it.id == alert.alertTypeCategoryId }?.name,
                type = alert.type,
                alertCoordinates = "${alert.coordinates.latitude},${alert.coordinates.longitude}",
                licensePlateNumber = currentVehicle?.licensePlate?.number,
                licensePlateState = currentVehicle?.licensePlate?.region,
                vehicleIdentificationNumber = currentVehicle?.id,
                deviceEntryLocalTimestamp = entry?.eventTime,
                deviceEntryLongitude = entry?.location?.coordinates?.longitude,
                deviceEntryLatitude = entry?.location?.coordinates?.latitude,
                deviceEntryDirectionOfTravel = entry?.location?.bearing?.toInt(),
                deviceExitLocalTimestamp = exitTime.element,
                deviceExitLongitude = location.coordinates.longitude,
                deviceExitLatitude = location.coordinates.latitude,
                deviceExitDirectionOfTravel = location.bearing?.toInt(),
                displayedStatus = displayedStatus,
            )
        )
    }

    /**
     * A confirmed site entry: the driver is told and the bypass websocket asks for a decision.
     */
    fun enterSite(site: Site, location: Location) {
        dispatchEvent(DriveModeEvent.SiteEntered(site, location))
        addDebugLog("Did Enter Site - Site Name: ${site.name} Event Time: ${ZonedDateTime.now(ZoneOffset.UTC)}")
        driveModeNotifier.showSiteNotification(site.name, site.phase)
        // State, debug log and notification change at once. EnterSiteTask runs later on the IO
        // dispatcher.
        managerScope.launch(dispatcher) { EnterSiteTask(this@DriveModeManager, site, location).run() }
    }

    suspend fun onSiteJourneyEventEnter(event: SiteJourneyEvent, state: DriveModeState) {
        // Ignored unless the state already has a site, so a journey event before any site entry
        // does nothing.
        val site = state.site ?: return
        OnSiteJourneyEventEnterCoroutine(this, event.journeyType, site).run()
    }

    suspend fun onSatelliteSiteJourneyEventEnter(site: Site) {
        SatelliteSiteEnterHandler(this, site)()
    }

    suspend fun exitSite(currentSite: Site?, exitedSite: Site?, alert: Alert?, alertType: AlertType?) {
        ExitSiteTask(this, currentSite, exitedSite, alert, alertType).run()
    }

    suspend fun heartbeat(vehicle: Vehicle) {
        HeartbeatScheduler(this, vehicle)()
    }

    /**
     * Reports the start or the end of drive mode, with the current vehicle.
     */
    fun sendDriveModeAnalytics(isStarted: Boolean) {
        // Read once, so every property describes the same vehicle. setOfNotNull drops ServiceType
        // when there is no vehicle, while the other properties are kept with null values.
        val currentVehicle = vehicle
        analyticsHelper.logEvent(
            if (isStarted) CommonAnalyticsEvent.DriveModeStarted else CommonAnalyticsEvent.DriveModeStopped,
            setOfNotNull(
                currentVehicle?.let { SessionAnalyticsProperty.ServiceType(it.serviceType) },
                SessionAnalyticsProperty.IsPrecleared(currentVehicle?.let { it.preClearedStatus == PreClearedStatus.PRE_CLEARED }),
                SessionAnalyticsProperty.AccountNumber(currentVehicle?.accountNumber),
                SessionAnalyticsProperty.Vin(currentVehicle?.id),
                SessionAnalyticsProperty.Plate(currentVehicle?.licensePlate?.number),
                SessionAnalyticsProperty.PlateState(currentVehicle?.licensePlate?.region),
                SessionAnalyticsProperty.AppVersion(),
            )
        )
    }

    // Converts both locations to Coordinates in degrees and returns the haversine distance.
    // onLocationUpdate compares this result with the fetch threshold.
    private fun distanceInMeters(from: Location, to: Location): Double = HaversineGeodesics.distance(
        Coordinates.fromDegrees(from.coordinates.latitude, from.coordinates.longitude),
        Coordinates.fromDegrees(to.coordinates.latitude, to.coordinates.longitude),
    )

    private companion object {
        // Initial value of alertRadiusThreshold.
        const val ALERT_RADIUS_MILES = 10
        const val ALERT_QUEUE_CAPACITY = 64
        // Alerts with this alertTypeCategoryId get the low clearance notification unless they are
        // special.
        const val LOW_CLEARANCE_CATEGORY_ID = "428fae78-08f9-48a2-af3b-0958633839cb"
    }
}
