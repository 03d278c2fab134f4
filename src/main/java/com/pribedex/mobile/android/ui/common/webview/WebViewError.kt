/*
 * Holds a WebView load failure: the optional request and the error it produced. Equality and
 * hashing both use these two fields, so equal pairs compare and hash alike.
 */
package com.pribedex.mobile.android.ui.common.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest

import androidx.compose.runtime.Immutable

/**
 * Class for WebView Error
 */
@Immutable
public class WebViewError(
  public val request: WebResourceRequest?,
  public val error: WebResourceError,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WebViewError) return false

    if (request != other.request) return false
    if (error != other.error) return false

    return true
  }

  override fun hashCode(): Int {
    // A null request contributes 0, so the hash is still defined.
    var result = request?.hashCode() ?: 0
    result = 31 * result + error.hashCode()
    return result
  }

  override fun toString(): String {
    return "WebViewError(request=$request, error=$error)"
  }
}
