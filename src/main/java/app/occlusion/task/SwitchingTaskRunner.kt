/*
 * Defers one of several actions to whichever thread runs it. The constructor captures up to three
 * values and a kind number, and run() casts those values to the types the chosen branch needs
 * before performing the action. Kinds 0 through 14 each have their own branch, and any other
 * number goes to the offline session branch. Values are cast only when run() executes, so a wrong
 * pairing of kind and values shows up as a ClassCastException on the running thread rather than
 * where the object was made.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.occlusion.task

import android.content.Context
import android.os.Handler
import android.view.ViewGroup
import com.datadog.android.api.context.DatadogContext
import com.datadog.android.core.internal.SdkFeature
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.logging.AndroidLogger
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.talnemex.ipc.core.IPsCoreIpcApiServices
import com.talnemex.ipc.core.listener.PendingCallback
import com.talnemex.pscoreromsdk.RomUserProfile
import com.talnemex.pscoresdk.UserProfile
import com.uxcam.internals.OfflineSessionManager
import com.uxcam.internals.PendingTaskUploader
import com.uxcam.internals.TimerSessionUploader
import com.uxcam.internals.UploadTask
import com.uxcam.internals.UploadTaskRegistry
import com.uxcam.internals.rk
import com.uxcam.screenaction.log.Verbose
import com.uxcam.screenaction.models.GestureData
import com.uxcam.screenaction.models.ScreenAction
import com.uxcam.screenaction.tracker.ComposeTrackerHelper
import com.uxcam.screenshot.viewocclusion.SensitiveViewRegistryImpl
import com.yubico.yubikit.android.transport.nfc.NfcYubiKeyDevice
import com.yubico.yubikit.android.transport.usb.UsbYubiKeyDevice
import com.yubico.yubikit.core.YubiKeyConnection
import com.yubico.yubikit.core.util.Callback
import com.yubico.yubikit.core.util.Result
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import org.slf4j.Logger

/**
 * Runs one of several deferred actions, chosen by [kind], on up to three captured values.
 */
