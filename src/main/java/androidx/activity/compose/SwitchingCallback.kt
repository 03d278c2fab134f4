/*
 * A single class stands in for many single-method callback interfaces. Each override casts the
 * held target to the type it expects and forwards the call to it, so one instance can be passed
 * wherever any of those interfaces is needed. Where one method serves more than one role, the kind
 * number picks the branch, and that branch's casts decide what the target and the arguments must
 * be. Both fields are set once in the constructor, so an instance always takes the same branch. A
 * mismatch between kind and target surfaces as a ClassCastException inside the callback, not at
 * construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.activity.compose

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.core.performance.play.services.PlayServicesDevicePerformance
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.room.SwitchingFunction1
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import coil.compose.g
import com.datadog.android.core.internal.FeatureContextProvider
import com.datadog.android.trace.internal.compat.function.BiFunction
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.microsoft.identity.common.internal.broker.InstallCertActivityLauncher
import com.microsoft.identity.common.internal.providers.oauth2.CameraPermissionRequestHandler
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import com.talnemex.ipc.core.IPsCoreIpcApiServices
import com.talnemex.ipc.core.Result
import com.talnemex.ipc.core.listener.PendingCallback
import com.talnemex.pscore.knoxsvc.lib.OverlayPermissionManager
import com.talnemex.pscore.knoxsvc.utils.WorkerQueue
import com.talnemex.pscoresdk.PsCoreEvents
import com.talnemex.pscoresdk.UserProfile
import com.talnemex.vehicledatasdk.broadcast.WheelsInMotionUpdates
import com.talnemex.vehicledatasdk.broadcast.`WheelsInMotionUpdates$invoke$1$receiver$1`
import com.pribedex.mobile.android.extensions.sharedFlow
import java.lang.reflect.Constructor
import java.util.concurrent.Callable
import kotlin.collections.CollectionsKt
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.SharedFlowImpl
import okhttp3.EventListener

/**
 * Forwards a callback to one of several targets, chosen by [kind].
 */
class SwitchingCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : ActivityResultCallback<Any?>, ObserverHandle, OnSuccessListener<Any?>, OnFailureListener,
    InputConnectionCompat.OnCommitContentListener, SupportSQLiteOpenHelper.Factory, EventListener.Factory,
    FeatureContextProvider, BiFunction<Any?, Any?, Any?>, SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand, ComponentFactory<Any?>, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>, ObjectConstructor<Any?>, WorkerQueue.IActionCallback<Any?>, PendingCallback,
    WheelsInMotionUpdates.ICallback {

    /**
     * Kinds 0 and 20 each get their own branch. Every other kind, including unknown numbers, falls
     * to the camera permission branch, so o must then be a Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    override fun a(o: Any?) {
        when (kind) {
            // The function is read from the State each time the callback fires rather than
            // captured once. A newer value written to the State after this object is built is
            // therefore the one invoked.
            0 -> ((target as State<*>).value as Function1<Any?, Any?>).invoke(o)
            20 -> InstallCertActivityLauncher.g(target as InstallCertActivityLauncher, o as ActivityResult)
            else -> CameraPermissionRequestHandler.c(target as CameraPermissionRequestHandler, o as Boolean)
        }
    }

    /**
     * Builds a fresh configuration around the held Context instead of the incoming one. Only the b
     * and c values are copied across from the given configuration, and d and e are set to true
     * before the configuration is handed to a new framework factory.
     */
    override fun b(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = target as Context
        val builder = SupportSQLiteOpenHelper.Configuration.Builder(context)
        builder.b = configuration.b
        val callback = configuration.c
        builder.c = callback
        builder.d = true
        builder.e = true
        // A new FrameworkSQLiteOpenHelperFactory is created on every call, so nothing from earlier
        // calls is reused.
        return FrameworkSQLiteOpenHelperFactory().b(builder.a())
    }

    /**
     * The container is ignored. Every request yields the same held target, so the component is a
     * fixed instance rather than one built per lookup.
     */
    override fun c(container: ComponentContainer): Any? {
        return target
    }

    /**
     * Kind 22 expects a reflective Constructor as target. Any other kind expects a Class and goes
     * through the other ConstructorConstructor helper.
     */
    override fun construct(): Any? {
        return when (kind) {
            22 -> ConstructorConstructor.e(target as Constructor<*>)
            else -> ConstructorConstructor.n(target as Class<*>)
        }
    }

    /**
     * The list in SnapshotKt.h is replaced by the result of CollectionsKt.V applied to that list
     * and this observer. The read and the write happen inside one block synchronized on
     * SnapshotKt.c, so another thread holding the same lock cannot change the list between them.
     */
    override fun dispose() {
        val observer = target as Function2<*, *, *>
        synchronized(SnapshotKt.c) {
            SnapshotKt.h = CollectionsKt.V(SnapshotKt.h as Iterable<*>, observer)
        }
    }

    override fun doAction(o: Any?) {
        OverlayPermissionManager.handleAction(target as OverlayPermissionManager, o)
    }

    /**
     * The provider is queried only here, when this handler runs, not when the object is built.
     */
    override fun e(provider: Provider<Any?>) {
        when (kind) {
            15 -> {
                val proxy = target as CrashlyticsNativeComponentDeferredProxy
                // For kind 15 the log line is written before the value is stored in proxy.b. The
                // message therefore appears even if provider.get() or the cast then throws.
                Logger.a.b("Crashlytics native component now available.", null)
                proxy.b.set(provider.get() as CrashlyticsNativeComponent)
            }
            else -> {
                // Any kind other than 15 is treated as the remote config listener case. The
                // listener is registered first and the log line follows, so the message means
                // registration has already returned.
                val listener = target as CrashlyticsRemoteConfigListener
                (provider.get() as FirebaseRemoteConfigInterop).a(listener)
                Logger.a.b("Registering RemoteConfig Rollouts subscriber", null)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun g(): Any? {
        // Kinds 9 and 10 return whatever their store call gives back. Kind 11 and the fallback
        // branch run only for their effects and return null.
        when (kind) {
            9 -> return (target as ClientHealthMetricsStore).e()
            10 -> return (target as EventStore).j()
            11 -> {
                (target as Uploader).i.c()
                return null
            }
            else -> {
                val initializer = target as WorkInitializer
                // Each TransportContext from initializer.b.E() is passed to initializer.c.a along
                // with the constant 1. An empty result means nothing is called.
                for (context in initializer.b.E() as Iterable<TransportContext>) {
                    initializer.c.a(context, 1)
                }
                return null
            }
        }
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        // The held View is passed along with the commit arguments, and the returned Boolean goes
        // back unchanged to the input connection.
        return InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)
    }

    override fun onDataReceived(result: Result) {
        // Kind 25 expects an IPsCoreIpcApiServices target and anything else expects a
        // PendingCallback, so the same result type is routed to two different receivers.
        when (kind) {
            25 -> PsCoreEvents.handleServiceResult(target as IPsCoreIpcApiServices, result)
            else -> UserProfile.deliverResult(target as PendingCallback, result)
        }
    }

    override fun onFailure(e: Exception) {
        PlayServicesDevicePerformance.b(target as PlayServicesDevicePerformance, e)
    }

    override fun onSuccess(o: Any?) {
        // The fields are copied into locals once, so every branch below works on the same pair.
        val kind = this.kind
        val target = this.target
        when (kind) {
            2 -> PlayServicesDevicePerformance.a(o, target as Function1<*, *>)
            28 -> {
                val callback = target as g
                // For kind 28 the sharedFlow property is read before the callback is invoked with
                // o.
                val updates: SharedFlowImpl<*> = sharedFlow
                callback.invoke(o)
            }
            else -> (target as SwitchingFunction1).invoke(o)
        }
    }

    override fun onWheelsInMotionEnabledChanged(enabled: Boolean) {
        `WheelsInMotionUpdates$invoke$1$receiver$1`.onEnabledChanged(target as ProducerScope<*>, enabled)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val handleView = target as BottomSheetDragHandleView
        val unusedConstant = BottomSheetDragHandleView.n
        // When handleView.f is false, the command returns false to report that it did not handle
        // the action, and the sheet state is left untouched.
        if (!handleView.f) {
            return false
        }
        val behavior: BottomSheetBehavior<*> = handleView.d
        // Trace of the transitions: from 4 the new state is 6, or 3 when b is true. From 3 it is
        // 6, or 4 when b is true. From any other state, such as 6, it is 3 when handleView.k is
        // true and 4 otherwise.
        val skipsHalfExpanded = behavior.b
        val state = behavior.R_2
        var newState = 6
        var fallbackState = 3
        // Cycle between the collapsed (4), expanded (3) and half-expanded (6) states
        if (state == 4) {
            if (skipsHalfExpanded) {
                newState = fallbackState
            }
        } else if (state == 3) {
            if (skipsHalfExpanded) {
                newState = 4
            }
        } else {
            if (!handleView.k) {
                fallbackState = 4
            }
            newState = fallbackState
        }
        // The chosen state is applied through behavior.f before the command reports success.
        behavior.f(newState)
        return true
    }

    /**
     * The incoming task is never read. Kind 17 returns whatever Task the Callable builds, while
     * any other kind runs the Runnable synchronously and returns an already completed task with a
     * null result.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            17 -> return (target as Callable<*>).call() as Task<*>
            else -> {
                (target as Runnable).run()
                return Tasks.forResult<Any?>(null)
            }
        }
    }

    /**
     * The argument is ignored, and the result is an already completed task holding the
     * FetchResponse captured as target.
     */
    override fun then(o: Any?): Task<Any?> {
        val response = target as ConfigFetchHandler.FetchResponse
        val unusedStatuses: IntArray = ConfigFetchHandler.k
        return Tasks.forResult<Any?>(response)
    }
}
