/*
 * Runs the start-of-activity checks that may begin a recording session. With an activity present,
 * it creates the shared core instance in Z if it is missing. For a manual start, or when
 * settings.d.d is false, it then enters a block synchronized on the session coordinator. Inside
 * that block it decides whether a new start is allowed and launches SessionStartBlock on the
 * coordinator's scope unless the app key matches the stored killed key. The same block syncs the
 * user id and the pending opt-out choice with SharedPreferences. After that it touches the
 * screenshot module and logs when recording is already active, and with a null activity the task
 * does nothing.
 */
package app.session

import android.app.Activity
import android.content.Context
import com.uxcam.datamodel.PendingOptOut
import com.uxcam.datamodel.UXConfig
import com.uxcam.internals.RecordingActive
import com.uxcam.internals.RecordingState
import com.uxcam.internals.SdkErrorReport
import com.uxcam.internals.SdkPreferences
import com.uxcam.internals.SessionStartBlock
import com.uxcam.internals.SessionStartExecutor
import com.uxcam.internals.UXCamCore
import com.uxcam.internals.VerificationFailed
import com.uxcam.internals.VerificationFailureReason
import com.uxcam.internals.VerificationInProgress
import com.uxcam.screenaction.di.ScreenActionModule
import com.uxcam.screenaction.log.Verbose
import com.uxcam.screenshot.di.ScreenshotModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * manual is passed on to SessionStartBlock and also forces the checks to run even when
 * settings.d.d is true.
 */
class StartVerificationTask(val activity: Activity?, val manual: Boolean) : Runnable {
    override fun run() {
        val executor = SessionStartExecutor.a
        activity?.let {
            // Z is created on demand from the screenshot and screen action module instances before
            // the coordinator and settings are read from it.
            if (UXCamCore.Z == null) {
                UXCamCore.Z = UXCamCore(ScreenshotModule.getInstance(), ScreenActionModule.getInstance())
            }
            val sessionCoordinator = UXCamCore.Z!!.t()
            if (UXCamCore.Z == null) {
                UXCamCore.Z = UXCamCore(ScreenshotModule.getInstance(), ScreenActionModule.getInstance())
            }
            val settings = UXCamCore.Z!!.n()
            // When this test fails, the checks are skipped and only the screenshot and
            // recording-state steps below run.
            if (manual || !settings.d.d) {
                // Holding the coordinator's lock serializes concurrent runs of this block for the
                // same coordinator.
                synchronized(sessionCoordinator) {
                    Verbose.i("validateAndStartVerification called with manual=$manual", Verbose.LogTag.SESSION)
                    val previousState = sessionCoordinator.h.b.value
                    // Only a VerificationFailed state with PRECONDITION_FAILED blocks a new start;
                    // any other state counts as recoverable.
                    val recoverable = previousState !is VerificationFailed || previousState.a !== VerificationFailureReason.PRECONDITION_FAILED
                    val recordStatus = sessionCoordinator.c.a().getMultiSessionRecordStatus()
                    // The stored status becomes DISABLED, but recordStatus keeps
                    // DISABLED_BUT_NOT_STARTED and that value is what SessionStartBlock receives.
                    if (recordStatus === UXConfig.MultiSessionRecordStatus.DISABLED_BUT_NOT_STARTED) {
                        sessionCoordinator.c.a().multiSessionRecordStatus = UXConfig.MultiSessionRecordStatus.DISABLED
                    }
                    Verbose.debugD(
                        "UXCamStarterImplV2 validateAndStartVerification lifecycleManager.isVerifying():  ${sessionCoordinator.h.b.value is VerificationInProgress}",
                        Verbose.LogTag.VERIFY
                    )
                    // No second start while a verification is already in progress.
                    if (sessionCoordinator.h.b.value !is VerificationInProgress && recoverable) {
                        // While sessionCoordinator.a.d is true, no start is launched, but the user
                        // and opt-out steps below still run.
                        if (!sessionCoordinator.a.d) {
                            val prefs = sessionCoordinator.b?.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
                            val installedKey = if (prefs == null) "" else prefs.getString("killed_app_key", null)
                            val appKey = sessionCoordinator.c.a().getAppKey()
                            // A start is skipped only when a non-empty app key equals the stored
                            // killed_app_key, ignoring case; for example, key "abc" with stored
                            // "ABC" counts as killed.
                            if (appKey.isNullOrEmpty() || !appKey.equals(installedKey, ignoreCase = true)) {
                                // recordStatus is the value read before the DISABLED rewrite;
                                // launch returns at once and the start proceeds in the coroutine
                                // on scope m.
                                sessionCoordinator.m.launch(block = SessionStartBlock(recordStatus!!, manual, sessionCoordinator, null) as suspend CoroutineScope.() -> Unit)
                            } else {
                                Verbose.debugD("App key is killed")
                            }
                        }
                    }
                    // Each preference step has its own try, so a failure in the user step does not
                    // stop the opt-out step.
                    try {
                        // Store the known user id, or restore it from preferences
                        val userData = sessionCoordinator.a.c
                        val userId = userData.a
                        if (userId != null) {
                            // A known in-memory id is written to preferences, and otherwise the
                            // stored one is loaded, so memory and preferences agree either way.
                            SdkPreferences(sessionCoordinator.b).c("user_id", userId)
                        } else {
                            // Load user_id from SharedPreferences to in-memory cache if not already set
                            val preferenceUtil = sessionCoordinator.b?.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
                            userData.a = if (preferenceUtil == null) "" else preferenceUtil.getString("user_id", null)
                            sessionCoordinator.a.c = userData
                        }
                    } catch (e: Exception) {
                        Verbose.debugW("Failed to initialize user: ${e.message}")
                    }
                    try {
                        // 0 stores opt-in, 1 stores opt-out; -1 once stored
                        val initState: Int = PendingOptOut.r
                        // Any other value, including -1, leaves the preference untouched, so a
                        // pending choice is written only once.
                        if (initState != 0) {
                            if (initState == 1) {
                                SdkPreferences(sessionCoordinator.b).d("opt_out", true)
                                PendingOptOut.r = -1
                            }
                        } else {
                            SdkPreferences(sessionCoordinator.b).d("opt_out", false)
                            PendingOptOut.r = -1
                        }
                    } catch (e: Exception) {
                        Verbose.debugW("Failed to initialize opt-out status: ${e.message}")
                    }
                }
            } else {
                Verbose.debugD("Skipping validation - foreground resume handled by lifecycle observer", Verbose.LogTag.DEFAULT)
            }
            try {
                // A failure reading this is reported through SdkErrorReport rather than thrown, so
                // the checks after it still run.
                ScreenshotModule.getInstance()
            } catch (e: Exception) {
                // The report carries the task's location and the exception message, and the code
                // after it still runs.
                val err = SdkErrorReport()
                err.c("UXCamActivityData::onStartTask()")
                err.d("reason", e.message)
                err.a(2)
            }
            // Only a RecordingActive state leads to the log line; any other recording state ends
            // the task here.
            if ((sessionCoordinator.j.value as RecordingState).k.b.value is RecordingActive) {
                try {
                    // Session is already active, just log it
                    Verbose.debugD("Session active, coordinator will handle screen tagging")
                } catch (e: Exception) {
                    Verbose.debugW("Failed to continue UXCam service: ${e.message}")
                }
            }
        }
    }
}
