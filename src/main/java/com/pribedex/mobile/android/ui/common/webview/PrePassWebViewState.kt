package com.pribedex.mobile.android.ui.common.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.pribedex.mobile.android.SwitchingFunction2
import com.pribedex.mobile.android.ui.common.navigation.destination.DestinationActionLambda

/**
 * State of a [PrePassWebView]: the content to load and what the page reports back while it loads.
 */
@Stable
class PrePassWebViewState(webContent: WebContent) {
    /** Setting a new value loads it into the WebView. */
    val webContent: MutableState<WebContent> = mutableStateOf(webContent)
    val loadingState: MutableState<LoadingState> = mutableStateOf(LoadingState.Initializing)
    val url: MutableState<String?> = mutableStateOf(null)
    var pageTitle: String? by mutableStateOf(null)
    val icon: MutableState<Bitmap?> = mutableStateOf(null)
    val errors: SnapshotStateList<WebViewError> = mutableStateListOf()
    var lastLoadedUrl: String? = null

    /** The WebView's saved state, restored into the next WebView that is created. */
    var viewState: Bundle? = null
    var webView: WebView? by mutableStateOf(null)
}

/** Saves the title, the last loaded url and the WebView's own state across recreation. */
@JvmField
val webViewStateSaver: Saver<PrePassWebViewState, Any> = Saver(
    save = { state -> SwitchingFunction2(1)(this, state) },
    restore = { DestinationActionLambda(21)(it) as PrePassWebViewState },
)
