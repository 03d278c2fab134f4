/*
 * Holds the app-level state for session, TSP integration, selected vehicle and navigation as
 * StateFlows shared in viewModelScope. Session and drive-mode flows feed
 * isValidSessionForNavigation. That flow combines with tspActive, the enrollment runtime flag and
 * the selected vehicle into navigationState, which gives the start graph and the drive mode route.
 * The init blocks run in declaration order among the property initializers. One saves the TSP VIN
 * and configuration, one records device info and loads user data once a session exists, and one
 * syncs offline safety alert events whenever the network reports internet. handleTspIntent passes
 * incoming intents to the TSP interceptor.
 */
package com.pribedex.mobile.android

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pribedex.mobile.android.domain.repositories.DefaultUserRoleRepository
import com.pribedex.mobile.android.tempupdate.remoteConfig.getRecommendedBuildNumber
import com.pribedex.mobile.android.tempupdate.remoteConfig.getRequiredBuildNumber
import com.pribedex.mobile.android.ui.app.prepassstate.PrePassNavigationState
import com.pribedex.mobile.android.ui.app.tspstate.TspViewModelState
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.components.packageStatus.PackageHelper
import com.pribedex.mobile.app.core.config.resolveOrDefault
import com.pribedex.mobile.app.core.config.monitor.RuntimeConfigMonitor
import com.pribedex.mobile.app.core.data.preferences.DefaultLegacyPreferences
import com.pribedex.mobile.app.core.data.util.network.monitor.availability.NetworkAvailabilityMonitor
import com.pribedex.mobile.app.core.domain.alertEvent.usecases.SyncOfflineSafetyAlertEventsUseCase
import com.pribedex.mobile.app.core.domain.alertImage.usecases.FetchAndStoreAlertImagesUseCase
import com.pribedex.mobile.app.core.domain.alertType.usecases.FetchAlertTypesUseCase
import com.pribedex.mobile.app.core.domain.common.usecases.FetchSitesUseCase
import com.pribedex.mobile.app.core.domain.drivemode.IsDriveModeInProgressUseCase
import com.pribedex.mobile.app.core.domain.session.models.B2CUser
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentSessionUseCase
import com.pribedex.mobile.app.core.domain.update.usecase.GetUserAppUpdateUseCase
import com.pribedex.mobile.app.core.domain.user.usecases.RecordDeviceInfoToCAPUseCase
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehiclesUseCaseErrors
import com.pribedex.mobile.app.core.domain.vehicle.usecases.GetSelectedVehicleUseCase
import com.pribedex.mobile.app.core.tsp.integration.TspIntegrationManager
import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.app.core.ui.extensions.toLCEFlow
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.core.ui.state.LCE.Loading
import com.pribedex.mobile.app.core.ui.state.contentOrNull
import com.pribedex.mobile.app.core.ui.util.DriveModeUtil
import com.pribedex.mobile.app.libs.tspinterceptor.ParamKey
import com.pribedex.mobile.app.libs.tspinterceptor.TspIntegrationIntentParams
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPConfig
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPError
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The opt-in covers flatMapLatest in tspBusinessState, which the coroutines library marks as
 * experimental.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
