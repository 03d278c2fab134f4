/*
 * Three phases of a page load, where Loading also carries a progress value.
 */
package com.pribedex.mobile.android.ui.common.webview

sealed class LoadingState {
    object Initializing : LoadingState()
    object Finished : LoadingState()
    data class Loading(val progress: Float) : LoadingState()
}