class SwitchingTaskRunner(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Fixes kind at 1, so this form always runs the branch that builds a context from the set and
     * hands it, together with a write scope, to the callback.
     */
    internal constructor(feature: SdkFeature, features: Set<*>, callback: Function2<*, *, *>) :
        this(feature, features, callback, 1)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each field is read once into a local, so a branch sees one consistent set of values.
        val third = this.third
        val second = this.second
        val first = this.first
        when (kind) {
            // Kind 0 passes the view group, the gesture and a callback that receives a nullable
            // ScreenAction straight to the tracker helper.
            0 -> ComposeTrackerHelper.performSemanticsOperations(
                first as ViewGroup,
                second as GestureData,
                third as (ScreenAction?) -> Unit
            )
            1 -> {
                val feature = first as SdkFeature
                val features = second as Set<*>
                val callback = third as Function2<Any?, Any?, Any?>
                // If the feature is not yet initialized, the callback is never called and the task
                // ends silently. Nothing here retries it.
                if (feature.initialized.get()) {
                    // The context is built once from the set and reused both as the first callback
                    // argument and as the input to the storage's write scope.
                    val context: DatadogContext = feature.contextProvider.getContext(features as Set<String>)
                    callback.invoke(context, feature.storage.getEventWriteScope(context))
                }
            }
            2 -> {
                val gaugeManager = (first as SessionManager).gaugeManager
                val session = third as PerfSession
                // The gauge metadata manager is initialized with the context before the logging
                // call below, so that call always follows this setup.
                gaugeManager.initializeGaugeMetadataManager(second as Context)
                // Metadata is logged only when the session has gauge and event collection enabled,
                // and always with the FOREGROUND state whatever the actual process state is.
                if (session.isGaugeAndEventCollectionEnabled) {
                    gaugeManager.logGaugeMetadata(session.sessionId(), ApplicationProcessState.FOREGROUND)
                }
            }
            3 -> {
                val manager = first as TransportManager
                val metric = second as GaugeMetric
                val state = third as ApplicationProcessState
                val logger: AndroidLogger = TransportManager.logger
                // Kinds 3, 4 and 5 differ only in the builder setter: one for a gauge, a
                // trace or a network request. Each metric gets its own fresh builder.
                val builder: PerfMetric.Builder = PerfMetric.newBuilder()
                builder.setGaugeMetric(metric)
                // The builder is logged with the process state captured when the task was created,
                // not a state read at run time.
                manager.syncLog(builder, state)
            }
            4 -> {
                val manager = first as TransportManager
                val metric = second as TraceMetric
                val state = third as ApplicationProcessState
                val logger: AndroidLogger = TransportManager.logger
                val builder: PerfMetric.Builder = PerfMetric.newBuilder()
                builder.setTraceMetric(metric)
                manager.syncLog(builder, state)
            }
            5 -> {
                val manager = first as TransportManager
                val metric = second as NetworkRequestMetric
                val state = third as ApplicationProcessState
                val logger: AndroidLogger = TransportManager.logger
                val builder: PerfMetric.Builder = PerfMetric.newBuilder()
                builder.setNetworkRequestMetric(metric)
                manager.syncLog(builder, state)
            }
            6 -> {
                val consumer = first as BiConsumer<String, ConfigContainer>
                val key = second as String
                val container = third as ConfigContainer
                val pattern: Pattern = ConfigGetParameterHandler.TRUE_REGEX
                // Kind 6 hands the key and the container, in that order, to the consumer on the
                // running thread.
                consumer.accept(key, container)
            }
            // Kinds 7 to 9 each start a login request and pass their PendingCallback along. Kind 7
            // goes through a RomUserProfile with a Handler, kind 8 through the static helper with
            // the services object, and kind 9 through a UserProfile instance.
            7 -> (first as RomUserProfile).requestLoginNow(second as Handler, third as PendingCallback<Void>)
            8 -> UserProfile.requestLoginFromViaServices(first as IPsCoreIpcApiServices, second as String, third as PendingCallback<*>)
            9 -> (first as UserProfile).requestLoginFromInstance(second as String, third as PendingCallback<*>)
            10 -> {
                val ref = first as Ref.ObjectRef<Any?>
                val registry = second as SensitiveViewRegistryImpl
                val latch = third as CountDownLatch
                // The value is stored before countDown. A thread returning from await() on this
                // latch therefore sees it. If collectTransitionRects() throws, countDown is not reached.
                ref.element = registry.collectTransitionRects()
                latch.countDown()
            }
            11 -> {
                val device = first as NfcYubiKeyDevice
                val connectionType = second as Class<YubiKeyConnection>
                val callback = third as Callback<Result<YubiKeyConnection, IOException>>
                try {
                    // The connection is opened on the running thread, and use() closes it as soon
                    // as the callback returns. The callback must therefore finish its work with
                    // the connection before returning.
                    val connection: YubiKeyConnection = device.openConnection(connectionType)
                    connection.use {
                        callback.invoke(Result.success(it))
                    }
                } catch (e: IOException) {
                    callback.invoke(Result.failure(e))
                } catch (e: Exception) {
                    callback.invoke(
                        Result.failure(
                            IOException(
                                "openConnection(" + connectionType.simpleName + ") exception: " + e.message
                            )
                        )
                    )
                }
            }
            12 -> {
                val device = first as UsbYubiKeyDevice
                val connectionType = second as Class<YubiKeyConnection>
                val callback = third as Callback<Result<YubiKeyConnection, IOException>>
                val logger: Logger = UsbYubiKeyDevice.logger
                try {
                    // Unlike kind 11, this path opens through the device's connection manager and
                    // catches only IOException. Any other exception escapes run(), and the
                    // callback is not told of it.
                    val connection: YubiKeyConnection = device.connectionManager.openConnection(connectionType)
                    connection.use {
                        callback.invoke(Result.success(it))
                    }
                } catch (e: IOException) {
                    callback.invoke(Result.failure(e))
                }
            }
            13 -> {
                val sessionId = first as String
                val uploader = second as TimerSessionUploader
                val context = third as Context
                // The message joins the fixed text with the session id. The upload call comes
                // after the log, so the log line marks the attempt even if the upload throws.
                Verbose.Companion.debugD(
                    rk.a("[TIER-2-DirectCoroutine] Executing delayed direct upload for session ", sessionId),
                    Verbose.LogTag.SESSION_UPLOAD
                )
                uploader.d(context, sessionId)
            }
            14 -> {
                val batchUpload = first as PendingTaskUploader
                val items = second as ArrayList<UploadTask>
                val results = third as Map<*, *>
                // The in-progress flag is cleared in the finally block. It is reset whether the
                // results apply cleanly, the item loop throws, or the early return on error is
                // taken.
                val inProgress: AtomicBoolean = batchUpload.g
                try {
                    batchUpload.c(items, results)
                    for (item in items) {
                        // After the results are applied, only items whose b() returns true are
                        // handed on to batchUpload.c.a, and the rest are left as they are.
                        if (item.b()) {
                            batchUpload.c.a(item)
                        }
                    }
                } catch (e: Exception) {
                    // A failure is logged with the exception text followed by the fixed label. The
                    // task then stops there rather than rethrowing.
                    Verbose.debugE(
                        e.toString() + "[BATCH-UPLOAD] Error applying re-verification results",
                        Verbose.LogTag.SESSION_UPLOAD
                    )
                    return
                } finally {
                    inProgress.set(false)
                }
            }
            else -> {
                val offlineSessions = first as OfflineSessionManager
                val sessionId = second as String
                val file = third as File
                try {
                    val store: UploadTaskRegistry = offlineSessions.a
                    // The session state is recorded against the session id and file, with the
                    // current wall-clock time in milliseconds as its timestamp.
                    store.h(sessionId, file, System.currentTimeMillis())
                    Verbose.debugI(
                        "[OFFLINE-SESSION] Created offline session state: $sessionId",
                        Verbose.LogTag.SESSION_UPLOAD
                    )
                } catch (e: Exception) {
                    // A failure here is only logged and does not leave run(). The session id is
                    // followed directly by the exception text with no separator.
                    Verbose.debugE(
                        "[OFFLINE-SESSION] Failed to create offline session state: " + sessionId + e,
                        Verbose.LogTag.SESSION_UPLOAD
                    )
                }
            }
        }
    }
}
