package com.pribedex.mobile.android.ui.eula

import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.Backend
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A driver who hasn't accepted the EULA accepts it; the backend records it and the driver tabs open. */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class EulaTest {
    private fun eulaRequired() =
        JSONObject(Backend.call("api/user/v2.5/profile", Ui.DRIVER, Ui.DRIVER_PASSWORD)).getBoolean("isEulaRequired")

    @Test
    fun `accepting the EULA records it and opens the driver tabs`() {
        assertTrue(eulaRequired())
        Ui.launch()
        Ui.signIn(Ui.DRIVER, Ui.DRIVER_PASSWORD)
        Ui.waitFor(tag = "eula_request_modal")
        Ui.click(text = "View agreement")
        eulaPageFailsToLoad()
        Ui.click(text = "Accept and continue")
        Ui.waitFor(tag = "bottom_navigation")
        Ui.waitUntil("the backend to record the acceptance") { !eulaRequired() }
    }

    /**
     * The browser engine's part, which Robolectric's WebView leaves out: the EULA page (on a host a test can't reach)
     * starts, fails and finishes loading as a WebView reports it; Accept is then enabled without a swipe, and the driver
     * swipes the page.
     */
    private fun eulaPageFailsToLoad() {
        var webView: WebView? = null
        Ui.waitUntil("the EULA web view") {
            fun find(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { group ->
                (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
            }
            webView = WindowManagerGlobal.getInstance().windowViews.firstNotNullOfOrNull(::find)
            webView != null && shadowOf(webView).lastLoadedUrl != null
        }
        val view = webView!!
        val url = shadowOf(view).lastLoadedUrl
        val client = shadowOf(view).webViewClient
        client.onPageStarted(view, url, null)
        client.onReceivedError(view, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        shadowOf(view).webChromeClient.onReceivedTitle(view, url)
        client.onPageFinished(view, url)
        Ui.idle()
        Ui.waitUntil("Accept and continue enabled once the page failed, before any swipe") {
            var node = Ui.find(text = "Accept and continue")
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            node != null && node.config.getOrNull(SemanticsProperties.Disabled) == null
        }
        Ui.waitFor(tag = "webview").config[SemanticsActions.ScrollBy].action!!(0f, 500f)
        Ui.idle()
    }

    /** The stand-in's state lives for the whole JVM: the driver is put back to "EULA not accepted". */
    @After
    fun resetEula() {
        Backend.call("api/user/v2.5/eula", Ui.DRIVER, Ui.DRIVER_PASSWORD,
            """{"emailAddress":"${Ui.DRIVER}","deviceId":"test","isAcknowledged":false}""")
    }
}
