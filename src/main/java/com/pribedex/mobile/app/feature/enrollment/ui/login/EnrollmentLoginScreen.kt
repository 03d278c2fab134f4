/*
 * Runs the Microsoft login step of enrollment. The stateful screen collects two flows from the
 * login view model. It records LOGIN as the user's last step once. Each time the mapped login
 * state yields content, it either moves on or starts the interactive login on the current
 * activity. The stateless view draws the session result, enables the retry button only for an
 * error, and turns Microsoft login failures into a callback or one of two error panels.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.login

import com.pribedex.mobile.app.core.ui.state.contentOrNull
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ErrorOutline
import androidx.compose.material.icons.rounded.WifiOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalUserCancelException
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.common.util.getActivity
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentStep
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.core.ui.components.LceComponent
import com.pribedex.mobile.app.core.ui.components.OnBackPressedEffect
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentHeaderState
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.CommonEnrollmentScreen
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentButtonState
import com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.EnrollmentBackAnalyticsAction
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * Entry point for the login route: the login view model supplies state and performs the login,
 * while the activity-scoped navigation view model only receives the step update.
 */
@Composable
fun EnrollmentLoginScreen(
    // the navigation view model is shared across the whole activity
    model: EnrollmentNavigationViewModel = hiltViewModel(LocalContext.current.getActivity()),
    loginViewModel: EnrollmentLoginViewModel = hiltViewModel(),
    onNext: () -> Unit,
    onBack: () -> Unit
) {
    // Kept so the effect below can resolve the hosting activity and so the retry handler can be
    // built with it.
    val context = LocalContext.current
    val analyticsHelper = LocalAnalyticsHelper.current
    // Both flows are collected only while the lifecycle is at least STARTED, so login results
    // arriving in the background are seen when the screen returns.
    val mappedLoginState = loginViewModel.mappedLoginState.collectAsStateWithLifecycle()
    val sessionResultState = loginViewModel.sessionResultState.collectAsStateWithLifecycle()

    // Keyed on Unit, so it runs once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.updateUserLastStep(EnrollmentStep.LOGIN)
    }

    // Restarts whenever the mapped state changes. Any value without content ends the effect early.
    // Content true calls onNext, and content false opens the Microsoft login on the activity. For
    // example, a new emission with content true navigates forward.
    LaunchedEffect(mappedLoginState.value) {
        val isLoggedIn = mappedLoginState.value.contentOrNull() ?: return@LaunchedEffect
        if (isLoggedIn) {
            onNext()
        } else {
            loginViewModel.displayLogin(context.getActivity())
        }
    }
    
    // Remembered per analytics helper so the back action is not rebuilt on each recomposition; the
    // number is passed through unchanged.
    OnBackPressedEffect(remember(analyticsHelper) { EnrollmentBackAnalyticsAction(analyticsHelper, 3) })
    // The view gets only the session result; the retry handler is remembered per login view model
    // so its identity stays stable across recompositions.
    EnrollmentLoginView(
        lce = sessionResultState.value,
        onBack = onBack,
        onRetry = remember(loginViewModel) { RetryButtonClickHandler(analyticsHelper, loginViewModel, context) },
    )
}

/**
 * Stateless, so tests and previews can drive it directly; with all defaults, the header and body
 * stay empty and the button is disabled.
 */
