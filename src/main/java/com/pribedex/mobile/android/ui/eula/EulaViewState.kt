/*
 * Holds the EULA screen's UI state: the web view state and navigator, the current EULA url, an
 * acceptance flag and a map of scroll states keyed by string. rememberEulaViewState keeps one
 * instance across recompositions and pushes the latest url into it each time it runs.
 */
package com.pribedex.mobile.android.ui.eula

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.pribedex.mobile.android.ui.common.webview.PrePassWebViewNavigator
import com.pribedex.mobile.android.ui.common.webview.PrePassWebViewState
import com.pribedex.mobile.android.ui.common.webview.WebContent
import kotlinx.coroutines.CoroutineScope

@Stable
class EulaViewState(
    eulaUrl: String,
    coroutineScope: CoroutineScope,
) {
    val eulaUrlState: MutableState<String> = mutableStateOf(eulaUrl)
    val webViewState: PrePassWebViewState = PrePassWebViewState(WebContent.Url(eulaUrl))
    val webViewNavigator: PrePassWebViewNavigator = PrePassWebViewNavigator(coroutineScope)
    val isEulaAccepted: MutableState<Boolean> = mutableStateOf(false)

    val stateMap: SnapshotStateMap<String, ScrollState> = mutableStateMapOf()

    val isAtEulaUrl: Boolean
        get() = webViewState.pageTitle == eulaUrlState.value
}

@Composable
fun rememberEulaViewState(
    eulaUrl: String,
    scope: CoroutineScope = rememberCoroutineScope(),
): EulaViewState {
    // remember keeps the first instance, so the scope and navigator come from the first call only,
    // while later eulaUrl values are applied by the two assignments below.
    val state = remember { EulaViewState(eulaUrl, scope) }
    state.eulaUrlState.value = eulaUrl
    // Runs on every recomposition, so the web view's content follows eulaUrl without the state
    // being rebuilt.
    state.webViewState.webContent.value = WebContent.Url(eulaUrl)
    return state
}
