/*
 * Shows the EULA only once the view model's state is loaded content equal to true. Loaded false or
 * an error calls onBack from a LaunchedEffect, while any other state renders nothing. The user
 * must first accept RequestEulaModal. EulaView then appears with an EulaAcceptAction as its accept
 * handler. System back is swallowed in every state.
 */
package com.pribedex.mobile.android.ui.eula

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.pribedex.mobile.android.R
import com.pribedex.mobile.android.ui.common.modals.RequestEulaModal
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.core.ui.state.contentOrNull
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix

@Composable
fun EulaScreen(
    prePassAppScaffoldState: PrePassAppScaffoldState,
    onBack: () -> Unit = {},
    model: EulaViewModel = hiltViewModel(),
) = WithTestTagPrefix("eula") {
    val context = LocalContext.current

    val analyticsHelper = LocalAnalyticsHelper.current

    // Disable back button
    BackHandler(true) {}

    // The modal's acceptance lives only in remembered state, so it resets if this composable
    // leaves the composition.
    val acceptedPrivacyPolicy = remember { mutableStateOf(false) }

    val privacyPolicyState = model.uiState.collectAsState()

    LaunchedEffect(privacyPolicyState.value) {
        // The effect restarts on every state change. Content(false) and Error both leave the
        // screen, while Content(true) stays.
        if (privacyPolicyState.value is LCE.Content<*> && !privacyPolicyState.value.contentOrNull()!!) {
            onBack()
        } else if (privacyPolicyState.value is LCE.Error) {
            onBack()
        }
    }

    // Loading and the states that trigger onBack both stop here, so nothing is drawn for them.
    if (privacyPolicyState.value.contentOrNull() != true) return@WithTestTagPrefix

    if (!acceptedPrivacyPolicy.value) {
        RequestEulaModal(
            { acceptedPrivacyPolicy.value = true },
            {},
        )
        return@WithTestTagPrefix
    }

    val eulaState = rememberEulaViewState(context.getString(R.string.eula))
    // Keyed on its inputs, the same action instance survives recomposition and is rebuilt only
    // when one of them changes.
    val eulaActions = remember(model, analyticsHelper, context, onBack) {
        EulaAcceptAction(model, analyticsHelper, context, onBack)
    }
    EulaView(
        state = eulaState,
        scaffoldState = prePassAppScaffoldState,
        onAccept = eulaActions,
    )
}
