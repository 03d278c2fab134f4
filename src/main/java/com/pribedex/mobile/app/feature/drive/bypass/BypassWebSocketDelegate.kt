/*
 * Keeps one WebSocket session for bypass sites. It turns socket callbacks into connection state
 * and turns site, satellite WIM and exit events into JSON journey messages. Connection status and
 * bypass progress live in two state flows that the callbacks, the init collectors and the send
 * paths all read and update. While the socket is not connected, sendJson stores each message under
 * a transaction id. Stored messages are flushed once internet and a connection are both present,
 * or when the site is exited. Failures drive a backoff retry capped at five attempts, and one
 * mutex keeps sending and flushing from interleaving.
 */
package com.pribedex.mobile.app.feature.drive.bypass

import android.util.Log
import androidx.annotation.VisibleForTesting
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.retryStrategy.ExponentialBackoffRetryPolicy
import com.pribedex.mobile.app.core.config.monitor.RuntimeConfigMonitor
import com.pribedex.mobile.app.core.data.common.websocket.ConnectionState
import com.pribedex.mobile.app.core.data.common.websocket.WebSocketClient
import com.pribedex.mobile.app.core.data.common.websocket.WebSocketConnectionStatus
import com.pribedex.mobile.app.core.data.common.websocket.WebSocketDelegate
import com.pribedex.mobile.app.core.data.util.network.monitor.availability.NetworkAvailabilityMonitor
import com.pribedex.mobile.app.core.domain.common.models.DeviceInfo
import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsProperty
import com.pribedex.mobile.app.core.domain.common.models.analytics.WebsocketAnalyticsProperty
import com.pribedex.mobile.app.core.domain.common.usecases.GetDeviceInfoUseCase
import com.pribedex.mobile.app.core.domain.sites.models.JourneyType
import com.pribedex.mobile.app.core.domain.sites.models.Site
import com.pribedex.mobile.app.core.domain.webSocketData.usecases.GetAllWebSocketDataUseCase
import com.pribedex.mobile.app.core.domain.webSocketData.usecases.GetWebSocketDataByIDUseCase
import com.pribedex.mobile.app.core.domain.webSocketData.usecases.RemoveWebSocketDataByIdUseCase
import com.pribedex.mobile.app.core.domain.webSocketData.models.WebSocketMessage
import com.pribedex.mobile.app.core.domain.webSocketData.usecases.StoreWebSocketDataUseCase
import com.pribedex.mobile.app.core.location.common.analytics.CommonLocationAnalyticsProperty
import com.pribedex.mobile.app.feature.drive.analytics.CommonDriveAnalyticsProperty
import com.pribedex.mobile.app.feature.drive.analytics.WebsocketAnalyticsEvent
import com.pribedex.mobile.app.feature.drive.analytics.sendDecisionReceived
import com.pribedex.mobile.app.feature.drive.analytics.sendMessageStored
import com.pribedex.mobile.app.feature.drive.analytics.sendJourneyTypeEvent
import com.pribedex.mobile.app.feature.drive.common.models.AckMessage
import com.pribedex.mobile.app.feature.drive.common.models.BypassEvent
import com.pribedex.mobile.app.feature.drive.common.models.BypassMessagePayload
import com.pribedex.mobile.app.feature.drive.common.models.WebSocketPayload
import com.pribedex.mobile.app.feature.drive.manager.drivemode.DriveModeCallbacks
import com.pribedex.mobile.app.feature.drive.manager.drivemode.DriveModeTask
import com.pribedex.mobile.app.feature.drive.manager.drivemode.BypassDecisionHandler
import com.pribedex.mobile.app.feature.drive.config.tnoDriverModeThrottle
import com.pribedex.mobile.app.libs.utility.extensions.mapState
import com.pribedex.mobile.app.libs.utility.scheduler.CoroutineJobScheduler
import com.pribedex.mobile.app.libs.utility.scheduler.ScheduleStrategy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import okhttp3.Response
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.seconds

