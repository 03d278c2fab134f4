/*
 * Checks whether a VIN is already enrolled and returns the outcome as an Either. It runs inside
 * importantVehicleCrud, so exceptions thrown here also come back as a Left instead of propagating.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.remote.RemoteDataSourceUtils
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicleError
import kotlinx.coroutines.withContext

internal suspend fun checkIfVinAlreadyInUse(repository: DefaultEnrollmentRepository, vin: String): Either<EnrollmentVehicleError, Unit> = repository.importantVehicleCrud {
	RemoteDataSourceUtils.awaitHasInternet(repository.networkMonitor)

	// This switch to repository.dispatcher is nested inside the ioDispatcher context that
	// importantVehicleCrud has already entered.
	val it = withContext(repository.dispatcher) {
		repository.remoteDataSource.getInternalVehicleByVin(vin)
	}
	val statusCode = it.code()
	val statusDescription = it.message()
	val reason = it.body()

	// 200 means the VIN is already registered, 204 means it is free
	val result = if (it.isSuccessful) {
		when(statusCode) {
			200 -> Either.Left(EnrollmentVehicleError.EnrollmentVehicleAlreadyTakenError(CommonError.HttpError(code = statusCode, message = statusDescription, body = reason.toString())))
			204 -> Either.Right(Unit)
			else -> Either.Left(EnrollmentVehicleError.EnrollmentVehicleUnknownError(CommonError.UnknownError()))
		}
	} else {
		Either.Left(EnrollmentVehicleError.EnrollmentVehicleCommonError(CommonError.HttpError(code = statusCode, message = statusDescription, body = reason.toString())))
	}

	// A Left raises out of the block, and importantVehicleCrud's either returns it as the Left
	// result; a 204 leaves Right(Unit).
	result.bind()
}
