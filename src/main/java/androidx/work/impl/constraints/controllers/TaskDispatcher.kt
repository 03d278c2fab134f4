/*
 * Packages a deferred action as a no-argument function: the opcode picks one branch of invoke, and
 * target and argument are cast to whatever that branch needs, so a wrong pairing fails with
 * ClassCastException only when invoke runs. The branches cover several jobs: stopping a constraint
 * tracker, running work-database transactions and then rescheduling, analytics and navigation side
 * effects, releasing service, network and location registrations, updating Compose state, creating
 * the main coroutine dispatcher, and building serialization descriptors or a JSON name map. No
 * state is kept between calls beyond the three constructor values, so the same instance can be
 * invoked more than once. Most branches return Unit; the serialization, dispatcher and opcode 19
 * branches return a value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.work.impl.constraints.controllers

import android.content.Context
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.core.content.res.SwitchedAction
import androidx.core.location.LocationManagerCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import androidx.room.DispatchingFunction0
import androidx.room.IndexedRunnable
import androidx.room.NavOptionsLambda
import androidx.room.SwitchingFunction1
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.utils.WorkTransactionBlock

import com.pribedex.mobile.android.extensions.getScreenTag
import com.pribedex.mobile.android.ui.app.ActionDispatcher
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.components.service.helper.BasicServiceHelper
import com.pribedex.mobile.app.core.components.service.helper.ServiceAnalyticsErrors
import com.pribedex.mobile.app.core.data.util.network.monitor.availability.ConnectivityManagerNetworkAvailabilityMonitor
import com.pribedex.mobile.app.core.data.vehicle.local.database.DatabaseWriteAction
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import com.pribedex.mobile.app.core.domain.session.models.Eld
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.location.source.gps.CompatLocationListener
import com.pribedex.mobile.app.core.location.source.gps.SystemLocationSource
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.app.core.ui.extensions.openAppSettings
import com.pribedex.mobile.app.core.ui.util.DriveModeUtil
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModelState
import com.pribedex.mobile.app.feature.enrollment.ui.verification.send.EnrollmentSendVerificationViewModel
import com.pribedex.mobile.app.feature.onboarding.navigation.FirstLoginDestination
import com.pribedex.mobile.app.feature.settings.csv.ExportCsvState
import com.pribedex.mobile.app.libs.designsystem.ModeSwitchAction
import com.pribedex.mobile.app.libs.designsystem.component.DropdownEdgeOffset

import java.util.UUID

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory
import kotlinx.coroutines.internal.isMissing
import kotlinx.coroutines.test.internal.TestMainDispatcherFactory
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.namingStrategy

/**
 * The opt-ins are needed because the dispatcher and serialization branches call internal APIs such
 * as isMissing, EnumDescriptor and namingStrategy.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.coroutines.InternalCoroutinesApi::class)
/**
 * Deferred action; [opcode] selects which action runs on [target] and [argument].
 */
