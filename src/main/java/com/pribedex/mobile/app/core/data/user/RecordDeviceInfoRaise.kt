/*
 * Sends the device registration call on the IO dispatcher, maps a failed call to a CommonError,
 * and raises it in the caller's Raise context, so a failure ends the caller's scope.
 */
package com.pribedex.mobile.app.core.data.user

import arrow.core.Either
import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.common.models.DeviceInfo
import kotlinx.coroutines.withContext

/**
 * Raise-aware variant that reuses an existing Raise context.
 */
internal suspend fun DefaultUserRepository.recordDeviceInfoRaise(
    raise: Raise<CommonError>,
    deviceInfo: DeviceInfo,
) {
    val result = withContext(ioDispatcher) { requestDeviceInfoRegistration(deviceInfo) }

    // The Right payload is dropped, and only a Left is translated, through fromCallError.
    val mapped: Either<CommonError, Unit> = when (result) {
        is Either.Right -> Either.Right(Unit)
        is Either.Left -> Either.Left(result.value.fromCallError())
    }

    // Binding a Left raises and does not return, while a Right yields Unit.
    with(raise) { mapped.bind() }
}
