package com.pribedex.mobile.android

import backend.BackendServer
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Runs a test in the app as a device would start it: the backend stand-in runs on this machine and the app's
 * settings (system properties) point at it, and the app's content providers are created before
 * Application.onCreate, which Robolectric leaves out unless asked.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        backend()
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    companion object {
        private var server: BackendServer? = null

        /** Starts the backend stand-in once and points the app's settings at it. */
        fun backend(): BackendServer = server ?: BackendServer.start(0).also { s ->
            server = s
            System.setProperty("app.api.url", s.url())
            System.setProperty("app.api.alternate.url", s.url())
            System.setProperty("app.bypass.url", s.url().replace("http:", "ws:") + "api/bypass/v2.1/")
            System.setProperty("app.probe.url", s.url() + "generate_204")
            System.setProperty("app.ntp.host", "127.0.0.1")
            System.setProperty("app.ntp.port", s.ntpPort().toString())
            System.setProperty("app.signin.url", s.url())
        }
    }
}

/**
 * The device's part: a Wi-Fi network with validated internet, as the connectivity service reports it to the app's
 * registered callbacks (Robolectric's default network has no capabilities).
 */
fun connectNetwork(context: android.content.Context) {
    val manager = context.getSystemService(android.net.ConnectivityManager::class.java)!!
    val network = manager.activeNetwork ?: return
    val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    val shadow = org.robolectric.Shadows.shadowOf(capabilities)
    shadow.addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
    listOf(
        android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET,
        android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED,
        android.net.NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
        android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED,
    ).forEach(shadow::addCapability)
    org.robolectric.Shadows.shadowOf(manager).setNetworkCapabilities(network, capabilities)
    org.robolectric.Shadows.shadowOf(manager).networkCallbacks.forEach {
        it.onAvailable(network)
        it.onCapabilitiesChanged(network, capabilities)
    }
}