class TaskDispatcher(
    val opcode: Int,
    val target: Any?,
    val argument: Any?
) : Function0<Any?> {

    // The test factory is accepted but not stored.
    internal constructor(
        target: MainDispatcherFactory,
        argument: ArrayList<MainDispatcherFactory>,
        testFactory: TestMainDispatcherFactory
    ) : this(21, target, argument)

    /**
     * Any opcode outside 0 to 23, including negative values, falls through to the final JSON
     * name-map branch.
     */
    override fun invoke(): Any? {
        when (opcode) {
            0 -> {
                val tracker = (target as BaseConstraintController<Any?>).tracker
                val listener = argument as ConstraintListener<Any?>
                // Holding the tracker's lock while removing and checking emptiness keeps a
                // concurrent add from slipping in between the check and stopTracking.
                synchronized(tracker.lock) {
                    // remove returns false for a listener that was never added or is already gone,
                    // so a duplicate removal never stops tracking. With two listeners, removing
                    // one leaves one, and tracking continues.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                return Unit
            }

            1 -> {
                val workManager = target as WorkManagerImpl
                // The database writes for the given UUID run inside one transaction.
                workManager.workDatabase.runInTransaction(
                    DispatchingFunction0(
                        SwitchedAction(5, workManager, argument as UUID),
                        2
                    )
                )
                // Scheduling starts only after runInTransaction has returned, so schedulers run
                // after the writes above.
                Schedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
                return Unit
            }

            2 -> {
                val workManager = target as WorkManagerImpl
                val workDatabase = workManager.workDatabase
                // Same pattern as opcode 1, except that the transaction block is keyed by a String
                // argument and also receives the database and the manager.
                workDatabase.runInTransaction(
                    DispatchingFunction0(
                        WorkTransactionBlock(workDatabase, argument as String, workManager, 1),
                        2
                    )
                )
                Schedulers.schedule(workManager.configuration, workDatabase, workManager.schedulers)
                return Unit
            }

            3 -> {
                // A null entry, or an entry with no screen tag, leaves the analytics screen
                // unchanged.
                val entry = target as NavBackStackEntry?
                if (entry != null) {
                    entry.getScreenTag()?.let { screenTag ->
                        (argument as AnalyticsHelper).setScreen(screenTag)
                    }
                }
                return Unit
            }

            4 -> {
                val analyticsHelper = target as AnalyticsHelper
                analyticsHelper.logEvent(
                    EnrollmentAnalyticsEvents.EnrollmentCompleted
                )
                // The completion event is logged and flushed before navigation leaves the current
                // screen.
                analyticsHelper.flush()
                (argument as NavHostController).navigate(
                    FirstLoginDestination,
                    navOptions(NavOptionsLambda(19))
                )
                return Unit
            }

            // The Eld argument may be null and is passed through unchanged to the target callback.
            5 -> {
                (target as Function1<Eld?, Any?>).invoke(argument as Eld?)
                return Unit
            }

            6 -> {
                val helper = target as BasicServiceHelper<*>
                val connection = argument as ServiceConnection
                // unbindService throws when the connection is not bound. The exception is logged
                // here instead of being rethrown, so invoke still returns Unit.
                try {
                    helper.context.unbindService(connection)
                } catch (e: Exception) {
                    helper.analyticsHelper.logError(
                        ServiceAnalyticsErrors.ServiceUnbindError,
                        e
                    )
                }
                return Unit
            }

            // Unlike the service branch, this call has no catch, so a failure to unregister the
            // network callback reaches the caller.
            7 -> {
                (target as ConnectivityManagerNetworkAvailabilityMonitor).connectivityManager.unregisterNetworkCallback(
                    argument as ConnectivityManager.NetworkCallback
                )
                return Unit
            }

            8 -> {
                // The non-null assertion throws NullPointerException if the location source holds
                // no manager.
                LocationManagerCompat.removeUpdates(
                    (target as SystemLocationSource).locationManager!!,
                    argument as CompatLocationListener
                )
                return Unit
            }

            9 -> {
                (target as Context).openAppSettings()
                // The callback is posted to the main looper with a 1000 ms delay, so it runs on
                // the main thread after invoke has already returned.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        (argument as Function0<*>).invoke()
                    },
                    1000
                )
                return Unit
            }

            // The target is called with 1.0f, then the chained dispatcher runs synchronously on
            // the same thread.
            10 -> {
                (target as SwitchingFunction1).invoke(1.0f)
                (argument as TaskDispatcher).invoke()
                return Unit
            }

            11 -> {
                (target as Function0<*>).invoke()
                val focusManager = argument as FocusManager
                // Passing false asks for a non-forced clear, so focus is not forcibly removed from
                // a component that has captured it.
                focusManager.clearFocus(false)
                return Unit
            }

            // A button event labelled "continue" in "enrollment" is recorded before the callback
            // is told false.
            12 -> {
                (target as AnalyticsHelper).trackUxEvent(
                    CommonUxEvent.ButtonEvent(
                        4,
                        "continue",
                        "enrollment"
                    )
                )
                (argument as Function1<Boolean, *>).invoke(false)
                return Unit
            }

            // Both flags are set to true in this order, and neither is read first.
            13 -> {
                (target as MutableState<Boolean>).value = true
                (argument as MutableState<Boolean>).value = true
                return Unit
            }

            // The state is read when invoke runs, not when the dispatcher is built, and its value
            // may be null.
            14 -> {
                (target as DatabaseWriteAction).invoke(
                    (argument as State<EnrollmentNavigationViewModelState?>).value
                )
                return Unit
            }

            // A new EnrollmentOfferingId is built from the offering's id value instead of passing
            // the offering itself.
            15 -> {
                (target as Function1<EnrollmentOfferingId, Any?>).invoke(
                    EnrollmentOfferingId(value = (argument as EnrollmentOffering).id.value))
                return Unit
            }

            16 -> {
                (target as Function1<Any?, Any?>).invoke(
                    (argument as EnrollmentSendVerificationViewModel).state.value
                )
                return Unit
            }

            17 -> {
                // The launcher fires only when an export intent is present, with "LogsExported" as
                // its input. Otherwise nothing happens.
                if ((target as ExportCsvState).csvDocumentIntent != null) {
                    (argument as ManagedActivityResultLauncher<String, *>).launch("LogsExported")
                }
                return Unit
            }

            18 -> {
                val vehicle = target as Vehicle?
                val onVehicleSelected = argument as Function1<VehicleId, *>
                // Drive mode is switched off even when no vehicle is given; only the selection
                // callback is skipped for null.
                DriveModeUtil.setDriveMode(false)
                if (vehicle != null) {
                    onVehicleSelected.invoke(VehicleId(value = vehicle.id))
                }
                return Unit
            }

            19 -> {
                val action = target as ModeSwitchAction
                DropdownEdgeOffset
                action.invoke()
                // This is the only branch that returns a Boolean, and it is always true.
                return true
            }

            // The target action runs before navigation to the login route.
            20 -> {
                (target as ActionDispatcher).invoke()
                (argument as NavController).navigate(
                    Screen.Login.route,
                    NavOptionsLambda(29)
                )
                return Unit
            }

            // Objects built through the internal constructor land here with opcode 21, with a
            // factory as the target and the factory list as the argument.
            21 -> {
                // Any Throwable from createDispatcher is wrapped in an IllegalStateException that
                // keeps it as the cause.
                val dispatcher: MainCoroutineDispatcher = try {
                    (target as MainDispatcherFactory).createDispatcher(argument as ArrayList<MainDispatcherFactory>)
                } catch (th: Throwable) {
                    throw IllegalStateException(
                        "Dispatchers.Main was accessed when the platform dispatcher was absent and the test dispatcher was unset. Please make sure that Dispatchers.setMain() is called before accessing Dispatchers.Main and that Dispatchers.Main is not accessed after Dispatchers.resetMain().",
                        th
                    )
                }
                // A dispatcher that is not marked missing is returned directly.
                if (!dispatcher.isMissing()) {
                    return dispatcher
                }
                // A missing dispatcher fails on dispatch; that failure becomes the cause.
                val failure: Throwable? = try {
                    // Dispatching a no-op runnable to a missing dispatcher is expected to throw.
                    // That throwable becomes the cause below, and the cause is null if nothing was
                    // thrown.
                    dispatcher.dispatch(dispatcher, IndexedRunnable(2))
                    null
                } catch (th: Throwable) {
                    th
                }
                // Both failure paths use the same message, whether creation failed or the created
                // dispatcher was missing.
                throw IllegalStateException(
                    "Dispatchers.Main was accessed when the platform dispatcher was absent and the test dispatcher was unset. Please make sure that Dispatchers.setMain() is called before accessing Dispatchers.Main and that Dispatchers.Main is not accessed after Dispatchers.resetMain().",
                    failure
                )
            }

            // A descriptor supplied by the serializer takes precedence. Otherwise one is built,
            // using the argument string as its serial name and one element per enum value.
            22 -> {
                val enumSerializer = target as EnumSerializer<*>
                val enumSerializer2 = argument as String
                val enumDescriptor = enumSerializer.overriddenDescriptor ?: EnumDescriptor(
                    enumSerializer2,
                    enumSerializer.values.size
                ).apply {

                    // Elements are added in the order of the values array and none is optional.
                    // Values A and B give element "A" at index 0 and "B" at index 1.
                    for (enum in enumSerializer.values) {
                        addElement(enum.name, false)
                    }
                }
                return enumDescriptor
            }

            // Builds an OBJECT-kind descriptor with no type parameters. The element setup is
            // delegated to the builder wrapping the object serializer.
            23 -> {
                val str = target as String
                return buildSerialDescriptor(
                    str,
                    StructureKind.OBJECT,
                    *arrayOf<SerialDescriptor>(),
                    builder = SwitchingFunction1(
                        argument as ObjectSerializer<*>,
                        26
                    ) as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder.() -> Unit
                )
            }

            else -> {
                val serialDescriptor = target as SerialDescriptor
                val json = argument as Json
                // Maps each alternative JSON name to the index of its element. A LinkedHashMap
                // keeps insertion order.
                val map = LinkedHashMap<String, Int>()
                val configuration = json.configuration
                val strategy = serialDescriptor.namingStrategy(json)
                val d = serialDescriptor.elementsCount
                for (i in 0..<d) {
                    val annotations = serialDescriptor.getElementAnnotations(i)
                    // Collects the JsonNames annotations on element i.
                    val arrayList = ArrayList<Any?>()
                    for (element in annotations) {
                        if (element is JsonNames) {
                            arrayList.add(element)
                        }
                    }
                    // singleOrNull yields null for zero or for two or more JsonNames annotations,
                    // so an element with two such annotations contributes none of their names. An
                    // element annotated with JsonNames("a", "b") at index 0 gives a=0 and b=0.
                    val names = arrayList.singleOrNull() as JsonNames?
                    names?.names?.forEach { name -> map[name] = i }
                    // With a naming strategy, the transformed name also maps to i. A name repeated
                    // across elements is overwritten, so the later index wins.
                    strategy?.let {
                        map[it.serialNameForJson(serialDescriptor, i, serialDescriptor.getElementName(i))] = i
                    }
                }
                // An empty result is returned as emptyMap() rather than the empty LinkedHashMap.
                return if (map.isEmpty()) {
                    emptyMap<String, Int>()
                } else {
                    map
                }
            }
        }
    }
}
