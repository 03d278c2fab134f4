/*
 * Converts vehicles between remote API shapes, Room entities and domain models. Remote lists and
 * single vehicles pass through toDBQueryWithVehicles or toDBVehicle into DB entities, and plain
 * API vehicles in both paths go through the private toDBVehicleFromApi. DB rows come back out
 * through toVehicle and toPaginatedList. Previously stored vehicles can be passed in, so that a
 * pre-cleared status the server reports as UNKNOWN keeps the stored value instead of overwriting
 * it.
 */
package com.pribedex.mobile.app.core.data.vehicle.mappers

import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBLicensePlate
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBPreClearedStatus
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehicles
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehiclesAndUserData
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBServiceType
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicleQuery
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIServiceTypes
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIVehicle
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemotePreClearedStatus
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemoteVehicle
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemoteVehicleList
import com.pribedex.mobile.app.core.domain.common.models.AccountNumber
import com.pribedex.mobile.app.core.domain.common.models.PaginatedList
import com.pribedex.mobile.app.core.domain.vehicle.models.AssociationStatus
import com.pribedex.mobile.app.core.domain.vehicle.models.LicensePlate
import com.pribedex.mobile.app.core.domain.vehicle.models.PreClearedStatus
import com.pribedex.mobile.app.core.domain.vehicle.models.ServiceType
import com.pribedex.mobile.app.core.domain.vehicle.models.TransponderNumber
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleNumber
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleWithUserData
import com.pribedex.mobile.app.core.domain.vehicle.models.Vin
import java.util.Date
import java.util.UUID

/**
 * Builds a query record plus its vehicles from a fetched list. A null id starts a new query with a
 * random UUID, while an existing id is kept. List items are always mapped with UNKNOWN status, so
 * matching against vehicles is what preserves a stored status.
 */
fun RemoteVehicleList.toDBQueryWithVehicles(
    id: UUID?,
    userId: UUID,
    query: String,
    vehicles: List<DBVehicle>?,
): DBQueryWithVehicles {
    // Destructures into the API payload and the fetch time; fetched stamps both the query and
    // every vehicle.
    val (api, fetched) = this
    val dbQuery = DBVehicleQuery(
        id = id ?: UUID.randomUUID(),
        userId = userId,
        query = query,
        total = api.totalCount.toLong(),
        lastModified = Iso8601Date(fetched),
    )
    val dbList = api.data.map {
        // Matches by VIN; a null vehicles list or no match gives existing = null.
        val existing = vehicles?.find { v -> v.id.value == it.id }
        it.toDBVehicleFromApi(existing, fetched, RemotePreClearedStatus.UNKNOWN)
    }
    return DBQueryWithVehicles(dbQuery, dbList)
}

private fun APIVehicle.toDBVehicleFromApi(
    existing: DBVehicle?,
    fetched: Date,
    newPreClearedStatus: RemotePreClearedStatus
): DBVehicle {
    // Only UNKNOWN from the server falls back to the stored status. For example, stored
    // PRE_CLEARED with remote UNKNOWN stays PRE_CLEARED, remote PENDING overwrites it, and with
    // nothing stored UNKNOWN stays UNKNOWN.
    val status = when (newPreClearedStatus) {
        RemotePreClearedStatus.PENDING -> DBPreClearedStatus.PENDING
        RemotePreClearedStatus.UNKNOWN -> existing?.preClearedStatus ?: DBPreClearedStatus.UNKNOWN
        RemotePreClearedStatus.PRE_CLEARED -> DBPreClearedStatus.PRE_CLEARED
    }
    // Null or blank becomes null; otherwise toLong parses the text and throws
    // NumberFormatException if it is not a valid long.
    val dbNumber = accountNumber.takeUnless { it.isNullOrBlank() }?.let { AccountNumber(it.toLong()) }
    val dbTransponder = transponderNumber.takeUnless { it.isNullOrBlank() }?.let {
        // Stored with a leading zero
        val dbNumber = "0$it"
        // The prefixed value, for example "012345" from "12345", is what validate checks and what
        // the entity receives.
        TransponderNumber.validate(dbNumber)
        dbNumber
    }
    return DBVehicle(
        id = Vin(id),
        preClearedStatus = status,
        accountNumber = dbNumber,
        transponderNumber = dbTransponder?.let(::TransponderNumber),
        vehicleNumber = VehicleNumber(vehicleNumber),
        licensePlate = DBLicensePlate(
            number = licensePlateNumber,
            region = licensePlateRegion,
        ),
        serviceType = when (serviceType) {
            // The enum is mapped case by case rather than by name, so a new APIServiceTypes value
            // will not compile here until it is mapped.
            APIServiceTypes.UNKNOWN -> DBServiceType.UNKNOWN
            APIServiceTypes.BYPASS -> DBServiceType.BYPASS
            APIServiceTypes.PREPASS_PLUS -> DBServiceType.PREPASS_PLUS
            APIServiceTypes.TOLLS -> DBServiceType.TOLLS
        },
        lastModified = Iso8601Date(fetched),
    )
}

