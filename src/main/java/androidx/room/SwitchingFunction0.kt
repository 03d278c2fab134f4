/*
 * Implements a zero-argument function whose action is picked by the id given at construction. Each
 * call of invoke casts target to the type that its id expects, runs one action, and returns that
 * action's result, or Unit when the action is run only for its effect. A target of the wrong type
 * makes the cast throw a ClassCastException. The class keeps no state between calls, so the same
 * instance can be invoked any number of times.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import android.app.job.JobScheduler
import android.os.Build
import android.webkit.WebView

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.utils.EnqueueRunnable

import arrow.core.NonEmptyList

import coil.compose.AsyncImagePainter
import coil.request.ImageRequest

import com.google.firebase.remoteconfig.internal.ConfigRealtimeHandler
import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.android.ui.common.webview.PrePassWebViewState
import com.pribedex.mobile.android.ui.common.webview.WebContent
import com.pribedex.mobile.app.core.data.common.PrePassCacheDataBase_Impl
import com.pribedex.mobile.app.core.data.enrollment.offering.local.EnrollmentOfferingsDao_PrePassCacheDataBase_Impl
import com.pribedex.mobile.app.core.data.tsp.TSPUserState
import com.pribedex.mobile.app.core.lifecycle.monitor.mapIsForeground
import com.pribedex.mobile.app.core.permissions.state.PermissionStatus
import com.pribedex.mobile.app.core.permissions.state.SystemPermissionState
import com.pribedex.mobile.app.core.permissions.state.multiple.MultiplePermissionsState
import com.pribedex.mobile.app.core.permissions.util.isGranted
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState
import com.pribedex.mobile.app.core.ui.components.appScaffold.ScaffoldVisuals
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.core.ui.state.contentOrNull
import com.pribedex.mobile.app.core.ui.util.toDriveModeState
import com.pribedex.mobile.app.feature.drive.notification.FusedDriveModeNotifier
import com.pribedex.mobile.app.feature.drive.service.DriveModeService
import com.pribedex.mobile.app.feature.drive.tolls.DefaultTollsEventHubLocationManager
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertState
import com.pribedex.mobile.app.feature.drive.ui.DriveModeViewState
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.EnrollmentButtonState
import com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing.EnrollmentPricingStateImpl
import com.pribedex.mobile.app.libs.tspinterceptor.TSPInterceptor
import com.pribedex.mobile.app.libs.tspinterceptor.omnitracts.OmnitracsManager
import com.squareup.moshi.Moshi
import com.welvavex.ttm.backbone.api.Stoppable

import java.util.concurrent.Callable

import kotlin.time.AbstractLongTimeSource

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import androidx.work.impl.background.systemjob.wmJobScheduler

/**
 * Function0 that runs one of several actions on [target]; [id] selects the action.
 */
