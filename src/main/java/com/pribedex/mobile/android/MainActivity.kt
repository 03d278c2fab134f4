/*
 * Hosts the app's Compose UI and manages in-app updates, the TSP login state and permission
 * analytics around it. onCreate runs in a fixed order: it installs the splash screen, restores the
 * TSP login from saved state, starts the remote config fetch, publishes the lifecycle, builds the
 * composition and finally syncs permission statuses. The composition wires the view model's state
 * flows, the network and runtime-config monitors and the update launchers into PrePassApp through
 * composition locals. Permission statuses are cached in the legacy preferences as strings. Each
 * launch and each resume compares the current grants with those strings so that only changes are
 * sent to analytics.
 */
package com.pribedex.mobile.android

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pribedex.mobile.android.extensions.FetchStatus
import com.pribedex.mobile.android.extensions.sharedFlow
import com.pribedex.mobile.android.tempupdate.PlayCoreAppUpdateUtil
import com.pribedex.mobile.android.ui.app.PrePassApp
import com.pribedex.mobile.android.ui.app.TagScreens
import com.pribedex.mobile.android.ui.app.prepassstate.rememberPrePassAppState
import com.pribedex.mobile.android.ui.app.tspstate.rememberTspAppState
import com.pribedex.mobile.android.ui.update.AppUpdateHandler
import com.pribedex.mobile.android.util.AnalyticsUtil
import com.pribedex.mobile.app.core.analytics.common.EnrollmentFlowProvider
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.components.packageStatus.PackageHelper
import com.pribedex.mobile.app.core.components.service.helper.ServiceHelper
import com.pribedex.mobile.app.core.config.composition.LocalRuntimeConfigs
import com.pribedex.mobile.app.core.config.monitor.RuntimeConfigMonitor
import com.pribedex.mobile.app.core.data.common.LocalPreferences
import com.pribedex.mobile.app.core.data.preferences.DefaultLegacyPreferences
import com.pribedex.mobile.app.core.data.util.network.NetworkStatus
import com.pribedex.mobile.app.core.data.util.network.composition.LocalNetworkStatus
import com.pribedex.mobile.app.core.data.util.network.monitor.availability.NetworkAvailabilityMonitor
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences
import com.pribedex.mobile.app.core.domain.update.usecase.SetUserDismissUseCase
import com.pribedex.mobile.app.core.lifecycle.monitor.EventObserverLifecycleMonitor
import com.pribedex.mobile.app.core.lifecycle.navigator.ActivityLifecycleNavigator
import com.pribedex.mobile.app.core.permissions.util.LegacyPermissionChecker
import com.pribedex.mobile.app.core.ui.components.appScaffold.rememberAppScaffoldState
import com.pribedex.mobile.app.core.data.tsp.TSPUserState
import com.pribedex.mobile.app.libs.designsystem.EdgeToEdgeEffect
import com.pribedex.mobile.app.libs.designsystem.PrePassDesignSystem
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPConfiguration
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import com.pribedex.mobile.app.feature.drive.service.DriveModeService
import com.pribedex.mobile.tsp.services.TspVehicleStatusService

import dagger.hilt.android.AndroidEntryPoint

