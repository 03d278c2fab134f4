/*
 * Shows a full-screen notice when a required TSP permission is denied, with a button that sends
 * the user to the device settings. TspPermissionDeniedView holds two boolean states, wraps them in
 * MutableHoistedState and passes them to PermissionErrorMessage, which picks its texts and
 * settings action from the ordinal of appState.permissionDenied. PermissionErrorMessage also
 * registers a PermissionResumeObserver on the lifecycle. While its permissionNowApproved state is
 * true, it runs CheckTSPPermissions again, with YourVehiclesStateUpdater and DeniedRetryAction
 * built over the same states.
 */
package com.pribedex.mobile.tsp.ui.denied

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.data.common.localPreferences
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.core.ui.components.NoInternetBannerScaffold
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles.YourVehiclesStateUpdater
import com.pribedex.mobile.app.libs.designsystem.component.PrePassButton
import com.pribedex.mobile.app.libs.designsystem.theme.colorDarkGreen
import com.pribedex.mobile.app.libs.designsystem.util.isLandscape
import com.pribedex.mobile.app.libs.designsystem.util.isPhone
import com.pribedex.mobile.app.libs.designsystem.util.isTablet
import com.pribedex.mobile.app.libs.utility.MutableHoistedState
import com.pribedex.mobile.tsp.R
import com.pribedex.mobile.tsp.ui.common.permissions.CheckTSPPermissions

/**
 * Chooses between two layouts that show the same message. On a phone in landscape the message
 * fills the green box directly; in every other case it sits in a padded Column, so only that case
 * gets side and bottom margins.
 */
