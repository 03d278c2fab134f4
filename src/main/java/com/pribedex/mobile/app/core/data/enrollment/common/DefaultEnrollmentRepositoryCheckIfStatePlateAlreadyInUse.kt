/*
 * Checks whether a state and plate pair is already enrolled. It raises an EnrollmentVehicleError
 * into the caller's Raise context when the pair is taken or the lookup fails, and returns normally
 * when the server reports it free.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.common.remote.RemoteDataSourceUtils
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicleError
import kotlinx.coroutines.withContext

internal suspend fun Raise<EnrollmentVehicleError>.checkIfStatePlateAlreadyInUse(repository: DefaultEnrollmentRepository, state: String, plate: String) {
	RemoteDataSourceUtils.awaitHasInternet(repository.networkMonitor)

	val it = withContext(repository.dispatcher) {
		// The lookup key joins state and plate with a hyphen, so state "TX" and plate "7ABC123"
		// query "TX-7ABC123".
		repository.remoteDataSource.getInternalVehicleByPlate(state + "-" + plate)
	}
	val statusCode = it.code()
	val statusDescription = it.message()
	val reason = it.body()

	// 200 means the plate is already registered, 204 means it is free
	val result = if (it.isSuccessful) {
		// isSuccessful is true for every 2xx code, so a 201 lands in the else branch as an unknown
		// error.
		when(statusCode) {
			200 -> Either.Left(EnrollmentVehicleError.EnrollmentVehicleAlreadyTakenError(CommonError.HttpError(code = statusCode, message = statusDescription, body = reason.toString())))
			204 -> Either.Right(Unit)
			else -> Either.Left(EnrollmentVehicleError.EnrollmentVehicleUnknownError(CommonError.UnknownError()))
		}
	} else {
		Either.Left(EnrollmentVehicleError.EnrollmentVehicleCommonError(CommonError.HttpError(code = statusCode, message = statusDescription, body = reason.toString())))
	}

	result.bind()
}
