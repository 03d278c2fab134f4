package com.uxcam.internals

import android.content.Context
import com.uxcam.datamodel.UXConfig
import com.uxcam.screenaction.di.ScreenActionModule
import com.uxcam.screenaction.log.Verbose
import com.uxcam.screenaction.utils.Util
import com.uxcam.screenshot.di.ScreenshotModule
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

/** Executor the session start work runs on. */
object SessionStartExecutor {
    @JvmField
    val a: Executor = Executors.newSingleThreadExecutor()
}

/**
 * The SDK core, built once from the screenshot and screen-action modules: the session coordinator
 * and the SDK settings.
 */
class UXCamCore(val screenshotModule: ScreenshotModule, val screenActionModule: ScreenActionModule) {
    private val coordinator = SessionCoordinator(Util.appContext)
    private val settings = SdkSettings()

    fun t(): SessionCoordinator = coordinator

    fun n(): SdkSettings = settings

    companion object {
        @JvmField
        @Volatile
        var Z: UXCamCore? = null
    }
}

/** SDK settings; d.d is set when the lifecycle observer handles foreground resumes. */
class SdkSettings {
    val d = VolatileFlag()
}

/**
 * Starts and verifies sessions: the session state (a), the context (b), the configuration (c), the
 * verification state (h), the recording state (j) and the scope start work runs in (m).
 */
class SessionCoordinator(val b: Context?) {
    val a = SessionState()
    val c = ConfigHolder()
    val h = LifecycleStates()
    val j = MutableStateFlow(RecordingState(LifecycleStates()))
    val m = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}

/** d is set once the app key was found killed; c is the user. */
class SessionState {
    @Volatile
    var d = false
    var c = UserData()
}

class UserData {
    @Volatile
    var a: String? = null
}

class ConfigHolder {
    @Volatile
    var config: UXConfig? = null

    fun a(): UXConfig = config ?: UXConfig.Builder("").build().also { config = it }
}

/** The current state: VerificationInProgress, RecordingActive or VerificationFailed. */
class LifecycleStates {
    val b = MutableStateFlow<Any?>(null)
}

/** Recording state; k.b holds RecordingActive while a session records. */
class RecordingState(val k: LifecycleStates)

class VerificationFailed(val a: VerificationFailureReason)

enum class VerificationFailureReason {
    PRECONDITION_FAILED,
}

object VerificationInProgress

object RecordingActive

/**
 * The start work: the session is verified. UXCam's servers are not reachable, so the verification
 * is refused (see UXCam.kt), and the state ends as a failed precondition.
 */
class SessionStartBlock(
    @Suppress("unused") val status: UXConfig.MultiSessionRecordStatus,
    @Suppress("unused") val manual: Boolean,
    coordinator: SessionCoordinator,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> by startBlock(coordinator)

@Suppress("UNCHECKED_CAST")
private fun startBlock(coordinator: SessionCoordinator): Function2<CoroutineScope, Continuation<Unit>, Any?> {
    val block: suspend CoroutineScope.() -> Unit = {
        coordinator.h.b.value = VerificationInProgress
        Verbose.debugD("Session verification refused: UXCam servers are not reachable", Verbose.LogTag.VERIFY)
        coordinator.h.b.value = VerificationFailed(VerificationFailureReason.PRECONDITION_FAILED)
    }
    return block as Function2<CoroutineScope, Continuation<Unit>, Any?>
}

/** An SDK error report: the site (c), details (d), then logged at a level (a). */
class SdkErrorReport {
    private var site = ""
    private val details = LinkedHashMap<String, String?>()

    fun c(site: String): SdkErrorReport = apply { this.site = site }

    fun d(key: String, value: String?): SdkErrorReport = apply { details[key] = value }

    fun a(level: Int) {
        Verbose.debugE("[ $site ] $details (level $level)")
    }
}