@SuppressLint("LogNotTimber")
class MainViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val fetchSitesUseCase: FetchSitesUseCase,
    val fetchAlertTypesUseCase: FetchAlertTypesUseCase,
    getSelectedVehicleUseCase: GetSelectedVehicleUseCase,
    val fetchAndStoreAlertImagesUseCase: FetchAndStoreAlertImagesUseCase,
    val recordDeviceInfoToCAPUseCase: RecordDeviceInfoToCAPUseCase,
    val legacyPreferences: DefaultLegacyPreferences,
    val userRepository: DefaultUserRoleRepository,
    val syncOfflineSafetyAlertEventsUseCase: SyncOfflineSafetyAlertEventsUseCase,
    val networkMonitor: NetworkAvailabilityMonitor,
    @Dispatcher(PrePassDispatchers.IO) dispatcher: CoroutineDispatcher,
    val getCurrentSessionUseCase: GetCurrentSessionUseCase,
    val getUserAppUpdateUseCase: GetUserAppUpdateUseCase,
    val isDriveModeInProgressUseCase: IsDriveModeInProgressUseCase,
    val runtimeConfigMonitor: RuntimeConfigMonitor,
    val tspIntegrationManager: TspIntegrationManager,
    val packageHelper: PackageHelper
) : ViewModel() {

    /**
     * Starts with every field null and is replaced only in configureHybridOrByodUser. While the
     * subject stays null, the stored UserId falls back to "99999".
     */
    private var b2cUser: B2CUser = B2CUser(null, null, null, null)
    /**
     * Stays false until configureHybridOrByodUser sees b2cUser.resolveEld() return null, then
     * holds the result of shouldCheckForInAppUpdate. Other classes read it only through the
     * read-only hybridOrByodFlagState.
     */
    private val hybridOrByodFlag = MutableStateFlow(false)
    val hybridOrByodFlagState: StateFlow<Boolean> = hybridOrByodFlag.asStateFlow()

    /**
     * LCE which represents the overall state for the current user's session.
     *
     * Loading and error states are passed through; any loaded session is mapped to a content of
     * `true`.
     */
    val sessionState: StateFlow<LCE<SessionError, Boolean>> = getCurrentSessionUseCase()
        .toLCEFlow()
        .map { lce ->
            when (lce) {
                is LCE.Content -> LCE.Content(value = true)
                is LCE.Error -> lce
                is Loading -> Loading
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5_000L),
            initialValue = Loading
        )

    // we're going to use this one to determine the navigation graph to apply
    val isValidSessionForNavigation: StateFlow<LCE<SessionError, Boolean>> =
        combine(sessionState, isDriveModeInProgressUseCase()) { sessionLce, driving ->
            when (sessionLce) {
                is LCE.Error -> LCE.Content(value = driving)
                is Loading -> Loading
                else -> LCE.Content(value = sessionLce is LCE.Content)
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5_000L),
            initialValue = Loading
        )

    /**
     * The same state holder is read by the saving init block, tspActive, tspBusinessState and the
     * session collector below.
     */
    val tspFlowState = tspIntegrationManager.getFlowState()


    /**
     * False until the first state arrives and whenever the state has no TSP provider. When true,
     * navigationState starts the TSP tabs.
     */
    private val tspActive: StateFlow<Boolean> =
        tspFlowState.state.map { state ->
            state.hasTspProvider
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5_000L),
            initialValue = false
        )


    /**
     * Kotlin runs property initializers and init blocks top to bottom, so this block must stay
     * below tspFlowState. The VIN and the configuration go into the SavedStateHandle, the
     * configuration encoded as JSON, and the handle keeps them across process recreation. They are
     * saved only once a VIN is set or a provider other than NONE is configured.
     */
    init {
        viewModelScope.launch {
            // Keyed on the VIN and configuration pair, so changes to errors or other fields do not
            // rewrite the saved values.
            tspFlowState.state
                .distinctUntilChangedBy { it.tspVin to it.tspConfiguration }
                .collect { state ->
                    if (state.tspVin.isNotEmpty() || state.tspConfiguration.tspProvider != TSPProviders.NONE) {
                        with(savedStateHandle) {
                            this["tspVin"] = state.tspVin
                            this["tspConfig"] = Json.encodeToString(state.tspConfiguration)
                        }
                        val driveModeInProgress = !isDriveModeInProgressUseCase().value
                        DriveModeUtil.setDriveMode(driveModeInProgress)
                    }
                }
        }
    }

    /**
     * flatMapLatest drops the previous inner flow each time tspActive changes. Switching to true
     * starts a fresh mapping of the flow state, and switching to false emits the empty default
     * state.
     */
    val tspBusinessState: StateFlow<TspViewModelState> = tspActive.flatMapLatest { hasProvider ->
        if (hasProvider) {
            // Clears errors once per switch to an active provider, so errors reported before the
            // provider was set do not reach the first state.
            tspFlowState.updateErrors(listOf())
            tspFlowState.state.map { state ->
                val driveMode = isDriveModeInProgressUseCase().value
                // The drive-mode value is read on each emission, not observed, so a change in
                // drive mode alone emits nothing. A VinNotFound error sets the VIN flag, and any
                // other error sets the authentication flag. For the list [VinNotFound, another
                // error] both flags are true, and both turn false while drive mode is in progress.
                val showVinNotFoundError = state.tspErrors.any { it is TSPError.VinNotFound }
                val showError = state.tspErrors.any { it !is TSPError.VinNotFound }
                TspViewModelState(
                    tspAuthenticationError = if (driveMode) false else showError,
                    vinNotFoundError = if (driveMode) false else showVinNotFoundError,
                    vin = state.tspVin,
                    isReturnPendingIntentAvailable = state.tspReturnIntentPendingIntent != null,
                    tspConfiguration = state.tspConfiguration,
                )
            }
        } else {
            // Without a provider the state equals the default TspViewModelState, which is also the
            // initial value.
            flowOf(TspViewModelState())
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5_000L),
        initialValue = TspViewModelState()
    )


    /**
     * Content passes through unchanged, and a session auth error becomes Loading. Every other
     * error becomes Content(null), which navigationState turns into the vehicle selection route.
     */
    val selectedVehicleState: StateFlow<LCE<VehiclesUseCaseErrors, Vehicle?>> =
        GetSelectedVehicleUseCase.createSelectedVehicleFlow(getSelectedVehicleUseCase)
            .toLCEFlow()
            .map { lce ->
                when (lce) {
                    is LCE.Content -> LCE.Content(lce.value)
                    is LCE.Error -> {
                        when (val error = lce.error) {
                            is VehiclesUseCaseErrors.GetVehicleSessionFailedError -> {
                                // if we have a session auth error, we can just ignore it and
                                // show loading instead of forcing the driver to select a vehicle
                                if (error.sessionError is SessionError.SessionAuthRequiredError) {
                                    Loading
                                } else {
                                    // A failed vehicle session for any reason other than required
                                    // auth counts as no selected vehicle.
                                    LCE.Content(null)
                                }
                            }

                            else -> LCE.Content(null)
                        }
                    }

                    is Loading -> Loading
                }
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5_000L),
                initialValue = Loading
            )

    /**
     * This collector keeps sessionState subscribed for the ViewModel's whole life, so its
     * WhileSubscribed sharing keeps running until viewModelScope is cancelled. Each emission with
     * a content of true records device info first. It then loads user data unless a TSP provider
     * is already active.
     */
    init {
        viewModelScope.launch {
            sessionState.collect { lce ->
                if (lce.contentOrNull() == true) {
                    // The device info comes from the use case's own getDeviceInfoUseCase. It is
                    // recorded on every true emission, before the TSP check.
                    recordDeviceInfoToCAPUseCase(
                        deviceInfo = recordDeviceInfoToCAPUseCase.getDeviceInfoUseCase()
                    )
                    if (tspFlowState.state.value.hasTspProvider) {
                        // Ends only this emission's handling. Collection goes on, and a later true
                        // session runs these steps again.
                        return@collect
                    }
                    configureHybridOrByodUser()
                }
            }
        }
    }

    /**
     * Reads only the first session value. If that value is a Left, b2cUser keeps its earlier
     * value, so the UserId written below can be the fallback. After that the steps run in order:
     * the preference write, the user role, then alert and site data.
     */
    private suspend fun configureHybridOrByodUser() {
        getCurrentSessionUseCase().first().onRight { session ->
            b2cUser = session.b2CUser ?: B2CUser(null, null, null, null)
            // The flag changes only when resolveEld() returns null; otherwise it keeps its prior
            // value, which is false at first.
            if (b2cUser.resolveEld() == null) hybridOrByodFlag.update { shouldCheckForInAppUpdate() }
        }

        val userId = b2cUser.subject ?: "99999"
        val preferences = legacyPreferences.preferences
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        preferences.edit().putString("UserId", userId).apply()

        userRepository.getUserRole()

        fetchAlertsAndSites()
    }


    /**
     * Each call suspends in turn, so sites load only after alert types finish and images load
     * last. Alert types are requested with refresh set to true.
     */
    private suspend fun fetchAlertsAndSites() {
        fetchAlertTypesUseCase(refresh = true)
        fetchSitesUseCase()
        fetchAndStoreAlertImagesUseCase.fetchAlertImages()
    }

    /**
     * The [enrollmentEnabled] flag is used to determine whether the user should be able to enroll
     * in the PrePass program or not.
     *
     * This value will be checked combined to all the other flags available so we can define the
     * correct navigation state.
     */
    private val enrollmentEnabled: StateFlow<Boolean> = runtimeConfigMonitor.configs.map { configs ->
        configs["enrollment_enabled"].resolveOrDefault(false, null)
    }.distinctUntilChanged().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000L),
        initialValue = false
    )

    /**
     * the app navigation state. it determines which graph we need to apply:
     *
     * 1. the TSP tabs while a TSP provider is active
     * 2. the tabs for a valid session
     * 3. the landing screen when enrollment is enabled (except for the Platform Science and
     *    Welvavex flavors)
     * 4. the login otherwise
     *
     * It also carries the drive mode route for the selected vehicle.
     */
    val navigationState = combine(
        tspActive,
        isValidSessionForNavigation,
        enrollmentEnabled,
        selectedVehicleState
    ) { isValid, session, enrollment, vehicle ->
        // determines the payload for the drive mode tab navigation
        val driveMode = when (vehicle) {
            is LCE.Content -> LCE.Content(
                vehicle.value?.let { selected -> Screen.DriveMode.createRoute(VehicleId(selected.id)) }
                    ?: "select_vehicle_destination_route"
            )

            is LCE.Error -> vehicle
            is Loading -> Loading
        }

        // determine the main flow to the current user
        val tabs = when (session) {
            // a loading session only resolves right away when a TSP provider is active
            is Loading -> {
                // Here isValid receives tspActive, the first combined flow, not a session value.
                if (isValid) LCE.Content(value = NavGraph.TspTabs) else Loading
            }

            else -> LCE.Content(
                value = when {
                    // Branch order matters: an active TSP provider wins over any session.
                    // Upstream, a session error becomes Content(driving). So a failed session
                    // while not driving gives false here, and the enrollment flag then picks
                    // between LandingScreen and Login.
                    isValid -> NavGraph.TspTabs
                    session.contentOrNull() ?: false -> NavGraph.Tabs
                    enrollment && (TextUtils.equals("prepass", "platformScience") || TextUtils.equals("prepass", "welvavex")) -> Screen.Login
                    enrollment -> Screen.LandingScreen
                    else -> Screen.Login
                }
            )
        }

        // startingByodDestination is the drive mode route for the selected vehicle's id. It is
        // "select_vehicle_destination_route" when the vehicle content is null, for example after a
        // vehicle error that is not a session auth error.
        PrePassNavigationState(
            startingTabsDestination = tabs,
            startingByodDestination = driveMode
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5_000L),
        initialValue = PrePassNavigationState(
            startingTabsDestination = Loading,
            startingByodDestination = Loading
        )
    )

    /**
     * Runs on the injected IO dispatcher. Every status with internet starts a sync, repeated ones
     * included, and collect waits for each sync to finish before it handles the next status.
     */
    init {
        viewModelScope.launch(dispatcher) {
            networkMonitor.observe().collect { status ->
                if (status.hasInternet) {
                    syncOfflineSafetyAlertEventsUseCase.syncAlertEvents()
                }
            }
        }
    }


    /**
     * Routes an incoming intent (receiver broadcast, deep link, Omnitracs or Platform Science) to
     * the TSP interceptor, unless the app was only brought to the foreground or launched normally.
     */
    fun handleTspIntent(intent: Intent?) {
        if (intent == null) return
        val isForegroundApp = intent.getBooleanExtra("foreground_app", false)
        val hasLauncherCategory = intent.hasCategory(Intent.CATEGORY_LAUNCHER)
        // The return PendingIntent is read from the parsed intent parameters and is null when the
        // parameters hold none.
        val returnIntent = TspIntegrationIntentParams.parseIntent(intent = intent)
            .values[ParamKey.PendingIntentKey] as PendingIntent?
        val omnitracsIsInstalled = packageHelper.isInstalled("com.pelrarel.ignition")
        // Handling needs the app not to be merely foregrounded. It also needs one of three things:
        // a non-launcher intent, the com.pelrarel.ignition package installed, or a return
        // PendingIntent.
        if (!isForegroundApp && (!hasLauncherCategory || omnitracsIsInstalled || returnIntent != null)) {
            DriveModeUtil.setDriveMode(!isDriveModeInProgressUseCase().value)

            // Builds one log entry with the intent, followed by each extra on its own "key: value"
            // line.
            val intentLog = StringBuilder()
            intentLog.append(intent.toString())
            intentLog.append('\n')
            intent.extras?.keySet()?.forEach { key ->
                intentLog.append("$key: ${intent.extras?.get(key)}")
                intentLog.append('\n')
            }
            Log.i("TspIntegrationManager", "Received Intent: $intentLog")

            // Set before any branch, so every path sees it. A null value keeps any earlier return
            // intent.
            tspIntegrationManager.getTspInterceptor().delegate.onPendingIntent(returnIntent)

            // The receiver flag is checked before the data, so a receiver broadcast takes the
            // broadcast path even when it also carries data.
            if (intent.getBooleanExtra("FromReceiver", false)) {
                tspIntegrationManager.getTspInterceptor().getTSPFromBroadcast(intent)
                return
            }

            // Deep link path. Errors are cleared first, so only this link's outcome is reported.
            // An empty or "null" data string skips configuration and VIN but still marks the
            // intent as processed.
            if (intent.data != null) {
                val interceptor = tspIntegrationManager.getTspInterceptor()
                Log.d("TSP_INTERCEPTOR", "Get TSP From Deeplink: ${intent.data}")
                val delegate = interceptor.delegate
                delegate.reportErrors(emptyList())
                // Parsed again here to read the VIN, the package name and the other deep link
                // parameters.
                val params = TspIntegrationIntentParams.parseIntent(intent = intent)
                val paramValues = params.values
                val dataString = intent.data.toString()
                if (dataString.isNotEmpty() && dataString != "null") {
                    // A URI containing main/geotab configures Geotab with a geotabdrive return URL
                    // built from the add-in name. Every other URI is treated as a package auth
                    // integration.
                    if (dataString.contains("main/geotab")) {
                        val overlay = paramValues[ParamKey.Overlay] as Boolean? ?: false
                        val geotab = TSPConfig.Geotab(overlay)
                        interceptor.setProvider("GEOTAB")
                        val returnUrl =
                            "geotabdrive://addin,(addinName:${paramValues[ParamKey.AddinName] as String?},isLinkFromPrePass:1)"
                        // Safe casts, so a missing or non-Boolean value becomes false and both
                        // heartbeat and site entry launches stay off.
                        val launchOnHeartBeat = paramValues[ParamKey.LaunchOnHeartBeat] as? Boolean ?: false
                        val launchOnSiteEntry = paramValues[ParamKey.LaunchOnSiteEntry] as? Boolean ?: false
                        delegate.onConfiguration(
                            interceptor.buildConfiguration(
                                config = geotab,
                                appName = returnUrl,
                                wheelsInMotion = false,
                                enableHeartbeat = launchOnHeartBeat,
                                enableSiteEntry = launchOnSiteEntry
                            )
                        )
                    } else {
                        // A package auth result needs a non-empty VIN. Otherwise a
                        // TSPFromDeepLinkFailed error is reported.
                        if (!params.vin.isNullOrEmpty()) {
                            val returnUrl = paramValues[ParamKey.ReturnUrl] as String?
                            delegate.onConfiguration(
                                interceptor.buildConfiguration(
                                    config = TSPConfig.PackageAuthIntegrationTsp,
                                    appName = returnUrl ?: "",
                                    packageName = params.packageName,
                                    wheelsInMotion = false
                                )
                            )
                        } else {
                            delegate.reportErrors(listOf(TSPError.TSPFromDeepLinkFailed("Could not get TSP from Deeplink")))
                        }
                    }
                    // Set in both branches. A null or empty VIN is passed as "undefined", so on
                    // this path setVin never gets an empty value.
                    val vin = params.vin
                    Log.d("TSP_INTERCEPTOR", "Invoking onVin: $vin")
                    interceptor.setVin(if (vin.isNullOrEmpty()) "undefined" else vin)
                }
                delegate.onIntentProcessed(intent)
                return
            }

            // Reached only by intents with neither the receiver flag nor data. With the
            // com.pelrarel.ignition package installed, errors are cleared, loading is switched on
            // and the interceptor fetches the VIN again.
            if (tspIntegrationManager.packageHelper.isInstalled("com.pelrarel.ignition")) {
                Log.d("TspIntegrationManager", "PackageInfo: Omnitracs Package Found")
                val interceptor = tspIntegrationManager.getTspInterceptor()
                val delegate = interceptor.delegate
                delegate.reportErrors(emptyList())
                delegate.setLoading(true)
                interceptor.refreshOmnitracsVin()
                delegate.onIntentProcessed(intent)
                return
            }

            if (TextUtils.equals("prepass", "platformScience")) {
                try {
                    if (intent.getStringExtra("VIN").toString() != "null") {
                        tspIntegrationManager.getTspInterceptor().handlePlatformScienceIntent(intent)
                        Log.d("TspIntegrationManager", "PackageInfo: Platform Science Package Found")
                    }
                    Log.d("TspIntegrationManager", "PackageInfo: Platform Science Package Found")
                } catch (e: Exception) {
                    Log.e("TspIntegrationManager", "Package Not Found: ${e.message}")
                }
            }
        }
    }

    /**
     * Returns false only when this build is at least the required one, the last stored update
     * matches the recommended build and the repeat interval since that update has not passed yet.
     */
    private suspend fun shouldCheckForInAppUpdate(): Boolean {
        // No stored update model, or a failed read, means the check should run.
        val model = getUserAppUpdateUseCase().first().getOrNull() ?: return true

        // the repeat interval is counted from the date of the last stored update
        val dateTime = model.dateTime
        // The interval comes from the runtime config as an ISO 8601 duration, PT5M (five minutes)
        // by default. inWholeMinutes drops leftover seconds, so PT90S adds only one minute.
        // Example: a last update at 10:00 with PT5M gives a window that ends at 10:05, so at 10:03
        // the call is within the interval.
        val repeatInterval = runtimeConfigMonitor.configs.value["recommended_update_repeat_interval_iso"]
            .resolveOrDefault(Duration.parseIsoString("PT5M"), null)
        val availableWindow = dateTime.plusMinutes(repeatInterval.inWholeMinutes)
        val withinRepeatInterval = availableWindow.isAfter(ZonedDateTime.now())

        // we also have to check on the build version that we have versus the recommended one
        val newBuildVersion =
            model.buildNumber != getRecommendedBuildNumber(runtimeConfigMonitor.configs.value)

        // Compares the fixed build number 2275L with the required one from config. Example: up to
        // date, stored build equal to the recommended one, and inside the window returns false. If
        // any one of these three fails, it returns true.
        val isUpToDate = 2275L >= getRequiredBuildNumber(runtimeConfigMonitor.configs.value)
        return !(isUpToDate && !newBuildVersion && withinRepeatInterval)
    }
}