/**
 * Maps a single remote vehicle stamped with its own fetched time. A TSP vehicle is always
 * PRE_CLEARED with no vehicle number and UNKNOWN service type, and existing is ignored. A plain
 * vehicle uses the shared API mapping, so existing can preserve its status.
 */
internal fun RemoteVehicle.toDBVehicle(
    existing: DBVehicle?,
): DBVehicle = when (this) {
    is RemoteVehicle.TspVehicle -> {
        // Unlike the list path, the account and transponder numbers are used as given, with no
        // blank check and no zero prefix.
        val number = AccountNumber(vehicle.accountNumber)
        TransponderNumber.validate(vehicle.transponderNumber)
        DBVehicle(
            id = Vin(vehicle.id),
            preClearedStatus = DBPreClearedStatus.PRE_CLEARED,
            accountNumber = number,
            transponderNumber = TransponderNumber(vehicle.transponderNumber),
            vehicleNumber = null,
            licensePlate = DBLicensePlate(
                number = vehicle.licensePlateNumber,
                region = vehicle.licensePlateRegion,
            ),
            serviceType = DBServiceType.UNKNOWN,
            lastModified = Iso8601Date(fetched),
        )
    }
    is RemoteVehicle.Vehicle -> vehicle.toDBVehicleFromApi(existing, fetched, this.preClearedStatus)

}

/**
 * A vehicle is Associated only when both account and transponder numbers are present. If either is
 * null it becomes Pending, and its pre-cleared status is dropped.
 */
internal fun DBVehicle.toVehicle(): Vehicle {
    // DB can have nulls but domain can't
    val service = when (serviceType) {
        DBServiceType.UNKNOWN -> ServiceType.UNKNOWN
        DBServiceType.BYPASS -> ServiceType.BYPASS
        DBServiceType.PREPASS_PLUS -> ServiceType.PREPASS_PLUS
        DBServiceType.TOLLS -> ServiceType.TOLLS
    }
    val association = if (accountNumber != null && transponderNumber != null) {
        val status = when (preClearedStatus) {
            DBPreClearedStatus.UNKNOWN -> PreClearedStatus.UNKNOWN
            DBPreClearedStatus.PENDING -> PreClearedStatus.PENDING
            DBPreClearedStatus.PRE_CLEARED -> PreClearedStatus.PRE_CLEARED
        }
        AssociationStatus.Associated(
            accountNumber = accountNumber.number,
            transponderNumber = transponderNumber.value,
            preClearedStatus = status,
        )
    } else {
        AssociationStatus.Pending
    }
    return Vehicle(
        id = id.value,
        associationStatus = association,
        vehicleNumber = vehicleNumber?.value,
        licensePlate = LicensePlate(licensePlate.number, licensePlate.region),
        serviceType = service,
    )
}

/**
 * Joins each stored vehicle with its user cross-ref by VIN; a missing ref means neither selected
 * nor pinned. A null receiver yields an empty list with the more-pages flag false.
 */
internal fun DBQueryWithVehiclesAndUserData?.toPaginatedList(): PaginatedList<VehicleWithUserData> {
    // DB can have nulls, domain can't
    val asList = this?.let {
        it.vehicles.map { v ->
            val ref = it.userData.find { ref -> ref.vehicleId == v.id }
            VehicleWithUserData(
                vehicle = v.toVehicle(),
                isSelected = ref?.isSelected ?: false,
                isPinned = ref?.isPinned ?: false,
            )
        }
    }.orEmpty()
    // Counts all loaded vehicles against query.total. For example, 8 loaded of total 20
    // gives true, and 20 of 20 gives false.
    val total = this?.let { it.vehicles.size < it.query.total } ?: false
    return PaginatedList(asList, total)
}
