/*
 * Uploads one GPS trace event. The domain event is mapped to its remote DTO, serialized to JSON
 * with Moshi, gzip-compressed in memory and posted as a multipart file part. The build-and-send
 * block runs through importantCrud, which runs it on the application scope and returns either a
 * CommonError or a value. A thrown exception is converted with fromThrowable, and an error raised
 * inside the block is returned as it is. postGPSLocations then reduces that result to a
 * GpsTraceResult, logging every failure to analytics and separating a rejected trace from a
 * failure worth retrying.
 */
package com.pribedex.mobile.app.core.data.tolls

import arrow.core.Either
import arrow.core.raise.Raise
import arrow.core.raise.catch
import arrow.core.raise.either
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.tolls.local.TollsLocalDataSource
import com.pribedex.mobile.app.core.data.tolls.remote.TollsApiService
import com.pribedex.mobile.app.core.data.tolls.remote.dtos.RemoteGpsTraceEvent
import com.pribedex.mobile.app.core.data.tolls.remote.dtos.RemoteGpsTraceLocation
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsError
import com.pribedex.mobile.app.core.domain.tolls.TollsEventHubRepository
import com.pribedex.mobile.app.core.domain.tolls.models.GpsTraceEvent
import com.pribedex.mobile.app.core.domain.tolls.models.GpsTraceResult
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter
import java.util.zip.GZIPOutputStream
import kotlin.text.Charsets
import javax.inject.Inject
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.ApplicationScope

/**
 * Only the network call uses the IO dispatcher; the Default dispatcher and the application scope
 * are handed to the Repository base class.
 */
class DefaultTollsEventHubRepository @Inject constructor(
    private val apiService: TollsApiService,
    private val analyticsHelper: AnalyticsHelper,
    val localDataSource: TollsLocalDataSource,
    private val moshi: Moshi,
    @Dispatcher(PrePassDispatchers.IO) private val dispatcher: CoroutineDispatcher,
    @Dispatcher(PrePassDispatchers.Default) defaultDispatcher: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope
) : TollsEventHubRepository, Repository(defaultDispatcher, appScope) {
    suspend fun postGPSLocations(
        event: GpsTraceEvent
    ): GpsTraceResult {
        // Inside this block, a failed bind or a thrown exception ends the block and becomes an
        // Either.Left, so postGPSLocations does not let the error escape.
        val result = importantCrud {
            val jsonAdapter = moshi.adapter(RemoteGpsTraceEvent::class.java)
            // Arguments are positional, so their order must match the RemoteGpsTraceEvent and
            // RemoteGpsTraceLocation constructors. An empty location list still produces an event.
            val remoteEvent = RemoteGpsTraceEvent(
                event.postedTime,
                event.deviceNumber,
                event.gpsLocations.map { location ->
                    RemoteGpsTraceLocation(
                        location.id,
                        location.latitude,
                        location.longitude,
                        location.timestamp,
                        location.timezone,
                        location.speed,
                        location.direction,
                        location.locationAccuracy,
                        location.deviceId
                    )
                }
            )
            val json = jsonAdapter.toJson(remoteEvent)

            val byteArrayOutputStream = ByteArrayOutputStream()
            // Text flows through the buffer to the UTF-8 encoder, then to gzip, and ends in the
            // in-memory byte array.
            val writer =
                BufferedWriter(
                    OutputStreamWriter(
                        GZIPOutputStream(byteArrayOutputStream),
                        Charsets.UTF_8
                    ), BUFFER_SIZE
                )

            // Closing the writer flushes the buffer and writes the gzip trailer. The byte array
            // must be read after this, or the archive would be truncated.
            writer.use {
                it.write(json)
            }

            val compressedGzipFile: ByteArray = byteArrayOutputStream.toByteArray()

            val requestFile = compressedGzipFile.toRequestBody("application/gzip".toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("file", "gpsTraceEvent.json.gz", requestFile)

            // Only the network call switches to the IO dispatcher. Its Left is mapped with
            // fromCallError, and bind raises it out of the block.
            withContext(dispatcher) {
                apiService.postGpsLocations(body)
            }.mapLeft { error ->
                fromCallError(error)
            }.bind()
        }

        return when (result) {
            is Either.Right -> GpsTraceResult.Success
            is Either.Left -> {
                val error = result.value
                // A 400 response means the trace itself was rejected, so retrying would not help
                val isDataQuality = (error as? CommonError.HttpError)?.code == 400
                // For example, an HttpError with code 400 is wrapped in DataQuality with the
                // device number and location count. A 500 or a non-HTTP error is logged unchanged.
                val exception: Exception = if (isDataQuality) {
                    TollsError.DataQuality(
                        deviceId = event.deviceNumber,
                        totalLocations = event.gpsLocations.size,
                        cause = error
                    )
                } else {
                    error
                }
                analyticsHelper.logError(
                    error = CommonAnalyticsError.TollsEventHubRepositoryError,
                    throwable = exception
                )
                // Only a 400 gives DataQuality. Every other Left, including serialization and
                // network errors, gives Retry.
                if (isDataQuality) {
                    GpsTraceResult.Failure.DataQuality
                } else {
                    GpsTraceResult.Failure.Retry
                }
            }
        }
    }

    // Runs in the application scope so the upload is not cancelled together with the caller.
    private suspend fun <T> importantCrud(block: suspend Raise<CommonError>.() -> T): Either<CommonError, T> =
        appScope.async(scheduler) { either { catch({ block() }) { raise(it.fromThrowable()) } } }.await()

    companion object {
        // Character size of the BufferedWriter buffer; it does not limit the upload size.
        private const val BUFFER_SIZE = 8192
    }
}