@OptIn(InternalSerializationApi::class)
internal class SwitchingFunction0(
    val target: Any?,
    val id: Int,
) : () -> Any? {
    /**
     * Every branch yields an Any?, so side-effect branches end in Unit; ids 0 to 28 have their own
     * branch and every other id falls to the last one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (id) {
        0 -> {
            val tracker = (target as InvalidationTracker)
            // Returns true when the database is closed or inside a transaction; for example, an
            // open database with no transaction gives false.
            !tracker.database.isOpenInternal || tracker.database.inTransaction()
        }

        1 -> {
            val call = target as Callable<*>
            // The Callable's result is returned unchanged, and any exception it throws reaches the
            // caller.
            call.call()
        }

        2 -> {
            val r = target as Runnable
            r.run()
            Unit
        }

        3 -> {
            val cont = target as WorkContinuationImpl
            // The continuation is passed to EnqueueRunnable.enqueue on the calling thread, and
            // Unit is returned.
            EnqueueRunnable.enqueue(cont)
            Unit
        }

        4 -> {
            val workManager = target as WorkManagerImpl
            val db = workManager.workDatabase
            val context = workManager.applicationContext
            // On SDK 34 or higher the jobs of context.wmJobScheduler are cancelled as well; older
            // releases only clear the platform scheduler below.
            if (Build.VERSION.SDK_INT >= 34) {
                context.wmJobScheduler.cancelAll()
            }
            // "jobscheduler" is the platform's Context.JOB_SCHEDULER_SERVICE name.
            val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
            val jobs = SystemJobScheduler.getPendingJobs(context, jobScheduler)
            // A null or empty list of pending jobs skips the loop.
            if (!jobs.isNullOrEmpty()) {
                for (info in jobs) {
                    SystemJobScheduler.cancelJobById(jobScheduler, info.id)
                }
            }
            // Every reported job is cancelled by id before the database call and Schedulers.schedule run.
            db.workSpecDao().resetScheduledState()
            // Scheduling runs only after the scheduled state is reset, using the manager's own
            // configuration and scheduler list.
            Schedulers.schedule(workManager.configuration, db, workManager.schedulers)
            Unit
        }

        // Returns the painter's current request object without loading anything.
        5 -> (target as AsyncImagePainter).request

        // A null WebView makes this a no-op through the safe call.
        6 -> {
            (target as WebView?)?.goBack()
            Unit
        }

        // Reads the current webContent value once; later changes are not tracked.
        7 -> (target as PrePassWebViewState).webContent.value

        8 -> {
            // The listener is removed under the handler's monitor, so this does not interleave
            // with other code synchronized on the same handler.
            (target as ConfigRealtimeHandler.ConfigUpdateListenerRegistrationInternal).remove()
            Unit
        }

        9 -> {
            val sql = (target as PrePassCacheDataBase_Impl)
            // A new DAO is built over the given database on every call.
            EnrollmentOfferingsDao_PrePassCacheDataBase_Impl(sql)
        }

        // Returns a lenient adapter for Any built from the given Moshi instance.
        10 -> (target as Moshi).adapter(Any::class.java).lenient()

        11 -> {
            val topBar = (target as PrePassAppScaffoldState).visuals.topBar
            // With no top bar, the progress is 1.0f.
            topBar?.progress ?: 1.0f
        }

        // Each call wraps the visuals in a new mutable Compose state.
        12 -> mutableStateOf(target as ScaffoldVisuals)

        13 -> toDriveModeState((target as TSPUserState).tspConfiguration)

        14 -> (target as FusedDriveModeNotifier).lifecycleMonitor.state.mapIsForeground()

        15 -> {
            val state = target as State<*>
            // The State's value is cast with a non-null cast, so a null value throws; the other
            // fields are fixed to null, true and an empty list.
            DriveModeViewState(
                null, state.value as DriveModeAlertState,
                true,
                emptyList()
            )
        }

        // Combining with a new SupervisorJob replaces the job in appScope's context, so the
        // failure of one child does not cancel its siblings; each call makes a new job.
        16 -> (target as DriveModeService).appScope + SupervisorJob()

        // Same as id 16: a new scope from appScope with a fresh SupervisorJob on each call.
        17 -> (target as DefaultTollsEventHubLocationManager).appScope + SupervisorJob()

        18 -> {
            val buttonState = target as EnrollmentButtonState
            // The click is ignored while buttonLoading is true.
            if (!buttonState.buttonLoading) buttonState.onButtonClick()
            Unit
        }

        19 -> {
            (target as NavGraphActionLambda).invoke()
            Unit
        }

        20 -> {
            // A null target state, or content that is null, yields an empty list instead.
            val value = (target as EnrollmentPricingStateImpl).transition.targetState as LCE<*, *>?
            val content = value?.contentOrNull() as List<*>?
            content ?: emptyList<Any?>()
        }

        21 -> {
            val tspInterceptor = target as TSPInterceptor
            // The !! operators throw a NullPointerException if context or dispatcher is null.
            OmnitracsManager(tspInterceptor.context!!, tspInterceptor.externalScope, tspInterceptor.dispatcher!!)
        }

        22 -> {
            (target as Stoppable).stop()
            Unit
        }

        23 -> {
            val permissionState = target as SystemPermissionState
            // The status is read again before the pending decision is cleared.
            permissionState.refresh()
            // Cleared only after refresh has returned.
            permissionState.userDecisionPending.value = false
            Unit
        }

        24 -> {
            (target as MultiplePermissionsState).refreshPermissionsStatus()
            Unit
        }

        // Returns a new iterator over the array on each call.
        25 -> (target as Array<*>).iterator()

        26 -> (target as Iterable<*>).iterator()

        // Returns target itself with no cast.
        27 -> target

        // Each call reads the time source again, so results differ between calls.
        28 -> (target as AbstractLongTimeSource).read()

        else -> {
            val serializer = target as PolymorphicSerializer<*>
            // The descriptor is of OPEN polymorphic kind, built with a SwitchingFunction1 of id 24
            // over the serializer, and then tied to the serializer's base class by withContext.
            buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN,
                builder = SwitchingFunction1(24, serializer, null) as ClassSerialDescriptorBuilder.() -> Unit
            ).withContext(serializer.baseClass)
        }
    }
}
