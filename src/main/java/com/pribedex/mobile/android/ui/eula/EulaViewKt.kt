/*
 * Shows the EULA in a web view and enables an Accept button only once the loaded EULA has been
 * scrolled to its end, or once loading it has finished with errors. A scroll state looked up per
 * url in the state's map drives the web view's vertical scroll. A launched effect watches that
 * scroll state, the loading state, the errors and whether the EULA url is showing, and flips a
 * local flag that enables the button in the scaffold's bottom bar. Link taps and the accept tap
 * are both logged as UX events.
 */
@file:JvmName("EulaViewKt")

package com.pribedex.mobile.android.ui.eula

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import com.pribedex.mobile.android.R
import com.pribedex.mobile.android.ui.common.webview.LoadingState
import com.pribedex.mobile.android.ui.common.webview.PrePassWebView
import com.pribedex.mobile.android.ui.common.webview.PrePassWebViewClient
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState
import com.pribedex.mobile.app.core.ui.components.appScaffold.rememberAppScaffoldState
import com.pribedex.mobile.app.libs.designsystem.component.PrePassButton
import com.pribedex.mobile.app.libs.designsystem.component.PrePassScaffold
import com.pribedex.mobile.app.libs.designsystem.component.safeDrawingNoIme
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * Used in dp for both the horizontal and vertical padding around the accept button.
 */
internal const val EULA_BOTTOM_PADDING = 20f

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun EulaView(
    state: EulaViewState,
    modifier: Modifier = Modifier,
    scaffoldState: PrePassAppScaffoldState = rememberAppScaffoldState(),
    onAccept: () -> Unit = {},
) {
    // No top bar replaces any top bar the scaffold was showing, so this screen has none.
    scaffoldState.visualsState.value = scaffoldState.visuals.copy(topBar = null)

    // Nothing in this code sets it back to false, so once true it stays true while this composable
    // stays in composition.
    val eulaReachedBottom = remember { mutableStateOf(false) }

    // Each page keeps its own scroll position, keyed by its url
    val currentUrl = state.webViewState.url.value
    // When the url is null, a fresh ScrollState is made on each composition and not stored, so its
    // position is not kept.
    val scrollState = state.stateMap[currentUrl] ?: ScrollState(0)
    if (currentUrl != null) {
        state.stateMap[currentUrl] = scrollState
    }

    // Despite the name, this is true only while a scroll is actually moving.
    val eulaScrollEnabled = scrollState.isScrollInProgress
    // True only mid-scroll at the bottom, for example during a fling that reaches the end; it is
    // false again when the scroll stops.
    val eulaReachedBottomOnFirstLoad = eulaScrollEnabled && !scrollState.canScrollForward
    // This effect runs on first composition and again whenever a key changes: when an in-progress
    // scroll hits the end, or when the loading state, errors or EULA url state change.
    LaunchedEffect(eulaReachedBottomOnFirstLoad, state.webViewState.loadingState.value, state.webViewState.errors.isEmpty(), state.isAtEulaUrl) {
        val loadingState = state.webViewState.loadingState.value
        // The first branch needs several things at once: no further scroll, no errors, and page
        // content present. Content presence comes from isEulaAccepted, which EulaWebView sets from
        // contentHeight > 0 on each invalidate. It also needs a finished load, the EULA url, and
        // canScrollBackward, which holds only after the view has moved down from the top. The
        // !eulaReachedBottom check makes it fire once.
        if ((!scrollState.canScrollForward && state.webViewState.errors.isEmpty() && state.isEulaAccepted.value && loadingState is LoadingState.Finished && state.isAtEulaUrl && !eulaReachedBottom.value && scrollState.canScrollBackward) ||
            (state.webViewState.errors.isNotEmpty() && loadingState is LoadingState.Finished && state.isAtEulaUrl)
        ) {
            // Accepting is allowed once the loaded EULA is scrolled to its end, or when loading it failed
            eulaReachedBottom.value = true
        }
    }

    // The content insets cover only the horizontal and bottom safe-drawing areas without the IME.
    // This matches the insets the button pads itself with.
    PrePassScaffold(
        modifier = modifier,
        bottomBar = {
            AcceptButton(
                visible = state.isAtEulaUrl,
                enabled = eulaReachedBottom.value,
                onAccept = onAccept
            )
        },
        contentWindowInsets = WindowInsets.safeDrawingNoIme().only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom),
        containerColor = Color.Unspecified,
        contentColor = Color.Unspecified
    ) { paddingValues ->
        val viewModelAnalyticsHelper = LocalAnalyticsHelper.current
        // The web view sits inside verticalScroll, so the Compose ScrollState, not the WebView,
        // tracks position and reports canScrollForward and canScrollBackward. The factory builds
        // an EulaWebView sharing this state, so its rendering updates isEulaAccepted.
        PrePassWebView(
            state = state.webViewState,
            modifier = modifier
                .padding(paddingValues.withInsets)
                .consumeWindowInsets(paddingValues.withInsets)
                .fillMaxSize()
                .verticalScroll(scrollState)
                .testTagWithPrefix(tag = "webview"),
            navigator = state.webViewNavigator,
            onPageFinished = { },
            webViewClient = object : PrePassWebViewClient() {
                // Each navigation a link tap asks for is logged before the superclass decides
                // whether to override it.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // If the request is null, request?.url.toString() yields the string "null",
                    // which is logged as the button name.
                    val event = CommonUxEvent.ButtonEvent(
                        buttonName = request?.url.toString(),
                        pageName = "eula_screen"
                    )
                    viewModelAnalyticsHelper.trackUxEvent(event)
                    return super.shouldOverrideUrlLoading(view, request)
                }
            },
            factory = { context -> EulaWebView(context, state) },
        )
    }
}

@Composable
internal fun AcceptButton(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    enabled: Boolean = false,
    onAccept: () -> Unit = {},
) {
    val text = stringResource(R.string.eula_accept)
    val viewModelAnalyticsHelper = LocalAnalyticsHelper.current
    val context = LocalContext.current
    val view = LocalView.current
    // Keyed on Unit, so it runs once on entry. On leaving composition it sets the navigation bar
    // to non-light appearance. The cast throws if the local context is not an Activity.
    DisposableEffect(Unit) {
        val controller =
            WindowInsetsControllerCompat((context as Activity).window, view)
        onDispose { controller.isAppearanceLightNavigationBars = false }
    }

    // The offset lambdas return the full height, so the button slides up from just below its own
    // bounds and back down when hidden.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        // Gives the button a light Material scheme whose primary color is the design system's
        // standard primary.
        MaterialTheme(colorScheme = lightColorScheme(primary = PrePassTheme.colors.standard.primary)) {
            // The tap logs the localized label as the button name, then calls onAccept. It cannot
            // fire until the parent passes enabled as true.
            PrePassButton(
                onClick = {
                    viewModelAnalyticsHelper.trackUxEvent(
                        CommonUxEvent.ButtonEvent(
                            buttonName = text,
                            pageName = "eula_screen"
                        )
                    )
                    onAccept()
                },
                enabled = enabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.safeDrawingNoIme().only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom))
                    .padding(horizontal = EULA_BOTTOM_PADDING.dp, vertical = EULA_BOTTOM_PADDING.dp)
                    .height(50.dp)
                    .testTagWithPrefix(tag = "accept_button"),
                content = { Text(text = stringResource(R.string.eula_accept)) },
            )
        }
    }
}

@Composable
@Preview
fun EulaViewButtonPreview() {
    PrePassTheme {}
}