@Composable
fun TspPermissionDeniedView(
    tspAppState: TspAppState,
    onUserClickRetry: () -> Unit = {}
) {

    val isTablet = isTablet()
    val isPhoneInLandscapeMode = isPhone() && isLandscape()
    // Both states live here so they outlive recompositions of the message; the child only reads
    // and writes them through the MutableHoistedState wrappers built below.
    var shouldRetry = remember { mutableStateOf(false) }
    var permissionApproved = remember { mutableStateOf(false) }


    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("permission_denied")

    ) {
        // Tablets get doubled top padding (48 vs 24 dp) and triple side padding (72 vs 24 dp);
        // phones use 24 dp for both.
        val verticalPadding: Dp = if (isTablet) 48.dp else 24.dp
        val scaffoldOuterPadding: Dp = if (isTablet) 72.dp else 24.dp

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            // The lambda's flag tells whether the no-internet banner is showing; the inner boxes
            // then drop their top padding to 0 dp, presumably because the banner already takes
            // that space.
            NoInternetBannerScaffold(
                modifierContentPadding = verticalPadding
            ) { isBannerShown ->
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // Both branches pass identical arguments to PermissionErrorMessage, so any
                    // change to the wiring has to be made in both places.
                    if (isPhoneInLandscapeMode) {
                        Box(
                            modifier = Modifier
                                .background(color = colorDarkGreen)
                                .fillMaxSize()
                                .padding(top = if (isBannerShown) 0.dp else verticalPadding)
                        ) {
                            // The onUpdated callbacks store true only when the new value equals
                            // true; any other value, null included, stores false.
                            PermissionErrorMessage(
                                tspAppState,
                                MutableHoistedState(
                                    shouldRetry.value,
                                    onUpdated = { shouldRetry.value = it == true }),
                                MutableHoistedState(
                                    permissionApproved.value,
                                    onUpdated = { permissionApproved.value = it == true }),
                                onUserClickRetry
                            )
                        }
                    } else {
                        Box(
                            modifier = Modifier
                                .background(color = colorDarkGreen)
                                .fillMaxSize()
                                .padding(top = if (isBannerShown) 0.dp else verticalPadding)
                        ) {
                            // Bottom padding is 83 dp on tablets and 40 dp on phones, so the
                            // button stays clear of the screen edge.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = scaffoldOuterPadding)
                                    .padding(bottom = if (isTablet) 83.dp else 40.dp),
                                verticalArrangement = Arrangement.Top
                            ) {
                                PermissionErrorMessage(
                                    tspAppState,
                                    MutableHoistedState(
                                        shouldRetry.value,
                                        onUpdated = { shouldRetry.value = it == true }),
                                    MutableHoistedState(
                                        permissionApproved.value,
                                        onUpdated = { permissionApproved.value = it == true }),
                                    onUserClickRetry
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
@JvmName("PermissionErrorMessageRestart")
internal fun PermissionErrorMessage(
    appState: TspAppState,
    shouldRetry: MutableHoistedState<Boolean>,
    permissionApproved: MutableHoistedState<Boolean>,
    onUserClickRetry: () -> Unit = {},
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {
    // These three values come from composition locals, so they must be read here in the
    // composable, not inside the effect or the click handler.
    val applicationContext = LocalContext.current
    val analyticsHelper = LocalAnalyticsHelper.current
    val localPreferences = localPreferences.current
    // Both flags start from shouldRetry's value at first composition; remember keeps that value,
    // so later changes to shouldRetry do not reset them.
    val userClickedRetry = remember { mutableStateOf(shouldRetry.value == true) }
    val permissionNowApproved = remember { mutableStateOf(shouldRetry.value == true) }


    // These hold the defaults for when no known ordinal matches; the when block below overwrites
    // them on each recomposition.
    var mainText = ""
    var subText = ""
    var actionAction: () -> Unit = {}

    // Keyed on lifecycleOwner, so a new owner removes the old observer and registers a new one;
    // onDispose removes it when the view leaves composition, so the observer does not outlive the
    // screen.
    DisposableEffect(lifecycleOwner) {
        val observer = PermissionResumeObserver(
            permissionApproved,
            applicationContext,
            localPreferences,
            analyticsHelper,
            userClickedRetry,
            permissionNowApproved
        )
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // CheckTSPPermissions only runs while this flag is true, so the permissions are checked again
    // only after that state is set, not on every composition.
    if (permissionNowApproved.value) {
        // Re-run the permission checks.
        val tspPermissionsCheckList = appState.tspViewModelState.tspConfiguration.permissionsList
        // Remembered with these keys, so the updater is rebuilt only when the app state or one of
        // the hoisted wrappers changes identity.
        val resultHandler = remember(appState, shouldRetry, permissionApproved) {
            YourVehiclesStateUpdater(
                permissionApproved,
                shouldRetry,
                appState,
                permissionNowApproved,
                userClickedRetry
            )
        }

        // Rebuilt only when appState or the retry callback changes, so CheckTSPPermissions gets a
        // stable handler across recompositions.
        val retryHandler = remember(appState, onUserClickRetry) { DeniedRetryAction(appState, onUserClickRetry) }

        CheckTSPPermissions(
            tspPermissionsCheckList,
            resultHandler,
            retryHandler
        )
    }


    // Cases follow the declaration order of Permissions.
    when (appState.permissionDenied.value?.ordinal) {
        // Each branch calls remember from its own position, so switching to another denied
        // permission creates a new OverlayPermissionAction instead of reusing the old one.
        0 -> {
            mainText = stringResource(id = R.string.tsp_internet_permission_header)
            subText = stringResource(id = R.string.tsp_internet_permission_settings_main)
            // The mode passed here matches the branch's ordinal (0, 1 or 2); the action is rebuilt
            // only when the context or shouldRetry changes, not when userClickedRetry does.
            actionAction = remember(applicationContext, shouldRetry) {
                OverlayPermissionAction(
                    applicationContext,
                    shouldRetry,
                    userClickedRetry,
                    mode = 0
                )
            }
        }
        // For example, if permissionDenied holds the second declared constant, its ordinal is 1,
        // so the location texts are shown with a mode-1 action.
        1 -> {
            mainText = stringResource(id = R.string.tsp_location_permission_header)
            subText = stringResource(id = R.string.tsp_location_permission_settings_main)
            actionAction = remember(applicationContext, shouldRetry) {
                OverlayPermissionAction(
                    applicationContext,
                    shouldRetry,
                    userClickedRetry,
                    mode = 1
                )
            }
        }
        // Ordinal 2 shows the background-location texts.
        2 -> {
            mainText = stringResource(id = R.string.tsp_background_location_permission_header)
            subText = stringResource(id = R.string.tsp_background_location_permission_settings_main)
            actionAction = remember(applicationContext, shouldRetry) {
                OverlayPermissionAction(
                    applicationContext,
                    shouldRetry,
                    userClickedRetry,
                    mode = 2
                )
            }
        }
        else -> {
            // A null permissionDenied gives a null ordinal and lands here, as does any ordinal
            // above 2. The empty mainText then hides the whole message, so actionAction keeps its
            // empty default.
            mainText = ""
            subText = ""
        }
    }

    // Show UI.
    if (mainText.isNotEmpty()) {
        // Vertical scrolling keeps the icon, texts and button reachable when they do not fit, such
        // as on a phone in landscape with no extra padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is 40 dp with 12 dp padding on every side, so it takes 64 dp in the column.
            Image(
                modifier = Modifier
                    .padding(12.dp)
                    .size(40.dp),
                painter = painterResource(id = R.drawable.app_icon),
                contentDescription = stringResource(id = R.string.prepass_app)
            )

            // The header is 24 sp bold white text with 8 dp below it to separate it from the
            // explanation.
            Text(
                mainText,
                modifier = Modifier.padding(bottom = 8.dp),
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 30.sp
            )


            // The explanation is 16 sp white text with 20 dp of space before the button.
            Text(
                subText,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 20.dp),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 22.sp
            )


            // The analytics event is logged before the action runs, so the tap is recorded even if
            // opening the settings then fails.
            PrePassButton(
                onClick = {
                    analyticsHelper.logSystemSettingsButtonTapped()
                    actionAction()
                },
                modifier = Modifier.widthIn(min = 150.dp),
                enabled = true,
                contentPadding = PaddingValues(vertical = 12.dp)
            ) {
                // The button label is the same for every permission case; only the action behind
                // it changes.
                Text(text = stringResource(id = R.string.tsp_go_to_device_settings))
            }
        }
    }
}

/**
 * Records the tap on the button that opens the device settings.
 */
private fun AnalyticsHelper.logSystemSettingsButtonTapped() =
    trackUxEvent(CommonUxEvent.ButtonEvent("system_settings", "tsp_permission_denied"))