@VisibleForTesting
@Composable
fun EnrollmentLoginView(
    modifier: Modifier = Modifier,
    lce: LCE<SessionError, Unit>? = null,
    onBack: () -> Unit = {},
    onRetry: () -> Unit = {}
) {
    // Tags created inside, including the nested login_error prefix, are namespaced under
    // enrollment.
    WithTestTagPrefix(prefix = "enrollment") {
        val mod = modifier.testTag("login")
        // The next-style button is reused as a retry button. It is enabled only when the result is
        // LCE.Error, so a null, loading or successful result leaves it disabled.
        CommonEnrollmentScreen(
            modifier = mod,
            headerState = CommonEnrollmentHeaderState.create({
                // The header draws the LCE with an empty error slot, so errors appear only in the
                // body below.
                if (lce != null) {
                    LceComponent(lce, error = {})
                }
            }),
            buttonState = EnrollmentButtonState.NextButton.copy(buttonEnabled = lce is LCE.Error,
                buttonAutomationTag = "retry_button",
                onButtonClick = onRetry
            ),
        ) {
            // it is the content padding supplied by the common screen, and the column centres its
            // content and scrolls when it is taller than the space.
            Column(
                modifier = modifier
                    .padding(it)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                WithTestTagPrefix(prefix = "login_error") {
                    if (lce != null) {
                        LceComponent(lce,
                            error = { error ->
                                when (error) {
                                    is SessionError.SessionMSLoginError -> {
                                        // Only Microsoft login errors get a visible outcome here;
                                        // the result's subtype decides between retrying, leaving,
                                        // or showing a panel.
                                        when (val msLoginError = error.msLoginError) {
                                            // user need to retry logging into Microsoft
                                            is MSLoginResult.MSLoginError.MsalUiRequired -> {
                                                // Interaction is required, so the retry handler is
                                                // called again from the error slot instead of
                                                // drawing a panel.
                                                onRetry()
                                            }

                                            // unhandled ms login error; need to check the exception to see what happened
                                            is MSLoginResult.MSLoginError.UnknownMsalError -> {
                                                // The wrapped exception decides the outcome. A user
                                                // cancel goes back, any other MsalClientException
                                                // shows the no-internet panel, and every other
                                                // exception shows the generic panel.
                                                when (msLoginError.exception) {
                                                    // when user takes any action to cancel the operation (OS or MS)
                                                    is MsalUserCancelException -> {
                                                        onBack()
                                                    }

                                                    // connectivity error
                                                    is MsalClientException -> {
                                                        EnrollmentLoginNoInternetError()
                                                    }

                                                    // else something else happened, need to see how to handle this
                                                    else -> {
                                                        EnrollmentLoginGenericError()
                                                    }
                                                }
                                            }

                                            else -> {
                                                // Any other Microsoft login error subtype falls back
                                                // to the generic failure panel.
                                                EnrollmentLoginGenericError()
                                            }
                                        }
                                    }

                                    // other session errors show nothing here
                                    else -> {}
                                }
                            })
                    }
                }

            }
        }
    }
}

/**
 * Failure panel with an icon, a themed gap and centred text. Its icon and text tags combine with
 * the surrounding prefix, so inside the view they resolve under login_error.
 */
@Composable
private fun EnrollmentLoginGenericError(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Rounded.ErrorOutline,
            contentDescription = "",
            modifier = Modifier
                .testTagWithPrefix(tag = "icon")
                .size(105.dp),
            tint = PrePassTheme.colors.standard.primary,
        )

        Spacer(modifier = Modifier.height(PrePassTheme.paddings.vertical.l))

        Text(
            text = stringResource(id = R.string.sso_auth_fail_text),
            modifier = Modifier
                .testTagWithPrefix(tag = "text")
                .padding(horizontal = PrePassTheme.paddings.horizontal.l),
            style = PrePassTheme.typography.titleMedium.copy(textAlign = TextAlign.Center, lineHeight = 25.sp),
        )
    }
}

/**
 * Same layout and tags as the generic panel, differing only in the icon and the network failure
 * string, so tests find both panels with the same tag names.
 */
@Composable
private fun EnrollmentLoginNoInternetError(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Rounded.WifiOff,
            contentDescription = "",
            modifier = Modifier
                .testTagWithPrefix(tag = "icon")
                .size(105.dp),
            tint = PrePassTheme.colors.standard.primary,
        )

        Spacer(modifier = Modifier.height(PrePassTheme.paddings.vertical.l))

        Text(
            text = stringResource(id = R.string.sso_net_fail_text),
            modifier = Modifier
                .testTagWithPrefix(tag = "text")
                .padding(horizontal = PrePassTheme.paddings.horizontal.l),
            style = PrePassTheme.typography.titleMedium.copy(textAlign = TextAlign.Center, lineHeight = 25.sp),
        )
    }
}

/**
 * Renders the generic panel alone inside the theme.
 */
@Preview
@Composable
internal fun EnrollmentLoginViewCommonErrorPreview(
) {
    PrePassTheme {
        EnrollmentLoginGenericError()
    }
}

/**
 * Renders the no-internet panel alone inside the theme.
 */
@Preview
@Composable
internal fun EnrollmentLoginViewNoInternetPreview() {
    PrePassTheme {
        EnrollmentLoginNoInternetError()
    }
}

/**
 * Renders the view with every default: no LCE, so the header and body are empty and retry is
 * disabled.
 */
@Preview
@Composable
internal fun EnrollmentLoginViewDefaultPreview(
) {
    PrePassTheme {
        EnrollmentLoginView(
        )
    }
}
