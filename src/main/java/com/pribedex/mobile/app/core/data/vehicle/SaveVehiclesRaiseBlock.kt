/*
 * Converts each domain vehicle into a database entity and saves the whole list for one user
 * through the local data source. Any failure that call returns is raised. The block runs inside
 * SaveVehiclesCrudScope, which supplies the Raise receiver and catches thrown exceptions.
 */
package com.pribedex.mobile.app.core.data.vehicle

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBLicensePlate
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBPreClearedStatus
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBServiceType
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.PreClearedStatus
import com.pribedex.mobile.app.core.domain.vehicle.models.ServiceType
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.TransponderNumber
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleNumber
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleRepositoryError
import com.pribedex.mobile.app.core.domain.vehicle.models.Vin
import java.util.ArrayList
import java.util.Date
import java.util.UUID

internal class SaveVehiclesRaiseBlock internal constructor(
    private val repository: DefaultVehicleRepository,
    private val uuid: UUID,
    private val vehicles: ArrayList<Vehicle>
) {
    /**
     * Each entity's lastModified is the current time when that vehicle is mapped, not a value
     * taken from the domain vehicle. Null transponder or vehicle numbers stay null and are not
     * wrapped.
     */
    suspend operator fun invoke(raise: Raise<VehicleRepositoryError>) {
        with(raise) {
            // The whole list is mapped before saveVehicles is called, so an empty list is saved as
            // an empty list. On a Left, bind raises its VehicleRepositoryError and nothing after
            // it runs.
            repository.localDataSource.saveVehicles(
                user = uuid,
                vehicles = vehicles.map { vehicle ->
                    DBVehicle(
                        id = Vin(vehicle.id),
                        preClearedStatus = when (vehicle.preClearedStatus) {
                            // This when is an expression with no else branch, so a new
                            // PreClearedStatus constant stops compilation until it is given a
                            // database counterpart here.
                            PreClearedStatus.UNKNOWN -> DBPreClearedStatus.UNKNOWN
                            PreClearedStatus.PENDING -> DBPreClearedStatus.PENDING
                            PreClearedStatus.PRE_CLEARED -> DBPreClearedStatus.PRE_CLEARED
                        },
                        accountNumber = vehicle.accountNumber,
                        transponderNumber = vehicle.transponderNumber?.let(::TransponderNumber),
                        vehicleNumber = vehicle.vehicleNumber?.let(::VehicleNumber),
                        licensePlate = DBLicensePlate(
                            number = vehicle.licensePlate.number,
                            region = vehicle.licensePlate.region
                        ),
                        serviceType = when (vehicle.serviceType) {
                            // As with the status above, a new ServiceType constant needs its own
                            // branch here before the code compiles.
                            ServiceType.UNKNOWN -> DBServiceType.UNKNOWN
                            ServiceType.BYPASS -> DBServiceType.BYPASS
                            ServiceType.PREPASS_PLUS -> DBServiceType.PREPASS_PLUS
                            ServiceType.TOLLS -> DBServiceType.TOLLS
                        },
                        lastModified = Iso8601Date(Date())
                    )
                }
            ).bind()
        }
    }
}
