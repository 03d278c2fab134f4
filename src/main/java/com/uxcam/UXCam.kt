/*
 * UXCam's servers are not reachable from here, so the verification of the app key and session that
 * they would do is a stand-in: no request is made and every verification is refused, as those
 * servers would refuse this build's placeholder key. The session is then not recorded, and
 * uploads end at the stand-in in internals/SessionUploadExecutor. Nothing leaves the device.
 */
package com.uxcam

import android.view.View
import com.uxcam.datamodel.DataModelFlags
import com.uxcam.datamodel.UXConfig
import com.uxcam.internals.SdkPreferences
import com.uxcam.internals.SessionRepository
import com.uxcam.internals.SessionUploadExecutor
import com.uxcam.screenaction.log.Verbose
import com.uxcam.screenaction.utils.Util
import com.uxcam.screenshot.di.ScreenshotModule
import com.uxcam.start.ProcessLifecycleInitializer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK's entry point for the app.
 */
object UXCam {
    private const val VERIFICATION_REFUSED = "UXCam servers are not reachable; the session could not be verified"

    private val sessionRepository = SessionRepository()
    private val verificationListeners = CopyOnWriteArrayList<OnVerificationListener>()

    @Volatile
    private var config: UXConfig? = null

    @Volatile
    private var optedOut = false

    @JvmStatic
    fun startWithConfiguration(config: UXConfig) {
        if (this.config == null) ProcessLifecycleInitializer.registerObserver(sessionRepository)
        this.config = config
        DataModelFlags.enabled = true
        startNewSession()
    }

    /** Starts a session and verifies it; a refused session is ended at once and not recorded. */
    @JvmStatic
    fun startNewSession() {
        if (config == null || optedOut || sessionRepository.current != null) return
        val session = sessionRepository.start()
        Verbose.debugD("Session ${session.id} started, verifying", Verbose.LogTag.VERIFY)
        sessionRepository.end()
        verificationListeners.forEach { it.onVerificationFailed(VERIFICATION_REFUSED) }
    }

    @JvmStatic
    fun stopSessionAndUploadData() {
        sessionRepository.end()?.let { SessionUploadExecutor(Util.appContext).upload(it.id) }
    }

    @JvmStatic
    fun logEvent(eventName: String, properties: Map<String, Any?>) {
        sessionRepository.current?.events?.add(eventName to properties)
    }

    /** Names the current screen; occlusion rules for the screen apply from now on. */
    @JvmStatic
    fun tagScreenName(screenName: String) {
        val state = ScreenshotModule.getInstance().screenStateStore
        state.updateScreen(screenName, state.getCurrentSnapshot().screenName, null, true, null)
    }

    @JvmStatic
    fun setUserIdentity(userIdentity: String) {
        SdkPreferences(Util.appContext).c("user_id", userIdentity)
    }

    @JvmStatic
    fun optInOverall() {
        optedOut = false
        SdkPreferences(Util.appContext).d("opt_out", false)
    }

    /** Stops recording: the current session is dropped and no new one starts until opt-in. */
    @JvmStatic
    fun optOutOverall() {
        optedOut = true
        sessionRepository.end()
        SdkPreferences(Util.appContext).d("opt_out", true)
    }

    /** The link to the current session's recording; empty while no verified session exists. */
    @JvmStatic
    fun urlForCurrentSession(): String = ""

    @JvmStatic
    fun addVerificationListener(listener: OnVerificationListener) {
        verificationListeners.add(listener)
    }

    @JvmStatic
    fun removeVerificationListener(listener: OnVerificationListener) {
        verificationListeners.remove(listener)
    }

    /** Hides the view in every recorded frame until unOccludeSensitiveView. */
    @JvmStatic
    fun occludeSensitiveView(view: View) {
        ScreenshotModule.getInstance().sensitiveViewRegistry.registerManual(view, false)
    }

    @JvmStatic
    fun unOccludeSensitiveView(view: View) {
        ScreenshotModule.getInstance().sensitiveViewRegistry.unregisterManual(view)
    }
}
