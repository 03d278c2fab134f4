/*
 * Reports network reachability as a shared Flow<Boolean> that draws on two sources: call outcomes
 * pushed through setConnected, and an HTTP probe used while no outcome is known. Each new state
 * value restarts the inner channelFlow through flatMapLatest. A known value is emitted directly; a
 * null state makes the probe decide, and the probe then repeats every second until it succeeds.
 * Equal consecutive results are dropped and slow collectors get only the latest. One upstream is
 * shared in the application scope, replaying the last value, and that replay expires 1 ms after
 * the last collector leaves.
 */
package com.pribedex.mobile.app.core.data.util.network.monitor.connectivity

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Singleton
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.ApplicationScope

/**
 * Implementation of connectivity flow ([Flow]<[Boolean]>) by tracking app network calls states
 */
@Singleton
class NetworkCallConnectivityMonitor @Inject constructor(
    @Dispatcher(PrePassDispatchers.IO) private val dispatcher: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope,
) : NetworkCallTracker, NetworkConnectivityMonitor {

    /**
     * Null means no call outcome is known yet; any Boolean from setConnected skips the probe.
     */
    private val stateFlow: MutableStateFlow<Boolean?> = MutableStateFlow(value = null)

    // A known state from the tracker is emitted first; otherwise the probe endpoint
    // (expected to answer HTTP 204) is polled every second until it reports a connection.
    @OptIn(ExperimentalCoroutinesApi::class)
    override val connectivityFlow: Flow<Boolean> = stateFlow.flatMapLatest { initialConnected ->
        channelFlow {

            // HttpURLConnection blocks, so the probe runs on the IO dispatcher rather than the
            // collector's context.
            var isConnected = initialConnected ?: withContext(dispatcher) {
                var connection: HttpURLConnection? = null
                try {
                    // The app.probe.url system property overrides the default probe address.
                    connection = URL(System.getProperty("app.probe.url", "https://connectivitycheck.gstatic.com/generate_204")).openConnection()
                            as HttpURLConnection
                    connection
                        .apply {
                            // 1.5 s becomes 1500 ms, used for both the connect and read timeouts,
                            // so one attempt can take about 3 s before failing.
                            val millisecondsDurationValue = 1.5.seconds.inWholeMilliseconds.toInt()
                            connectTimeout = millisecondsDurationValue
                            readTimeout = millisecondsDurationValue
                            requestMethod = "GET"
                            useCaches = false
                            // Only HTTP 204 counts as connected; any other status, including 200
                            // or a redirect, gives false.
                            connect()
                        }
                        .responseCode == HttpURLConnection.HTTP_NO_CONTENT
                } catch (ioe: IOException) {
                    // Timeouts and unreachable hosts surface as IOException and become false
                    // instead of failing the flow.
                    false
                } finally {
                    // Connection stays null if URL parsing or openConnection threw, hence the safe
                    // call.
                    connection?.disconnect()
                }
            }
            trySendBlocking(isConnected)

            // Polling stops at the first success. For example, two failed probes followed by a
            // success emit false, false, true, which distinctUntilChanged reduces to false, true.
            while (!isConnected && currentCoroutineContext().isActive) {
                delay(1.seconds)

                isConnected = withContext(dispatcher) {
                    var connection: HttpURLConnection? = null
                    try {
                        connection = URL(System.getProperty("app.probe.url", "https://connectivitycheck.gstatic.com/generate_204")).openConnection()
                                as HttpURLConnection
                        connection
                            .apply {
                                val millisecondsDurationValue = 1.5.seconds.inWholeMilliseconds.toInt()
                                connectTimeout = millisecondsDurationValue
                                readTimeout = millisecondsDurationValue
                                requestMethod = "GET"
                                useCaches = false
                                connect()
                            }
                            .responseCode == HttpURLConnection.HTTP_NO_CONTENT
                    } catch (ioe: IOException) {
                        false
                    } finally {
                        connection?.disconnect()
                    }
                }
                trySendBlocking(isConnected)
            }

            // Keeps the channel open after polling ends, so the last value holds; once the inner
            // flow closes, the state is cleared back to null.
            awaitClose { stateFlow.update { null } }
        }
    }
        .distinctUntilChanged()
        .buffer(Channel.CONFLATED)
        .shareIn(
            appScope,
            SharingStarted.WhileSubscribed(replayExpirationMillis = 1),
            replay = 1,
        )

    /**
     * Retries compareAndSet until no other thread has changed the value between the read and the
     * write. Setting an unchanged value emits nothing, because StateFlow drops equal values.
     */
    override fun setConnected(connected: Boolean) {
        while (true) {
            val connectivity = stateFlow.value
            val updated = stateFlow.compareAndSet(connectivity, connected)
            if (updated) break
        }
    }
}
