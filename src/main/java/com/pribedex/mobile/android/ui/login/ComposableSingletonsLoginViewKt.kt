/*
 * Holds five shared composable lambdas for the login view, each created once as a static field
 * through composableLambdaInstance with tracking off. The first is a row-scoped content slot that
 * shows the "next" string. Each of the other four builds a scaffold state from a visuals preset,
 * wraps LoginView in PrePassAppScaffold with that state, and passes down the scaffold's status bar
 * and navigation bar darkness, so the view's bar handling follows the chosen preset. Those four
 * differ only in the notch hole, the overlay configuration and the preset. Every callback is an
 * empty lambda, so none of them reacts to taps, captures or dismissals.
 */
package com.pribedex.mobile.android.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.pribedex.mobile.android.R
import com.pribedex.mobile.android.ui.login.eld.LoginOverlayConfiguration
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffold
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState
import com.pribedex.mobile.app.core.ui.components.appScaffold.ScaffoldVisualsPreset
import com.pribedex.mobile.app.core.ui.components.appScaffold.rememberAppScaffoldState

object `ComposableSingletons$LoginViewKt` {

    @kotlin.jvm.JvmField()
    val `lambda-1` =
            composableLambdaInstance(
                141917351,
                false,
            ) @Composable { _: RowScope ->
                val id = R.string.next
                // The slot type requires the RowScope receiver, but the code never uses it. The
                // label is looked up through stringResource during composition rather than being
                // stored as fixed text.
                Text(text = stringResource(id = id,))
            }

    @kotlin.jvm.JvmField()
    val `lambda-2` =
            composableLambdaInstance(
                89826895,
                false,
            ) @Composable {
                // The same state object goes to the scaffold and also supplies both bar colour
                // flags for LoginView, so the view and its scaffold read from one source.
                val appScaffoldState: PrePassAppScaffoldState =
                    rememberAppScaffoldState(visuals = ScaffoldVisualsPreset.LoginScreen.visuals)
                PrePassAppScaffold(
                    state = appScaffoldState,
                ) {
                    // This is the base variant: the notch hole is shown, no overlay is passed
                    // (overlayConfiguration is null), and both the recording view and the email
                    // SSO button are on.
                    LoginView(
                        showNotchHole = true,
                        isStatusBarColorDark = appScaffoldState.isStatusBarColorDark,
                        isNavigationBarColorDark = appScaffoldState.isNavigationBarColorDark,
                        showRecordingView = true,
                        overlayConfiguration = null,
                        showEmailSSOButton = true,
                        onCollapseOverlay = {},
                        onCaptureEvent = {},
                        onCollapsedTap = {},
                        onConfirmBreakTerminationClick =
                        {},
                        onDismissErrorPopUp = {},
                    )
                }
            }

    /**
     * Identical to lambda-2 except that showNotchHole is false. The LoginScreen preset, the null
     * overlay and the other flags all match.
     */
    @kotlin.jvm.JvmField()
    val `lambda-3` =
            composableLambdaInstance(
                -759350579,
                false,
            ) @Composable {
                val appScaffoldState: PrePassAppScaffoldState =
                    rememberAppScaffoldState(visuals = ScaffoldVisualsPreset.LoginScreen.visuals)
                PrePassAppScaffold(
                    state = appScaffoldState,
                ) {
                    LoginView(
                        showNotchHole = false,
                        isStatusBarColorDark = appScaffoldState.isStatusBarColorDark,
                        isNavigationBarColorDark = appScaffoldState.isNavigationBarColorDark,
                        showRecordingView = true,
                        overlayConfiguration = null,
                        showEmailSSOButton = true,
                        onCollapseOverlay = {},
                        onCaptureEvent = {},
                        onCollapsedTap = {},
                        onConfirmBreakTerminationClick =
                        {},
                        onDismissErrorPopUp = {},
                    )
                }
            }

    /**
     * Matches lambda-2, but passes the GEOTAB overlay configuration instead of null, so LoginView
     * receives a non-null overlay with the LoginScreen visuals.
     */
    @kotlin.jvm.JvmField()
    val `lambda-4` =
            composableLambdaInstance(
                1150357421,
                false,
            ) @Composable {
                val appScaffoldState: PrePassAppScaffoldState =
                    rememberAppScaffoldState(visuals = ScaffoldVisualsPreset.LoginScreen.visuals)
                PrePassAppScaffold(
                    state = appScaffoldState,
                ) {
                    LoginView(
                        showNotchHole = true,
                        isStatusBarColorDark = appScaffoldState.isStatusBarColorDark,
                        isNavigationBarColorDark = appScaffoldState.isNavigationBarColorDark,
                        showRecordingView = true,
                        overlayConfiguration = LoginOverlayConfiguration.GEOTAB,
                        showEmailSSOButton = true,
                        onCollapseOverlay = {},
                        onCaptureEvent = {},
                        onCollapsedTap = {},
                        onConfirmBreakTerminationClick =
                        {},
                        onDismissErrorPopUp = {},
                    )
                }
            }

    @kotlin.jvm.JvmField()
    val `lambda-5` =
            composableLambdaInstance(
                2121448574,
                false,
            ) @Composable {
                // This is the only variant that uses the FullScreen preset instead of LoginScreen,
                // so the bar colour flags passed below come from the full-screen visuals.
                val appScaffoldState: PrePassAppScaffoldState =
                    rememberAppScaffoldState(visuals = ScaffoldVisualsPreset.FullScreen.visuals)
                PrePassAppScaffold(
                    state = appScaffoldState,
                ) {
                    // Pairs the full-screen scaffold with the PLATFORM_SCIENCE overlay. The notch
                    // hole, the recording view and the email SSO button are all on, as in
                    // lambda-2.
                    LoginView(
                        showNotchHole = true,
                        isStatusBarColorDark = appScaffoldState.isStatusBarColorDark,
                        isNavigationBarColorDark = appScaffoldState.isNavigationBarColorDark,
                        showRecordingView = true,
                        overlayConfiguration = LoginOverlayConfiguration.PLATFORM_SCIENCE,
                        showEmailSSOButton = true,
                        onCollapseOverlay = {},
                        onCaptureEvent = {},
                        onCollapsedTap = {},
                        onConfirmBreakTerminationClick =
                        {},
                        onDismissErrorPopUp = {},
                    )
                }
            }
}
