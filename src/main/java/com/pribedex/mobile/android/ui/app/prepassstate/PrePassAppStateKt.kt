/*
 * Creates a PrePassAppState and remembers it across recompositions, keyed on all four inputs, so a
 * new instance is built when any argument stops being equal. The default scaffold state and nav
 * controller are themselves remembered at the caller's position.
 */
@file:JvmName("PrePassAppStateKt")

package com.pribedex.mobile.android.ui.app.prepassstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.pribedex.mobile.app.core.components.service.helper.ServiceHelper
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState
import com.pribedex.mobile.app.core.ui.components.appScaffold.rememberAppScaffoldState
import com.pribedex.mobile.app.feature.drive.service.DriveModeService

@Composable
fun rememberPrePassAppState(
    driveModeServiceHelper: ServiceHelper<DriveModeService>,
    prepassBusinessState: PrePassNavigationState,
    scaffoldState: PrePassAppScaffoldState = rememberAppScaffoldState(),
    navHostController: NavHostController = rememberNavController(),
): PrePassAppState = remember(driveModeServiceHelper, prepassBusinessState, scaffoldState, navHostController) {
    // Because PrePassNavigationState compares by value, a fresh object holding equal LCEs does not
    // rebuild the app state.
    PrePassAppState(
        driveModeServiceHelper,
        prepassBusinessState,
        scaffoldState,
        navHostController,
    )
}
