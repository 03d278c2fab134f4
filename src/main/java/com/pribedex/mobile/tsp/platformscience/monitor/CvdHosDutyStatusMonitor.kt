/*
 * Turns duty-status broadcasts into one shared stream of the driver's HOS status. A callback
 * registered with HOSDutyStatusReceiver feeds each duty-status event into a callbackFlow. That
 * flow is shared between subscribers. Each new event starts a lookup that binds to the HOS service
 * over IPC on the main dispatcher, checks that the user is a driver, and asks for that user's duty
 * status. A successful lookup emits its status. A failed status call emits UNASSIGNED. A
 * non-driver emits nothing, so the replayed last value stays.
 */
package com.pribedex.mobile.tsp.platformscience.monitor

import android.content.Context
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import arrow.core.Either
import arrow.core.raise.either
import arrow.core.raise.ensure
import com.talnemex.hossdk.HosData
import com.talnemex.hossdk.broadcast.HosEventDataBroadcast
import com.talnemex.hossdk.data.HosStatus
import com.talnemex.ipc.core.Status
import com.talnemex.ipc.core.binding.BaseAidlAdapter
import com.talnemex.ipc.core.binding.IpcCommunicationProxy
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.tsp.platformscience.api.PlatformScienceUserProfile
import com.pribedex.mobile.tsp.platformscience.models.HosStatusError
import com.pribedex.mobile.tsp.platformscience.receivers.HOSDutyStatusReceiver
import com.pribedex.mobile.tsp.platformscience.receivers.HOSEventsCallBack
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.withContext

@Singleton
class CvdHosDutyStatusMonitor
@Inject
internal constructor(
    @ApplicationContext applicationContext: Context,
    private val psProfileManager: PlatformScienceUserProfile,
    @ApplicationScope private val appScope: CoroutineScope,
    @Dispatcher(PrePassDispatchers.Main)
    private val mainDispatcher: CoroutineDispatcher,
) : HosDutyStatusMonitor {

    // Built lazily on the first lookup rather than at injection. The adapter and proxy are tied to
    // the process lifecycle owner.
    private val ipcProxy: IpcCommunicationProxy<HosData> by lazy {
        val input = HosData(applicationContext)
        val adapter = BaseAidlAdapter(input)
        val owner = ProcessLifecycleOwner.get()
        IpcCommunicationProxy(adapter, owner)
    }

    // Registration happens when the first subscriber collects. driverDutyStatus shares eagerly in
    // appScope, so it keeps this flow subscribed, and the two-second stop timeout only applies
    // once nothing collects. Repeated identical events are dropped. When the collector is slow,
    // only the newest event is kept.
    private val eventData: SharedFlow<HosEventDataBroadcast.EventData> =
        callbackFlow {
            val callBack =
                object : HOSEventsCallBack {
                    override fun onDutyStatusChanged(dutyEvent: HosEventDataBroadcast.EventData) {
                        // trySend does not suspend, so it can be called from the receiver
                        // callback; a failed send is ignored.
                        trySend(dutyEvent)
                    }

                    // Suggested-edit, certification and edit callbacks are deliberately no-ops;
                    // only onDutyStatusChanged reaches the flow.
                    override fun onSuggestedEditsAccepted(eventsData: List<HosEventDataBroadcast.EventData?>?) {
                    }

                    override fun onSuggestedEditsRejected(eventsData: List<HosEventDataBroadcast.EventData?>?) {
                    }

                    override fun onSuggestedEditsReceived(eventsData: List<HosEventDataBroadcast.EventData?>?) {
                    }

                    override fun onLogsCertified(logsCertified: List<HosEventDataBroadcast.TimeData?>?) {
                    }

                    override fun onDutyStatusesEdited(eventsData: List<HosEventDataBroadcast.EventData?>?) {
                    }
                }
            // The receiver holds a single callback, so registering here replaces any earlier one.
            HOSDutyStatusReceiver.setup(callBack)

            // Clearing the callback on close stops events from going into a closed channel.
            awaitClose { HOSDutyStatusReceiver.setup(null) }
        }.distinctUntilChanged()
            .buffer(Channel.CONFLATED)
            .shareIn(appScope, SharingStarted.WhileSubscribed(2_000), 1)

    // flatMapLatest cancels an in-flight lookup when a newer event arrives, so an older user's
    // status is not emitted after a newer one.
    override val driverDutyStatus: Flow<HosStatus> =
        eventData
            .flatMapLatest { data ->
                flow {
                    when (val hosStatus = getDriverDutyStatus(data.userId)) {
                        is Either.Right -> {
                            Log.i(
                                CVD_HOS_DUTY_STATUS_MONITOR,
                                "User Duty Status Retrieval Success: ${hosStatus.value.code}",
                            )
                            emit(hosStatus.value)
                        }

                        is Either.Left -> {
                            Log.i(
                                CVD_HOS_DUTY_STATUS_MONITOR,
                                "User Duty Status Failed - Cause:: ${hosStatus.value}",
                            )
                            // NotDriverError emits nothing, so subscribers keep the previous
                            // status.
                            when (hosStatus.value) {
                                is HosStatusError.NotDriverError -> {
                                }

                                is HosStatusError.DutyStatusError -> emit(HosStatus.UNASSIGNED)
                            }
                        }
                    }
                }
            }
            .distinctUntilChanged()
            .buffer(Channel.CONFLATED)
            .shareIn(appScope, SharingStarted.Eagerly, 1)

    // Lookup steps in order: bind to the service, load the profile, check the driver flag, then
    // call the service. For example, a driver whose call returns OK with null data yields
    // Right(UNASSIGNED), while a non-OK status yields Left(DutyStatusError).
    private suspend fun getDriverDutyStatus(userId: Long): Either<HosStatusError, HosStatus> =
        withContext(mainDispatcher) {
            ipcProxy.withConnection {
                either {
                    val user = psProfileManager.getUser(userId)
                    // A missing user also fails here, because null == true is false.
                    ensure(user?.isDriver() == true) { HosStatusError.NotDriverError(user) }
                    // suspendCoroutine turns the callback-based service call into a suspending
                    // result.
                    val result = suspendCoroutine { cont ->
                        it.service.getUserDutyStatus(userId) { result -> cont.resume(result) }
                    }
                    ensure(result.status == Status.OK) { HosStatusError.DutyStatusError(result.status) }
                    result.data ?: HosStatus.UNASSIGNED
                }
            }
        }

    companion object {
        /**
         * Tag used for the success and failure log lines above.
         */
        const val CVD_HOS_DUTY_STATUS_MONITOR: String = "CVD_HOS_DUTY_STATUS_MONITOR"
    }
}
