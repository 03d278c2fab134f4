package com.pribedex.mobile.android.ui.common.webview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

/**
 * Whether the WebView can go back or forward in its own history, kept up to date by
 * [PrePassWebViewClient].
 */
@Stable
class PrePassWebViewNavigator(private val coroutineScope: CoroutineScope) {
    val canGoBack: MutableState<Boolean> = mutableStateOf(false)
    val canGoForward: MutableState<Boolean> = mutableStateOf(false)
}
