/*
 * Fetches the current time from an NTP server over UDP and turns the server's transmit timestamp
 * into a LocalDateTime. getNtpTime reads the connectivity state once and passes it to the
 * retrieval routine. That routine sends a 48-byte client request and retries I/O failures after a
 * one-second pause. When it gives up, it logs a throttled analytics error once. One byte array
 * serves as both request and reply, so if no reply arrives the timestamp bytes stay zero and the
 * result is 1900-01-01T00:00.
 */
package com.pribedex.mobile.app.core.data.ntp

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.util.network.InetAddressWrapper
import com.pribedex.mobile.app.core.data.util.network.monitor.connectivity.NetworkConnectivityMonitor
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsError
import com.pribedex.mobile.app.core.domain.ntp.NtpRepository
import com.pribedex.mobile.app.libs.utility.scheduler.ScheduleStrategy
import java.io.IOException
import java.io.InterruptedIOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.PortUnreachableException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class DefaultNtpRepository @Inject constructor(
    private val addressWrapper: InetAddressWrapper,
    private val networkMonitor: NetworkConnectivityMonitor,
    private val analyticsHelper: AnalyticsHelper,
    @Dispatcher(PrePassDispatchers.IO) private val dispatcher: CoroutineDispatcher,
) : NtpRepository {

    /**
     * Only the first emitted connectivity value is used; false skips the network entirely and
     * yields the 1900 start.
     */
    suspend fun getNtpTime(): LocalDateTime = withContext(dispatcher) {
        val useNetwork = networkMonitor.connectivityFlow.first()
        performNtpTimeRetrieval(useNetwork)
    }

    private suspend fun performNtpTimeRetrieval(useNetwork: Boolean): LocalDateTime {
        val buffer = ByteArray(NTP_PACKET_SIZE)
        // 0x23 sets leap indicator 0, version 4 and mode 3 (client); every other byte stays zero.
        buffer[0] = 0x23

        if (useNetwork) {
            var done = false
            var socket: DatagramSocket? = null
            var packet: DatagramPacket? = null
            var retryCount = 0
            // socket and packet keep their values across passes, so once an attempt has created
            // them, later failures can be retried.
            while (!done) {
                try {
                    // Only the first resolved address is used.
                    val address = addressWrapper.getAllByName(NTP_SERVER)[0]
                    socket = withContext(dispatcher) { DatagramSocket() }
                    socket.soTimeout = 10000
                    socket.connect(address, NTP_PORT)
                    packet = ByteBuffer.wrap(buffer).let { sendBuffer ->
                        DatagramPacket(sendBuffer.array(), sendBuffer.limit(), address, NTP_PORT)
                    }

                    withContext(dispatcher) { socket.send(packet) }
                    // The reply is received into the same buffer the request was sent from,
                    // overwriting it.
                    packet.data = buffer
                    withContext(dispatcher) {
                        socket.receive(packet)
                        done = true
                    }
                } catch (e: Exception) {
                    // Retries continue only while fewer than five have been made, so there are at
                    // most six attempts. A failure before socket and packet exist, such as a
                    // failed first lookup, ends the loop at once. Every listed type is an
                    // IOException, so any IOException qualifies.
                    if (retryCount < MAX_RETRY_COUNT && socket != null && packet != null) {
                        when (e) {
                            is UnknownHostException,
                            is SocketTimeoutException,
                            is PortUnreachableException,
                            is InterruptedIOException,
                            is IOException,
                                -> {
                                socket?.close()
                                delay(1000)
                                retryCount += 1
                                continue
                            }

                            else -> {
                                /*
                                    DO NOT RETRY ON OTHER ERRORS
                                 */
                            }
                        }
                    }
                    // On giving up, the error is logged once.
                    analyticsHelper.logError(
                        error = CommonAnalyticsError.NtpRepositoryError,
                        throwable = e.fromThrowable(),
                        strategy = ScheduleStrategy.Throttle(),
                    )
                    done = true
                }
                // Closes the socket after either success or giving up.
                if (done) {
                    socket?.close()
                }
            }
        }

        // Bytes 40–47 hold the transmit timestamp. They are read little-endian and then
        // byte-swapped, which gives the big-endian network value.
        val seconds =
            ByteBuffer.wrap(buffer, 40, 4).order(ByteOrder.LITTLE_ENDIAN).int.unsignedInt()
        val fraction =
            ByteBuffer.wrap(buffer, 44, 4).order(ByteOrder.LITTLE_ENDIAN).int.unsignedInt()
        // Example: a little-endian read of 0x11223344 becomes 0x44332211.
        val secondsValue = swapBytes(seconds).toUInt()
        val fractionValue = swapBytes(fraction).toUInt()
        // Transmit timestamp: whole seconds plus a 32-bit binary fraction, in milliseconds since 1900
        val timeInMillis =
            (fractionValue.toULong() * 1000uL / 0x100000000uL + secondsValue.toULong() * 1000uL).toLong()
        // Example: fraction 0x80000000 gives 2^31·1000/2^32 = 500 ms, and seconds 3 gives 3000 ms,
        // so the result is 3500 ms after 1900-01-01T00:00.
        return LocalDateTime.of(1900, 1, 1, 0, 0, 0)
            .plus(timeInMillis, ChronoUnit.MILLIS)
    }

    /**
     * Masks off sign extension, so -1 becomes 4294967295.
     */
    private fun Int.unsignedInt() = this.toLong() and 0xFFFFFFFFL

    // Reverses the byte order of the lower 32 bits
    private fun swapBytes(value: Long): Int =
        (((value and 0xFFL) shl 24) +
                ((value and 0xFF00L) shl 8) +
                ((value and 0xFF0000L) ushr 8) +
                ((value and 0xFF000000L) ushr 24)).toInt()

    companion object {
        // The host can be overridden with the app.ntp.host property and the port with
        // app.ntp.port; both are read once, when the companion object is initialized.
        private val NTP_SERVER = System.getProperty("app.ntp.host", "pool.ntp.org")
        private val NTP_PORT = Integer.getInteger("app.ntp.port", 123)
        private const val NTP_PACKET_SIZE = 48
        private const val MAX_RETRY_COUNT = 5
    }
}