/**
 * Singleton, so every caller shares the same socket, connection state and bypass state.
 */
@Singleton
class BypassWebSocketDelegate @Inject constructor(
    val networkMonitor: NetworkAvailabilityMonitor,
    val analyticsHelper: AnalyticsHelper,
    val webSocketClient: WebSocketClient,
    private val storeWebSocketDataUseCase: StoreWebSocketDataUseCase,
    private val getAllWebSocketDataUseCase: GetAllWebSocketDataUseCase,
    private val removeWebSocketDataByIdUseCase: RemoveWebSocketDataByIdUseCase,
    private val getWebSocketDataByIdUseCase: GetWebSocketDataByIDUseCase,
    val getDeviceInfoUseCase: GetDeviceInfoUseCase,
    private val retryPolicy: ExponentialBackoffRetryPolicy,
    private val runtimeConfigMonitor: RuntimeConfigMonitor,
    @ApplicationScope private val appScope: CoroutineScope,
    @Dispatcher(PrePassDispatchers.IO) private val dispatcher: CoroutineDispatcher,
    private val bypassWebsocketMessageTracker: BypassWebsocketMessageTracker,
) : WebSocketDelegate {
    /**
     * A new SupervisorJob replaces appScope's job in this context, so a failing retry or reset
     * coroutine launched here does not cancel the others.
     */
    val scope = CoroutineScope(appScope.coroutineContext + SupervisorJob())
    /**
     * Shared scheduler keyed by string: onSiteEnter throttles under the site id, and onMessage
     * queues decision echoes under TAG.
     */
    val jobScheduler = CoroutineJobScheduler(appScope, 0.seconds)

    /**
     * Holds internet availability, socket status, whether the closure was started by this side,
     * and the retry count. Socket callbacks write it, and the retry and send paths read it.
     */
    @VisibleForTesting
    val connectionState: MutableStateFlow<WebSocketConnectionStatus> =
        MutableStateFlow(WebSocketConnectionStatus())

    /**
     * Site, decision and connection sub-states plus the device id. resetWebSocket returns the
     * three sub-states to their defaults but keeps the device id.
     */
    @VisibleForTesting
    val bypassState: MutableStateFlow<BypassState> = MutableStateFlow(BypassState())

    val isProcessing = MutableStateFlow(false)
    /**
     * Converts the tnoDriverModeThrottle config value to a Duration in seconds. Eager sharing
     * makes .value readable synchronously when onSiteEnter schedules work.
     */
    private val throttleDuration = runtimeConfigMonitor.configs.mapState(appScope, SharingStarted.Eagerly) {
        it.tnoDriverModeThrottle.seconds
    }
    /**
     * Serialises sendJson and sendCurrentSiteMessages, so the pending id list is not flushed and
     * cleared while a new id is being added.
     */
    private val sendMutex = Mutex()

    init {
        // Mirrors every network report into connectionState. On each report that has internet it
        // attempts a flush, which returns early unless the socket is also connected.
        appScope.launch(dispatcher) {
            networkMonitor.observe().collect { networkStatus ->
                val isAvailable = networkStatus.hasInternet
                connectionState.update { it.copy(isInternetAvailable = isAvailable) }
                if (isAvailable) {
                    sendCurrentSiteMessages()
                }
            }
        }

        // distinctUntilChanged means only a transition into FAILED starts a retry, and only while
        // internet is available. collectLatest cancels a retry still in its backoff delay if a
        // newer transition arrives. Repeated failures without leaving FAILED are handled in
        // onFailure instead.
        appScope.launch(dispatcher) {
            connectionState.map { it.isFailed() }.distinctUntilChanged()
                .filter { it && connectionState.value.isInternetAvailable }.collectLatest { retryConnection() }
        }

        // Runs the pending site and satellite WIM enter callbacks once the socket has settled.
        appScope.launch(dispatcher) { BypassCombineCollector(this@BypassWebSocketDelegate).run() }
    }

    override fun onOpen() {
        // Resetting retryAttempt to 0 makes the next run of failures start backoff from the first
        // attempt again. selfInitiatedClosure is cleared so a later server-side close is handled
        // in onClosing.
        connectionState.update {
            it.copy(status = ConnectionState.CONNECTED, selfInitiatedClosure = false, retryAttempt = 0)
        }
        // If no site has been entered yet, the default site and location values are what get
        // logged.
        val currentState = bypassState.value
        val site = currentState.siteState.currentSite
        val location = currentState.siteState.location
        analyticsHelper.logEvent(
            WebsocketAnalyticsEvent.ConnectionSuccess,
            setOf(
                CommonDriveAnalyticsProperty.SiteIdProperty(site.id),
                CommonLocationAnalyticsProperty.LatitudeProperty(location.coordinates.latitude),
                CommonLocationAnalyticsProperty.LongitudeProperty(location.coordinates.longitude)
            )
        )
        Log.w(TAG, "Connection Success")
    }

    override fun onFailure(t: Throwable, response: Response?) {
        Log.e(TAG, "WebSocket failure: ${t.message}", t)
        // Ack jobs for messages sent on the failed socket are cancelled, as disconnect also does.
        bypassWebsocketMessageTracker.cancelPendingMessages()

        // A null response logs "No reason" and code -1. The URL becomes the literal string "null",
        // because toString on a null receiver returns that in Kotlin.
        val onFailureReason = response?.message ?: "No reason"
        val onFailureCode = response?.code ?: -1
        val webSocketUrl = response?.request?.url.toString()
        analyticsHelper.logEvent(
            WebsocketAnalyticsEvent.OnFailure,
            setOf(
                WebsocketAnalyticsProperty.WebSocketOnFailureReason(onFailureReason),
                WebsocketAnalyticsProperty.WebSocketOnFailureCode(onFailureCode),
                WebsocketAnalyticsProperty.WebSocketUrl(webSocketUrl)
            )
        )

        // Setting FAILED triggers the retry collector in init when internet is available, so the
        // retry below is launched only when the state was already failed.
        val wasFailed = connectionState.value.isFailed()
        connectionState.update { it.copy(status = ConnectionState.FAILED) }
        if (wasFailed) {
            scope.launch(dispatcher) {
                retryConnection()
            }
        }
    }

    override fun onMessage(text: String) {
        Log.i(TAG, "onMessage: $text")

        // Empty frames are ignored without any parsing.
        if (text.isEmpty()) {
            return
        }

        val siteId = bypassState.value.siteState.currentSite.id
        // A site id of -1 is treated as no current site, the same check onSiteExit makes, so
        // messages arriving outside a site are dropped.
        if (siteId == -1) {
            return
        }

        try {
            // Decodes into the WebSocketPayload hierarchy. Unknown or malformed payloads throw,
            // and the exception is only logged in the catch below.
            val message = Json.decodeFromString(WebSocketPayload.serializer(), text)

            when (message) {
                is AckMessage -> {
                    // remove returns a job only while the id is still pending. Duplicate or late
                    // acks therefore find nothing and log no ack analytics.
                    val failedJob = bypassWebsocketMessageTracker.pendingJobs.remove(message.messageId)
                    failedJob?.cancel()

                    if (failedJob != null) {
                        val trackerAnalyticsHelper = bypassWebsocketMessageTracker.analyticsHelper
                        when (message.success) {
                            true -> trackerAnalyticsHelper.logEvent(WebsocketAnalyticsEvent.AckSuccess)
                            false -> trackerAnalyticsHelper.logEvent(WebsocketAnalyticsEvent.AckFailed)
                        }
                    }

                    return
                }

                is BypassEvent -> {
                    when {
                        // Once the ICN event has been entered, further decisions from the server
                        // are ignored.
                        bypassState.value.siteState.didEnterICN == true -> return
                    }

                    bypassState.updateBypassState(
                        decisionReceived = message
                    )

                    analyticsHelper.sendDecisionReceived(
                        latitude = bypassState.value.siteState.currentSite.latitude,
                        longitude = bypassState.value.siteState.currentSite.longitude,
                        siteId = bypassState.value.siteState.currentSite.id,
                        event = bypassState.value.decisionState.currentDecision,
                    )

                    // currentDecision is read back after updateBypassState, so what is shown and
                    // echoed is the value that update derived, not necessarily the raw message.
                    val currentDecision = bypassState.value.decisionState.currentDecision
                    if (currentDecision != null) {
                        bypassState.updateBypassState(
                            decisionDisplayed = currentDecision
                        )
                        // Drive mode shows the decision and stores it as the last decision.
                        bypassState.value.decisionState.onDecision?.invoke(currentDecision)

                        // Echoes the decision as a journey message through the Queue strategy
                        // under TAG, which runs echoes one after another in a coroutine because
                        // sendJson suspends. The journey type is the id of the entry at position 2
                        // in JourneyType, and the decision is passed as both displayed and
                        // calculated.
                        jobScheduler.add(TAG, ScheduleStrategy.Queue, 0.seconds) {
                            sendJson(
                                delegateMessage = currentDecision.toString(),
                                journeyType = JourneyType.entries[2].id,
                                decision = currentDecision,
                                finalDecision = currentDecision
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A parse failure leaves connection and bypass state unchanged.
            Log.e(TAG, "Failed to parse JSON: $text", e)
        }
    }

    override fun onClosing(code: Int, reason: String) {
        Log.d(TAG, "WebSocket is closing. Code: $code, Reason: $reason")
        analyticsHelper.logEvent(WebsocketAnalyticsEvent.OnClosing)
        connectionState.update { it.copy(status = ConnectionState.CLOSING) }

        // A close this side did not start is answered by closing from this side with
        // selfInitiatedClosure false and dropping the socket reference.
        if (connectionState.value.selfInitiatedClosure == false) {
            disconnect(reason = "Web Socket Connection Closed From Client.", selfInitiatedClosure = false)
        }
    }

    override fun onClosed(code: Int, reason: String) {
        Log.d(TAG, "WebSocket closed. Code: $code, Reason: $reason")
        analyticsHelper.logEvent(WebsocketAnalyticsEvent.OnClosed)

        // CLOSING means onClosing has already run, and its disconnect if one was needed. Any other
        // status, such as a close with no closing phase, is handled as a self-initiated
        // disconnect.
        when (connectionState.value.status) {
            ConnectionState.CLOSING -> Unit
            else -> disconnect(
                reason = "Web Socket Connection No Longer Needed.",
                selfInitiatedClosure = true,
            )
        }

        // CLOSED is set last, so disconnect above still sees the status from before the close.
        connectionState.update { it.copy(status = ConnectionState.CLOSED) }
    }

    fun disconnect(
        reason: String,
        selfInitiatedClosure: Boolean,
    ) {
        // Recorded first so that onClosing, which the close below can trigger, can tell who
        // started the closure.
        connectionState.update { it.copy(selfInitiatedClosure = selfInitiatedClosure) }
        bypassWebsocketMessageTracker.cancelPendingMessages()
        // 1000 is the WebSocket normal-closure status code. With socket set to null, later sends
        // through socket?.send yield null and nothing is tracked.
        webSocketClient.socket?.close(1000, reason)
        webSocketClient.socket = null
        // No disconnection analytics while FAILED. For example, when retryConnection gives up
        // after its sixth attempt, the disconnect happens with status still FAILED and no
        // DisconnectionRequest is logged.
        when (connectionState.value.isFailed()) {
            true -> Unit
            else -> analyticsHelper.logEvent(
                WebsocketAnalyticsEvent.DisconnectionRequest,
                setOf(WebsocketAnalyticsProperty.WebSocketDisconnectionReason(reason))
            )
        }
    }

    fun onSatWimEventEnter(
        site: Site,
        sessionKey: String,
        vehicleId: String
    ) {
        when {
            // connect receives this delegate, so the new socket's callbacks come back to the
            // methods above.
            connectionState.value.isConnected() -> Unit
            else -> webSocketClient.connect(this)
        }
        // The entry message is not sent here. It is kept in bypass state as a pending callback,
        // with the flag set to true, and sent once the socket has settled.
        val pendingEnterAction = Pair<(suspend () -> Unit)?, Boolean>(
            BypassSatWimEnterLambda(this, sessionKey, site)::run,
            true
        )
        // vehicleId is stored as the device id used in every built event, and sessionKey as the
        // event time.
        bypassState.updateBypassState(
            deviceId = vehicleId,
            didJustEnterSatelliteWim = true,
            eventTime = sessionKey,
            onSatelliteWimEnterCallback = pendingEnterAction
        )
    }

    fun onSiteEnter(
        site: Site,
        location: Location,
        sessionKey: String,
        vehicleId: String,
        decisionHandler: BypassDecisionHandler,
        driveModeTask: DriveModeTask,
        callbacks: DriveModeCallbacks,
    ) {
        // Keyed by the site id string, so repeated enters for the same site fall under one
        // throttle while different sites are independent. The duration is the config value read at
        // call time.
        jobScheduler.add(
            site.id.toString(),
            ScheduleStrategy.Throttle(),
            throttleDuration.value
        ) {
            BypassSiteEnterLaunch(
                this@BypassWebSocketDelegate,
                site,
                location,
                sessionKey,
                vehicleId,
                decisionHandler,
                driveModeTask,
                callbacks
            ).run()
        }
    }

    /**
     * Hands a line to drive mode's debug log.
     */
    fun log(message: String) {
        // Does nothing when drive mode has not set onLog.
        bypassState.value.decisionState.onLog?.invoke(message)
    }

    suspend fun onSiteExit(sessionKey: String) {
        // The exit flag is set before anything is sent, so a second call for the same exit returns
        // at the first check. With no current site there is nothing to exit.
        when {
            bypassState.value.siteState.didEnterSiteExitEvent -> return
            bypassState.value.siteState.currentSite.id == -1 -> return
        }

        // Journey type 4 is reported when leaving the site
        analyticsHelper.sendJourneyTypeEvent(4)
        bypassState.updateBypassState(didEnterSiteExitEvent = true)
        // No device info or site is passed, so the exit event carries the current site id and no
        // OS or app version. If encoding yields null, nothing is sent but disconnect and reset
        // still run.
        val exitEventJson = buildEventJson(4, sessionKey, null, null)
        if (exitEventJson != null) {
            Log.w(TAG, "onSiteExit call back")
            sendJson(exitEventJson, 4)
        }

        bypassState.value.connectionState.onDisconnect?.invoke()

        // Reset runs after the exit message has been sent or stored, so resetWebSocket's flush can
        // still deliver it before the socket closes.
        resetWebSocket(reason = "Exited Site, no longer need connection.")
    }

    suspend fun sendJson(
        delegateMessage: String,
        journeyType: Int,
        decision: BypassEvent.BypassDecisionEvent? = null,
        finalDecision: BypassEvent.BypassDecisionEvent? = null,
        site: Site? = null,
    ) {
        sendMutex.withLock {
            // A given site's id is used only when that site has a satellite WIM. Otherwise the
            // current site's id is used, as for every call that passes no site.
            val siteId = site?.id?.takeIf { site.hasSatelliteWim }
                ?: bypassState.value.siteState.currentSite.id
            // The transaction id is the sum of site id and journey type. For example, site 120
            // with journey type 2 gives 122, and that id is both the storage key and the pending
            // id.
            val transactionId = siteId + journeyType

            Log.d(
                TAG,
                "webSocketStatus.value.getIsConnected(): ${connectionState.value.isConnected()} " +
                        "Journey Type: $journeyType - Transaction Id: $transactionId"
            )
            if (!connectionState.value.isConnected()) {
                Log.d(TAG, "Storing Message: $transactionId + $delegateMessage")
                // When not connected, the raw JSON is persisted and its id is appended to the
                // pending list that sendCurrentSiteMessages later walks.
                storeWebSocketDataUseCase(
                    WebSocketMessage(
                        id = transactionId,
                        data = delegateMessage
                    )
                )

                val payload = BypassMessagePayload.parseMessage(delegateMessage)
                analyticsHelper.sendMessageStored(payload)

                Log.d(TAG, "PAYLOAD: $payload")
                // apply appends to the list already held in state, and the same list is then
                // passed back to updateBypassState.
                val pendingMessageIds =
                    bypassState.value.connectionState.pendingMessageIds.apply {
                        add(transactionId)
                    }

                bypassState.updateBypassState(
                    hasStoredMessagesToSend = true,
                    pendingMessageIds = pendingMessageIds
                )
            } else {
                sendWebSocketMessage(delegateMessage)
                // Only journey type 2 sent live logs TrxRecorded with the displayed and calculated
                // decisions. Stored messages log MessageStored instead.
                if (journeyType == 2) {
                    analyticsHelper.logEvent(
                        CommonAnalyticsEvent.TrxRecorded,
                        setOf(
                            CommonDriveAnalyticsProperty.DisplayedDecisionProperty(decision),
                            CommonDriveAnalyticsProperty.CalculatedDecisionProperty(finalDecision)
                        ),
                        onCompleted = {}
                    )
                }
            }
        }
    }

    fun sendWebSocketMessage(delegateMessage: String) {
        // Returns while not connected, so callers that do not store messages themselves lose the
        // message.
        if (!connectionState.value.isConnected()) {
            return
        }

        val parsedMessage = BypassMessagePayload.parseMessage(delegateMessage)

        // Only messages accepted by the socket are tracked and reported
        if (webSocketClient.socket?.send(delegateMessage) == true) {
            val messageId = parsedMessage.messageId
            val isConnected = connectionState.value.isConnected()
            bypassWebsocketMessageTracker.trackPendingMessage(messageId, isConnected)

            analyticsHelper.logEvent(
                WebsocketAnalyticsEvent.MessageSent,
                setOf(
                    WebsocketAnalyticsProperty.WebSocketMessageEventTime(parsedMessage.eventTime),
                    CommonDriveAnalyticsProperty.SiteIdProperty(parsedMessage.siteId),
                    CommonAnalyticsProperty.DeviceIdProperty(parsedMessage.deviceId)
                )
            )
        }

        Log.d(TAG, "Sending Message: $delegateMessage")
        Log.d(TAG, "PAYLOAD: $parsedMessage")
    }

    fun buildEventJson(
        journeyType: Int,
        sessionKey: String,
        deviceInfo: DeviceInfo?,
        site: Site?,
    ): String? {
        // Takes the current decision's finalDecision only after ICN entry. Before that, or when no
        // decision exists, it falls back to 99.
        val decisionId = when {
            bypassState.value.siteState.didEnterICN -> {
                bypassState.value.decisionState.currentDecision?.finalDecision
            }

            else -> null
        } ?: 99

        // deviceInfo gives an OS string such as "Android <osVersion>" and an app version; without
        // it both stay null.
        val androidVersion = when (deviceInfo) {
            null -> null
            else -> "Android ${deviceInfo.osVersion}"
        }
        val appVersion = deviceInfo?.appVersion?.value

        val unknownSiteId = bypassState.value.siteState.currentSite.id
        // Only the ordinal 1 branch uses this site choice. The other branches always report the
        // current site.
        val siteIdToUse = when {
            (site?.hasSatelliteWim == true) -> site.id
            else -> unknownSiteId
        }

        return try {
            // journeyType is matched by id, while the branch is chosen by the match's ordinal. An
            // id with no match gives a null ordinal and falls to else, returning null.
            val matchedJourneyType = JourneyType.entries.firstOrNull { it.id == journeyType }

            // The event built depends on the declaration position of the matched journey type
            when (matchedJourneyType?.ordinal) {
                0, 3 -> {
                    val uuid = UUID.randomUUID()
                    Json.encodeToString(
                        BypassEvent.BypassEntryEvent.serializer(),
                        BypassEvent.BypassEntryEvent(
                            eventTypeId = journeyType,
                            deviceId = bypassState.value.deviceId,
                            siteId = bypassState.value.siteState.currentSite.id,
                            eventTime = sessionKey,
                            deviceOs = androidVersion,
                            appVersion = appVersion,
                            sessionId = analyticsHelper.getSessionDuration().toString(),
                            messageId = uuid
                        )
                    )
                }

                1 -> {
                    val uuid = UUID.randomUUID()
                    Json.encodeToString(
                        BypassEvent.BypassEntryEvent.serializer(),
                        BypassEvent.BypassEntryEvent(
                            eventTypeId = journeyType,
                            deviceId = bypassState.value.deviceId,
                            siteId = siteIdToUse,
                            eventTime = sessionKey,
                            deviceOs = androidVersion,
                            appVersion = appVersion,
                            sessionId = analyticsHelper.getSessionDuration().toString(),
                            messageId = uuid
                        )
                    )
                }

                // If a decision was displayed, its finalDecision is reported, or 99 when missing.
                // Otherwise the ICN-gated decisionId from above is reported.
                2 -> {
                    val sessionDurationMs = analyticsHelper.getSessionDuration().toString()
                    val reportedDecisionId = if (bypassState.value.decisionState.isDecisionDisplayed) {
                        bypassState.value.decisionState.displayedDecision?.finalDecision ?: 99
                    } else {
                        decisionId
                    }
                    val uuid = UUID.randomUUID()
                    Json.encodeToString(
                        BypassEvent.BypassICNEvent.serializer(),
                        BypassEvent.BypassICNEvent(
                            eventTypeId = journeyType,
                            deviceId = bypassState.value.deviceId,
                            siteId = bypassState.value.siteState.currentSite.id,
                            eventTime = sessionKey,
                            displayedDecision = reportedDecisionId,
                            sessionId = sessionDurationMs,
                            messageId = uuid
                        )
                    )
                }

                // The same rule for the reported decision as the ordinal 2 branch, encoded as an
                // exit event.
                4 -> {
                    val sessionDurationMs = analyticsHelper.getSessionDuration().toString()
                    val reportedDecisionId = if (bypassState.value.decisionState.isDecisionDisplayed) {
                        bypassState.value.decisionState.displayedDecision?.finalDecision ?: 99
                    } else {
                        decisionId
                    }
                    val uuid = UUID.randomUUID()
                    Json.encodeToString(
                        BypassEvent.BypassExitEvent.serializer(),
                        BypassEvent.BypassExitEvent(
                            eventTypeId = journeyType,
                            deviceId = bypassState.value.deviceId,
                            siteId = bypassState.value.siteState.currentSite.id,
                            eventTime = sessionKey,
                            displayedDecision = reportedDecisionId,
                            sessionId = sessionDurationMs,
                            messageId = uuid
                        )
                    )
                }

                else -> null
            }
        } catch (e: Exception) {
            // Encoding errors become null, and callers such as onSiteExit skip sending on null.
            Log.e(
                TAG,
                "Failed to encode event data to JSON for journey type $journeyType",
                e
            )
            null
        }
    }

    private fun resetWebSocket(reason: String) {
        // Nothing to reset when the state equals a freshly built default BypassState.
        when (bypassState.value) {
            BypassState() -> return
        }

        Log.w(TAG, "resetting web socket")

        // Order matters: stored messages are flushed while the socket may still be open, then the
        // socket is closed as self-initiated, then bypass state is cleared.
        scope.launch(dispatcher) {
            sendAllMessages()

            disconnect(reason = reason, selfInitiatedClosure = true)
            bypassState.update {
                it.copy(
                    siteState = BypassState().siteState,
                    decisionState = BypassState().decisionState,
                    connectionState = BypassState().connectionState
                )
            }
        }
    }

    /**
     * Sends each message from the full stored list and deletes it by id after the send attempt.
     */
    private suspend fun sendAllMessages() = getAllWebSocketDataUseCase()
        .collect { messages ->
            messages.forEach { message ->
                sendWebSocketMessage(message.data)
                removeWebSocketDataByIdUseCase(message.id)
            }
        }

    suspend fun retryConnection() {
        Log.d(TAG, "Attempting to retry connection.")

        // Returns unless FAILED, so a retry scheduled before a successful reconnect does nothing.
        connectionState.value.takeUnless { it.isFailed() }?.let {
            Log.d(TAG, "No connection failure detected, not retrying.")
            return
        }

        when {
            connectionState.value.isInternetAvailable -> Unit
            else -> {
                Log.d(TAG, "Internet is not currently available, will retry when back online.")
                return
            }
        }

        // The first retry uses attempt 1. After five failed attempts, the sixth call makes the
        // count 6, which is over the limit, so the socket is dropped without reconnecting. onOpen
        // sets the count back to 0.
        connectionState.update { it.copy(retryAttempt = it.retryAttempt + 1) }

        val retryAttempt = connectionState.value.retryAttempt
        when {
            retryAttempt > 5 -> {
                Log.d(TAG, "Max retry attempts reached, not retrying.")
                disconnect("CONNECTION FAILURE", false)
                return
            }
        }

        // The delay grows with the attempt number according to the injected exponential backoff
        // policy.
        val delayTime = retryPolicy.computeDefaultDelay(retryAttempt)
        delay(delayTime)

        // The state is checked again after the delay, because onOpen or another failure may have
        // changed it meanwhile.
        when {
            connectionState.value.isConnected() -> return
            !connectionState.value.isFailed() -> return
        }

        analyticsHelper.logEvent(
            WebsocketAnalyticsEvent.ReconnectionRequest,
            setOf(
                CommonDriveAnalyticsProperty.SiteIdProperty(
                    bypassState.value.siteState.currentSite.id
                ),
                WebsocketAnalyticsProperty.WebSocketReconnectionCount(connectionState.value.retryAttempt)
            )
        )

        // A new failure from this connect comes back through onFailure and continues the count.
        webSocketClient.connect(this)
    }

    suspend fun sendCurrentSiteMessages() {
        val isInternetAvailable = connectionState.value.isInternetAvailable
        when {
            // Flushing needs both internet and an open socket, since sendWebSocketMessage would
            // otherwise return without sending.
            isInternetAvailable && connectionState.value.isConnected() -> Unit
            else -> return
        }

        sendMutex.withLock {
            val pendingMessageIds = bypassState.value.connectionState.pendingMessageIds
            for (pendingMessageId in pendingMessageIds) {
                // Each pending id is looked up in storage. Ids with no stored message are skipped
                // but still cleared below.
                getWebSocketDataByIdUseCase(pendingMessageId).collect { message ->
                    if (message != null) {
                        sendWebSocketMessage(message.data)
                        removeWebSocketDataByIdUseCase(pendingMessageId)
                    }
                }
            }

            // The flag and pending list are cleared after every id has been processed, under the
            // same lock that sendJson holds while adding ids.
            bypassState.updateBypassState(
                hasStoredMessagesToSend = false,
                pendingMessageIds = ArrayList<Int>()
            )
        }
    }

    companion object {
        @VisibleForTesting
        internal const val TAG = "BypassWebSocketDelegate"

        internal val messageIdRange = 111000000..111999999
    }
}
