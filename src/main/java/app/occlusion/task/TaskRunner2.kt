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
import com.uxcam.internals.ln
import com.uxcam.internals.oa
import com.uxcam.internals.rk
import com.uxcam.internals.vb
import com.uxcam.internals.wn
import com.uxcam.internals.wp
import com.uxcam.screenaction.log.Verbose
import com.uxcam.screenaction.models.GestureData
import com.uxcam.screenaction.tracker.ComposeTrackerHelper
import com.uxcam.screenshot.viewocclusion.SensitiveViewRegistryImpl
import com.yubico.yubikit.android.transport.nfc.NfcYubiKeyDevice
import com.yubico.yubikit.android.transport.usb.UsbYubiKeyDevice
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
class TaskRunner2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Fixes kind to 1, so this form always runs the feature branch with the set and the
     * two-argument callback.
     */
    constructor(feature: SdkFeature, features: Set<*>, callback: Function2<*, *, *>) :
        this(feature, features, callback, 1)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val third = this.third
        val second = this.second
        val first = this.first
        // Each branch casts the captured values to fixed types. A kind that does not match them
        // throws ClassCastException here in run(), not when the task is built.
        when (kind) {
            0 -> ComposeTrackerHelper.`$r8$lambda$3DmLChb2DTtsW1LkFxTMq9eXSV8`(
                first as ViewGroup,
                second as GestureData,
                third as Function1<Any?, Any?>
            )
            1 -> {
                val feature = first as SdkFeature
                val features = second as Set<*>
                val callback = third as Function2<Any?, Any?, Any?>
                // When this flag is false, nothing is built and the callback is never invoked.
                if (feature.a.g.get()) {
                    // The context is built once from the set and reused both as the first callback
                    // argument and as the input to feature.i.c.
                    val context: DatadogContext = feature.b.a(features)
                    callback.invoke(context, feature.i.c(context))
                }
            }
            2 -> SessionManager.b(first as SessionManager, second as Context, third as PerfSession)
            3 -> {
                val manager = first as TransportManager
                val metric = second as GaugeMetric
                val state = third as ApplicationProcessState
                val logger: AndroidLogger = TransportManager.x
                // Kinds 3, 4 and 5 differ only in the builder setter: x for a gauge, z for a
                // trace, y for a network request. Each metric gets its own fresh builder.
                val builder: PerfMetric.Builder = PerfMetric.Q()
                builder.x(metric)
                manager.d(builder, state)
            }
            4 -> {
                val manager = first as TransportManager
                val metric = second as TraceMetric
                val state = third as ApplicationProcessState
                val logger: AndroidLogger = TransportManager.x
                val builder: PerfMetric.Builder = PerfMetric.Q()
                builder.z(metric)
                manager.d(builder, state)
            }
            5 -> {
                val manager = first as TransportManager
                val metric = second as NetworkRequestMetric
                val state = third as ApplicationProcessState
                val logger: AndroidLogger = TransportManager.x
                val builder: PerfMetric.Builder = PerfMetric.Q()
                builder.y(metric)
                manager.d(builder, state)
            }
            6 -> {
                val consumer = first as BiConsumer<String, ConfigContainer>
                val key = second as String
                val container = third as ConfigContainer
                val pattern: Pattern = ConfigGetParameterHandler.e
                consumer.accept(key, container)
            }
            7 -> RomUserProfile.requestOnHandler(first as RomUserProfile, second as Handler, third as PendingCallback)
            8 -> UserProfile.requestFromService(first as IPsCoreIpcApiServices, second as String, third as PendingCallback)
            9 -> UserProfile.request(first as UserProfile, second as String, third as PendingCallback)
            10 -> {
                val ref = first as Ref.ObjectRef<Any?>
                val registry = second as SensitiveViewRegistryImpl
                val latch = third as CountDownLatch
                // The value is stored before countDown. A thread returning from await() on this
                // latch therefore sees it. If h() throws, countDown is not reached.
                ref.a = registry.h()
                latch.countDown()
            }
            11 -> {
                val device = first as NfcYubiKeyDevice
                val connectionType = second as Class<Closeable>
                val callback = third as Callback<Result<Closeable, IOException>>
                try {
                    val connection: Closeable = device.b(connectionType)
                    // use closes the connection after the callback returns, even if the callback
                    // throws. An IOException raised inside the callback lands in the catch below,
                    // which invokes the callback again with a failure.
                    connection.use {
                        callback.invoke(Result(it, null))
                    }
                } catch (e: IOException) {
                    callback.invoke(Result.a(e))
                } catch (e: Exception) {
                    // Non-IO failures are wrapped so the callback only ever sees IOException. For
                    // a type X the text is "openConnection(X) exception: " followed by the
                    // message, or by "null" when there is none.
                    callback.invoke(
                        Result.a(
                            IOException(
                                "openConnection(" + connectionType.simpleName + ") exception: " + e.message
                            )
                        )
                    )
                }
            }
            12 -> {
                val device = first as UsbYubiKeyDevice
                val connectionType = second as Class<Closeable>
                val callback = third as Callback<Result<Closeable, IOException>>
                val logger: Logger = UsbYubiKeyDevice.n
                // Only IOException is caught here, so any other exception propagates out of run().
                try {
                    val connection: Closeable = device.b.b(connectionType)
                    connection.use {
                        callback.invoke(Result(it, null))
                    }
                } catch (e: IOException) {
                    callback.invoke(Result.a(e))
                }
            }
            13 -> {
                val sessionId = first as String
                val uploader = second as ln
                val context = third as Context
                Verbose.Companion.debugD(
                    rk.a("[TIER-2-DirectCoroutine] Executing delayed direct upload for session ", sessionId),
                    Verbose.LogTag.SESSION_UPLOAD
                )
                uploader.d(context, sessionId)
            }
            14 -> {
                val batchUpload = first as oa
                val items = second as ArrayList<wp>
                val results = third as Map<*, *>
                val inProgress: AtomicBoolean = batchUpload.g
                // The filtering loop runs only after c(items, results) succeeds. The first
                // exception skips every remaining item.
                try {
                    batchUpload.c(items, results)
                    for (item in items) {
                        if (item.b()) {
                            batchUpload.c.a(item)
                        }
                    }
                } catch (e: Exception) {
                    Verbose.debugE(
                        e.toString() + "[BATCH-UPLOAD] Error applying re-verification results",
                        Verbose.LogTag.SESSION_UPLOAD
                    )
                    // The finally block still runs after this return, so the flag is cleared on
                    // success and failure alike.
                    return
                } finally {
                    inProgress.set(false)
                }
            }
            else -> {
                val offlineSessions = first as wn
                val sessionId = second as String
                val file = third as File
                // Any kind outside 0–14 lands here. The timestamp is read when the task runs, not
                // when it is created. Failures are logged, not rethrown.
                try {
                    val store: vb = offlineSessions.a
                    store.h(sessionId, file, System.currentTimeMillis())
                    Verbose.debugI(
                        "[OFFLINE-SESSION] Created offline session state: $sessionId",
                        Verbose.LogTag.SESSION_UPLOAD
                    )
                } catch (e: Exception) {
                    Verbose.debugE(
                        "[OFFLINE-SESSION] Failed to create offline session state: " + sessionId + e,
                        Verbose.LogTag.SESSION_UPLOAD
                    )
                }
            }
        }
    }
}
