package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.vehicle.local.datasource.DefaultVehicleLocalDataSource
import com.pribedex.mobile.app.core.domain.vehicle.VehicleRepository
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import java.util.UUID
import kotlinx.coroutines.withContext

internal class DefaultVehicleRepository(
  private val localDataSource: DefaultVehicleLocalDataSource,
) :
  Repository(),
  VehicleRepository {

  /**
   * Failures come back as Left, not as thrown exceptions.
   */
  override suspend fun unpinVehicle(
    vehicleVin: String, vehicleId: UUID
  ): Either<VehicleRepositoryError, Unit> = withContext(defaultDispatcher) {
    either {
      try {
        // A failure raised by bind() travels as a cancellation-type throwable, so nonFatalOrThrow
        // rethrows it and the data source's own error is kept, not wrapped.
        localDataSource.unpinVehicle(
          vin = vehicleVin, vehicleId = vehicleId
        ).bind()
      } catch (e: Throwable) {
        // Fatal throwables are rethrown; anything else becomes a common vehicle error
        e.nonFatalOrThrow()
        raise(VehicleRepositoryError.VehicleCommonError(e.fromThrowable()))
      }
    }
  }
}