import java.time.Duration
import java.time.LocalDateTime

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Activity hosting the Jetpack Compose UI of the application.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * An instance of [AnalyticsHelper] to track interesting app events via a events tracking SDK.
     */
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * An instance of [EnrollmentFlowProvider] for selecting the enrollment flow.
     */

    @Inject
    lateinit var enrollmentFlowProvider: EnrollmentFlowProvider

    /**
     * Fetched and activated once in onCreate, and its progress is published on sharedFlow.
     */
    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    /**
     * Exposed as LegacyPreferences through getPreferences(), and every caller in this class casts
     * it back to reach the permission-status accessors.
     */
    @Inject
    internal lateinit var preferences: DefaultLegacyPreferences

    /**
     * Receives both update launchers during composition and is released in onDestroy, before the
     * activity is torn down.
     */
    @Inject
    internal lateinit var appUpdateUtil: PlayCoreAppUpdateUtil

    /**
     * Receives this activity's Lifecycle in onCreate so that other components can observe it.
     */
    @Inject
    lateinit var lifecycleMonitor: EventObserverLifecycleMonitor

    /**
     * Used when the TSP flow sends the SendAppToBackground action.
     */
    @Inject
    lateinit var activityLifecycleNavigator: ActivityLifecycleNavigator

    @Inject
    lateinit var packageHelper: PackageHelper

    @ApplicationScope
    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var networkMonitor: NetworkAvailabilityMonitor

    /**
     * Read during composition for LocalRuntimeConfigs, and by dismissFlexibleUpdate to find the
     * recommended build number.
     */
    @Inject
    lateinit var runtimeConfigMonitor: RuntimeConfigMonitor

    /**
     * Its updateRepository stores the build number and time the user dismissed a flexible update.
     */
    @Inject
    lateinit var setUserDismiss: SetUserDismissUseCase

    @Dispatcher(PrePassDispatchers.IO)
    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    /**
     * Passed into the PrePass app state when the composition is built.
     */
    @Inject
    lateinit var driveModeServiceHelper: ServiceHelper<DriveModeService>

    val emptyList = emptyList<Any>()

    /**
     * Registered as a field because activity result launchers must be registered before the
     * activity reaches STARTED; a call inside setContent would throw at runtime.
     */
    private val immediateUpdateLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                RESULT_OK -> Log.i("AppUpdate", "Success: $result")
                // Cancelling an immediate update closes the activity and removes its task, so the
                // app cannot be used without taking the update.
                RESULT_CANCELED -> {
                    Log.i("AppUpdate", "Cancelled: $result")
                    finish()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        finishAndRemoveTask()
                    } else {
                        finishAffinity()
                    }
                }
                RESULT_IN_APP_UPDATE_FAILED -> {}
                else -> {}
            }
        }

    /**
     * Unlike the immediate launcher, cancelling here keeps the app open and only records the
     * dismissal.
     */
    private val flexibleUpdateLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()){
            result: ActivityResult ->
        when (result.resultCode) {
            RESULT_OK -> Log.i("AppUpdate", "Success: $result")
            RESULT_CANCELED -> {
                Log.i("AppUpdate", "Cancelled: $result")
                // dismissFlexibleUpdate is a suspend function, so it runs in lifecycleScope and is
                // cancelled if the activity is destroyed first.
                lifecycleScope.launch {
                    dismissFlexibleUpdate()
                }
            }
            RESULT_IN_APP_UPDATE_FAILED -> Log.i("AppUpdate", "Failed: $result")
        }
    }

    /**
     * Maps the grants to a label. With foreground location granted on API 29+ and background
     * denied, the result is "When in Use". Below API 29 a foreground grant alone yields "Always",
     * because background location is not a separate permission there.
     */
    fun getLocationPermissionStatus(): String {
        return when {
            // Foreground granted and, on Android 10+, background granted as well
            LegacyPermissionChecker.hasLocationPermission(this)
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    || checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED)
                -> "Always"

            // Android 10+, foreground granted but background not granted
            LegacyPermissionChecker.hasLocationPermission(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED
                -> "When in Use"

            // Reached whenever foreground location is missing, whatever the background state is.
            !LegacyPermissionChecker.hasLocationPermission(this)
                -> "Denied"

            else -> "null"
        }
    }


    /**
     * Lazily provided [MainViewModel] holding the main app state.
     */
    private val mainViewModelLazy = viewModels<MainViewModel>()


    fun getPreferences(): LegacyPreferences {
        return preferences
    }

    fun getMainViewModel(): MainViewModel {
        return mainViewModelLazy.value
    }

    /**
     * Failures while reading preferences or tracking are caught and logged, so a permission check
     * can never crash the activity. Nothing is tracked while UI tests are enabled.
     */
    fun logPermissionChange(permissionName: String, permissionStatus: String) {
        try {
            val uiTestEnabled = (getPreferences() as DefaultLegacyPreferences).isUiTestEnabled()
            if (!uiTestEnabled) {
                AnalyticsUtil.trackPermissionChange(analyticsHelper, permissionName, permissionStatus)
            }
        } catch (ex: Exception) {
            Log.e("Error", "Error Logging Permission Change")
        }
    }


    /**
     * Compares each permission's live state with the string cached in preferences, logs only real
     * changes and stores the new value. It runs from onCreate and every onResume, so a grant
     * changed in system settings is noticed when the user returns.
     */
    fun checkPermissionChanges() {
        val deviceId = (getPreferences() as DefaultLegacyPreferences).getDeviceId()
        // For these two device id values every check is skipped, and nothing is logged or stored.
        if (deviceId == "99999" || deviceId == "0") return

        // Handle draw over permission check
        fun handleDrawOverPermission() {
            val canDrawOverlaysStatus = Settings.canDrawOverlays(this).toString()
            // The live boolean is turned into "true"/"false" text and compared with the stored
            // draw-over status. On a difference the new boolean text is written back through
            // setUserEmail.
            if (canDrawOverlaysStatus != (getPreferences() as DefaultLegacyPreferences).getDrawOverPermissionStatus()) {
                // A denial is sent both as a permission event and as a permission change. A grant
                // is sent only as a change.
                val permissionStatus = if (Settings.canDrawOverlays(this)) "Allowed" else {
                    logPermissionEvent("draw_over_permission", "Denied")
                    "Denied"
                }
                logPermissionChange("draw_over_permission", permissionStatus)
                val eventPermission = Settings.canDrawOverlays(this).toString()
                (getPreferences() as DefaultLegacyPreferences).setUserEmail(eventPermission)
            }
        }
        // Handle notification permission check
        fun handleNotificationPermission() {
            val notificationPermissionStatus =
                LegacyPermissionChecker.hasNotificationPermission(this).toString()
            // The notification grant, as "true"/"false", is compared with the value from
            // getAuthToken, and the new state is stored through setDeviceId.
            if (notificationPermissionStatus != (getPreferences() as DefaultLegacyPreferences).getAuthToken()) {
                val permissionStatus =
                    if (LegacyPermissionChecker.hasNotificationPermission(this)) "Allowed" else {
                        logPermissionEvent("notification_permission", "Denied")
                        "Denied"
                    }
                logPermissionChange("notification_permission", permissionStatus)
                val eventPermission = LegacyPermissionChecker.hasNotificationPermission(this).toString()
                (getPreferences() as DefaultLegacyPreferences).setDeviceId(eventPermission)
            }
        }
        // Handle location permission check
        fun handleLocationPermission() {
            // Becomes "true" only when location would be labelled "Always" by
            // getLocationPermissionStatus. Any other state is "false".
            val locationPermissionStatus = (LegacyPermissionChecker.hasLocationPermission(this)
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                    checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED)).toString()
            // Nothing happens while the value from getUserEmail is the text "null", so the
            // comparison starts only once a status has been stored.
            if (locationPermissionStatus != (getPreferences() as DefaultLegacyPreferences).getUserEmail()
                && (getPreferences() as DefaultLegacyPreferences).getUserEmail() != "null") {
                val newLocationPermission = getLocationPermissionStatus()
                // A change is logged only when the stored value differs from the new label. For
                // example, a stored "Always" and a new "When in Use" logs a change plus an event.
                // The new label is then stored through setAuthToken either way.
                if ((getPreferences() as DefaultLegacyPreferences).getUserEmail() != newLocationPermission && newLocationPermission != "null") {
                    logPermissionChange("location_permission", newLocationPermission)
                    if (newLocationPermission == "Denied" || newLocationPermission == "When in Use") {
                        logPermissionEvent("location_permission", newLocationPermission)
                    }
                }
                (getPreferences() as DefaultLegacyPreferences).setAuthToken(newLocationPermission)
            }
        }

        // Call the above functions
        handleDrawOverPermission()
        handleNotificationPermission()
        handleLocationPermission()
    }


    /**
     * Unlike logPermissionChange, this has no try/catch, so exceptions reach the caller. Like it,
     * it does nothing while UI tests are enabled.
     */
    fun logPermissionEvent(permissionName: String, permissionStatus: String) {
        val uiTestEnabled = (getPreferences() as DefaultLegacyPreferences).isUiTestEnabled()
        if (!uiTestEnabled) {
            AnalyticsUtil.trackPermissionEvent(analyticsHelper, permissionName, permissionStatus)
        }
    }


    /**
     * Stores the live draw-over state through setUserEmail. The one exception is when overlays are
     * denied and the stored status is still "null"; that case returns early and leaves the stored
     * value as it is.
     */
    fun syncOverlayPermission() {
        val current = Settings.canDrawOverlays(this).toString()
        if (current == "false" && (getPreferences() as DefaultLegacyPreferences).getDrawOverPermissionStatus() == "null") return
        (getPreferences() as DefaultLegacyPreferences).setUserEmail(current)
    }


    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate so that it can take over the
        // starting window theme.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Delegated property, so the ViewModel is created on first access and survives
        // configuration changes.
        val mainViewModel by this.mainViewModelLazy

        /**Logic to Persist the Login State of TSP**/
        // Try to restore TSP configuration from SavedStateHandle if not already set
        run {
            // Saved state is used only when the flow is logged out: an empty VIN and provider
            // NONE. If a login already exists in memory, it is never overwritten.
            val handle = mainViewModel.savedStateHandle
            val tspFlowState = mainViewModel.tspFlowState.state.value
            val notLoggedIn =
                tspFlowState.tspVin.isEmpty() && tspFlowState.tspConfiguration.tspProvider == TSPProviders.NONE
            if (notLoggedIn) {
                val savedVin = handle.get<String?>("tspVin")
                val savedConfigJson = handle.get<String?>("tspConfig")
                // Both keys must be present and the VIN non-blank. If the JSON cannot be decoded,
                // runCatching turns the error into null and the restore is skipped.
                if (!savedVin.isNullOrBlank() && savedConfigJson != null) {
                    val savedConfig = runCatching { Json.decodeFromString(TSPConfiguration.serializer(), savedConfigJson) }.getOrNull()
                    if (savedConfig != null) {
                        mainViewModel.tspFlowState.updateVin(savedVin)
                        mainViewModel.tspFlowState.updateConfiguration(savedConfig)
                    }
                }
            }
        }

        // Fetch and activate the remote config, recording each step of the fetch
        lifecycleScope.launch {
            val remoteConfig = firebaseRemoteConfig
            val helper = analyticsHelper
            val onComplete: (String) -> Unit = {}
            val onSuccess: (String?) -> Unit = {}
            val onFailure: (AnalyticsHelper, String?) -> Unit = { _, _ -> }
            val onCanceled: (String?) -> Unit = {}
            val fetchSteps = ArrayList<String>()
            val fetchStartTime = LocalDateTime.now()
            var fetchDuration = ""
            var fetchResult: String? = null
            var fetchError: String? = null
            // START is emitted before fetchAndActivate so that listeners see the fetch begin.
            sharedFlow.tryEmit(FetchStatus.START)
            fetchSteps.add("start")
            val fetchTask = remoteConfig.fetchAndActivate().addOnCompleteListener {
                // Time from fetch start to completion in milliseconds, kept as text. The
                // completion listener runs on success, failure and cancel alike.
                fetchDuration = Duration.between(fetchStartTime, LocalDateTime.now()).toMillis().toString()
                fetchSteps.add("complete")
                // The flag flows re-read their values when COMPLETE arrives.
                sharedFlow.tryEmit(FetchStatus.COMPLETE)
                onComplete(fetchDuration)
            }
            // activated is true only when newly fetched values were activated. Failure and cancel
            // replace the result with a fixed word.
            fetchTask.addOnSuccessListener { activated ->
                fetchSteps.add("success")
                fetchResult = activated.toString()
                onSuccess(fetchResult)
            }.addOnFailureListener { exception ->
                fetchSteps.add("failure")
                fetchResult = "failure"
                fetchError = exception.message
                onFailure(helper, fetchError)
            }.addOnCanceledListener {
                fetchSteps.add("canceled")
                fetchResult = "canceled"
                onCanceled(fetchResult)
            }
        }

        // Publish the activity lifecycle to the lifecycle monitor
        lifecycleMonitor.lifecycleState.update { lifecycle }

        // Start the appropriate foreground service based on TSP provider
        if (TextUtils.equals("prepass", "platformScience") || TextUtils.equals("prepass", "welvavex")) {
            val serviceIntent = Intent(this, TspVehicleStatusService::class.java)
            Toast.makeText(this, "Starting PrePass service", Toast.LENGTH_SHORT).show()
            ContextCompat.startForegroundService(this, serviceIntent)
        }

        // Called before setContent so that the content is drawn behind the system bars from the
        // first frame.
        enableEdgeToEdge()
        // Handles the intent that started the activity. Later intents arrive through onNewIntent.
        mainViewModel.handleTspIntent(intent)
        setContent {
            val tspState by mainViewModel.tspBusinessState.collectAsStateWithLifecycle()

            val prePassState by mainViewModel.navigationState.collectAsStateWithLifecycle()

            // Only the top inset can be non-zero. It is the status bar height plus 48 dp when the
            // condition holds, and 0 otherwise.
            var topPad = 0f
            if (TextUtils.equals("prepass", "platformScience"))
            {
                val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
                topPad = statusBarHeight.value + 48
            }
            val windowInsets = WindowInsets(
                top = topPad.dp,
                left = 0.dp,
                bottom = 0.dp,
                right = 0.dp

            )

            // The window size class is recalculated when the window changes size, so the scaffold
            // state adapts to rotation and resizing.
            val windowSizeClass = calculateWindowSizeClass(this)
            val appState = rememberAppScaffoldState(windowSizeClass)

            // Initialize TSP App State
            val tspAppState = rememberTspAppState(tspState)

            // The nav controller is remembered here, and its back stack drives TagScreens below.
            val prePassAppState = rememberPrePassAppState(driveModeServiceHelper, prePassState, appState, navHostController = rememberNavController())
            
            // Collect update state from ViewModel
            val updateRequired by mainViewModel.hybridOrByodFlagState.collectAsStateWithLifecycle()
            
            // Initialize and handle app updates
            appUpdateUtil.initialize(flexibleUpdateLauncher, immediateUpdateLauncher)
            
            // Must come after initialize so that appUpdateUtil holds both launchers when an update
            // flow starts.
            AppUpdateHandler(
                checkUpdate = updateRequired,
                appUpdateUtil = appUpdateUtil,
                appState
            )

            // Until the monitor emits, the UI assumes an unmetered connection with internet, so
            // nothing shows as offline at startup.
            val initialNetworkValue = NetworkStatus(hasInternet = true, isMeteredConnection = false)
            val networkStatus by networkMonitor
                .observe()
                .collectAsStateWithLifecycle(initialValue = initialNetworkValue)

            val runtimeConfigs by runtimeConfigMonitor
                .configs
                .collectAsStateWithLifecycle()

            // Every composable below reads analytics, preferences, network status and runtime
            // configs from these locals instead of taking them as parameters.
            CompositionLocalProvider(
                LocalAnalyticsHelper provides analyticsHelper,
                LocalPreferences provides getPreferences(),
                LocalNetworkStatus provides networkStatus,
                LocalRuntimeConfigs provides runtimeConfigs,
            ) {

               // The current back stack entry is re-read on each navigation, so TagScreens
               // recomposes for every destination.
               val navBackStackEntry by prePassAppState.navController.currentBackStackEntryAsState()
                           // Handle edge-to-edge.
                   this@MainActivity.EdgeToEdgeEffect(
                       darkTheme = false,
                   )

                   TagScreens(navBackStackEntry)

                PrePassDesignSystem(
                    darkTheme = false,
                    testTagPrefix = "com.pribedex.mobile.app:id/"
                ) {

                    // Root layout for the entire app
                    Box (
                        modifier = Modifier.windowInsetsPadding(windowInsets)
                    ) {

                        // Keyed on tspAppState and the activity, so the handler keeps the same
                        // identity across recompositions. It is rebuilt only when those change.
                        val tspEventHandler = remember(tspAppState, this@MainActivity) {
                                    { tspEvent: ActionType ->
                                        when (tspEvent) {
                                            is TspEvent.ConfigurationUpdated -> {
                                            }

                                            is TspEvent.VehicleUpdated        -> {
                                            }

                                            is ActionType.SendAppToBackground -> activityLifecycleNavigator.openTspAppOrHome(this@MainActivity)

                                            // Clearing empties the shared user state.
                                            is ActionType.ClearTSPFlow -> getMainViewModel().tspFlowState.mutableState.update { TSPUserState.DEFAULT }

                                            else -> {
                                                // Any action without a branch here is only printed.
                                                println("TspViewModel Not-Initialized")
                                            }
                                        }
                                    }
                                }

                                // The handler is passed as onAction, so TSP screens report their
                                // actions back to this activity.
                                PrePassApp(
                                    appState = prePassAppState,
                                    tspAppState = tspAppState,
                                    onAction = tspEventHandler,
                        enrollmentFlowProvider = enrollmentFlowProvider
                                )
                    }
                }
            }
        }

        // On a launch, notification state is synced before location, followed by a full
        // checkPermissionChanges pass. The two special device id values take only the overlay
        // sync.
        val deviceId = (getPreferences() as DefaultLegacyPreferences).getDeviceId()
        if (deviceId != "99999" && deviceId != "0") {
            val getOldAuthToken = (getPreferences() as DefaultLegacyPreferences).getAuthToken()
            val getNewAuthToken = LegacyPermissionChecker.hasNotificationPermission(this).toString()

            // Only a real true/false flip counts. For example, a stored "true" with notifications
            // now off stores "false" and logs "Denied" as both a change and an event. A stored
            // value that is neither "true" nor "false" triggers nothing.
            if ((getOldAuthToken == "true" && getNewAuthToken == "false") || (getOldAuthToken == "false" && getNewAuthToken == "true")) {
                (getPreferences() as DefaultLegacyPreferences).setDeviceId(getNewAuthToken)
                val permissionStatus = if (getNewAuthToken == "true") "Allowed" else "Denied"
                logPermissionChange("notification_permission", permissionStatus)
                if (permissionStatus == "Denied") {
                    logPermissionEvent("notification_permission", permissionStatus)
                }
            }
            // Syncing overlay permission
            syncOverlayPermission()
            // Unlike handleLocationPermission, this compares the label directly with the value
            // from getUserEmail and has no "null" guard.
            val newLocationPermission = getLocationPermissionStatus()
            if ((getPreferences() as DefaultLegacyPreferences).getUserEmail() != newLocationPermission) {
                logPermissionChange("location_permission", newLocationPermission)
                if (newLocationPermission == "Denied" || newLocationPermission == "When in Use") {
                    logPermissionEvent("location_permission",newLocationPermission)
                }
                (getPreferences() as DefaultLegacyPreferences).setAuthToken(newLocationPermission)
            }
            checkPermissionChanges()
        } else {
            syncOverlayPermission()
        }
    }

    /**
     * Gives intents delivered to the running instance the same handling as the intent that created
     * it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        getMainViewModel().handleTspIntent(intent)
    }

    /**
     * Runs on every return to the foreground, so a permission changed in system settings is picked
     * up immediately.
     */
    override fun onResume() {
        super.onResume()
        checkPermissionChanges()
    }

    override fun onDestroy() {
        // Released before super.onDestroy so that the update utility drops its references while
        // the activity still exists.
        appUpdateUtil.release()
        super.onDestroy()
    }
    companion object
}
