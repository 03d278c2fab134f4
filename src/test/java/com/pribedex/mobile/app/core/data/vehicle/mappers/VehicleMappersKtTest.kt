/*
 * Covers three mappings: a fetched list to DBQueryWithVehicles merged with previously cached
 * vehicles, one fetched vehicle to DBVehicle, and a cached query with user cross refs to a
 * paginated domain list. The api and cached helpers build the remote and database vehicles; db
 * builds a query row through the same list mapper.
 */
package com.pribedex.mobile.app.core.data.vehicle.mappers

import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBLicensePlate
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBPreClearedStatus
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehiclesAndUserData
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBServiceType
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRef
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIServiceTypes
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIVehicle
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.APIVehicleList
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemotePreClearedStatus
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemoteVehicle
import com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos.RemoteVehicleList
import com.pribedex.mobile.app.core.domain.common.models.AccountNumber
import com.pribedex.mobile.app.core.domain.user.models.UserId
import com.pribedex.mobile.app.core.domain.vehicle.models.AssociationStatus
import com.pribedex.mobile.app.core.domain.vehicle.models.PreClearedStatus
import com.pribedex.mobile.app.core.domain.vehicle.models.TransponderNumber
import com.pribedex.mobile.app.core.domain.vehicle.models.Vin
import java.util.Date
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

// Select vehicle: the server's vehicle list is cached per query and shown as associated (account and transponder) or pending.
class VehicleMappersKtTest {

    /**
     * Every vehicle mapped from a fetch gets this time as lastModified.
     */
    private val fetched = Date(1_765_861_200_000)
    private val userId = UUID.randomUUID()

    /**
     * Plate, state and the T-9 id are fixed; VIN, account text, transponder text and service type
     * vary.
     */
    private fun api(vin: String, account: String?, transponder: String?, service: APIServiceTypes = APIServiceTypes.BYPASS) =
        APIVehicle(vin, account, transponder, "T-9", "ABC123", "TX", service)

    /**
     * Cached rows always have account 7, transponder "012", an old plate and an epoch
     * lastModified; only VIN and pre-clear status vary.
     */
    private fun cached(vin: String, status: DBPreClearedStatus) = DBVehicle(
        Vin(vin), status, AccountNumber(7), TransponderNumber("012"), null, DBLicensePlate("OLD", "OK"), DBServiceType.UNKNOWN, Iso8601Date(Date(0)),
    )

    @Test
    fun `a fetched list keeps cached pre-clear status, pads transponders and drops blank numbers`() {
        // VIN1 is complete; VIN2 has a blank account, no transponder and the TOLLS service. The
        // server total is 20.
        val list = RemoteVehicleList(APIVehicleList(20, listOf(api("VIN1", "123", "4567"), api("VIN2", " ", null, APIServiceTypes.TOLLS))), fetched)
        // Passes the user, the query text "T-" and a cache in which VIN1 is pre-cleared.
        val db = list.toDBQueryWithVehicles(null, userId, "T-", listOf(cached("VIN1", DBPreClearedStatus.PRE_CLEARED)))

        assertEquals(listOf(20L, "T-", userId), listOf(db.query.total, db.query.query, db.query.userId))
        val (first, second) = db.vehicles
        // The list carries no pre-clear status, so VIN1 keeps PRE_CLEARED from the cache.
        assertEquals(DBPreClearedStatus.PRE_CLEARED, first.preClearedStatus)
        assertEquals(AccountNumber(123), first.accountNumber)
        // The transponder is left-padded with zeros: "4567" becomes "04567".
        assertEquals(TransponderNumber("04567"), first.transponderNumber)
        // lastModified is the fetch time, not the cached epoch.
        assertEquals(Iso8601Date(fetched), first.lastModified)
        // The blank account " " becomes null, and VIN2, absent from the cache, gets UNKNOWN.
        assertEquals(listOf(null, null, DBPreClearedStatus.UNKNOWN, DBServiceType.TOLLS), listOf(second.accountNumber, second.transponderNumber, second.preClearedStatus, second.serviceType))
    }

    @Test
    fun `a single fetched vehicle takes the server's pre-clear status`() {
        val vehicle = RemoteVehicle.Vehicle(api("VIN1", "123", "4567"), fetched, RemotePreClearedStatus.PENDING)
            .toDBVehicle(cached("VIN1", DBPreClearedStatus.PRE_CLEARED))
        // The single fetch's PENDING status replaces the cached PRE_CLEARED.
        assertEquals(DBPreClearedStatus.PENDING, vehicle.preClearedStatus)
    }

    @Test
    fun `only vehicles with account and transponder are associated, and every loaded vehicle counts toward the total`() {
        val associated = cached("VIN1", DBPreClearedStatus.PRE_CLEARED)
        // The same vehicle without a transponder cannot be associated.
        val pending = associated.copy(id = Vin("VIN2"), transponderNumber = null)
        // Only VIN2 has a cross ref for the user, pinned and selected.
        val page = DBQueryWithVehiclesAndUserData(
            db(total = 2), listOf(associated, pending), listOf(DBUserVehicleCrossRef(UserId(userId), Vin("VIN2"), isPinned = true, isSelected = true)),
        ).toPaginatedList()

        val (first, second) = page.items
        // The associated vehicle exposes account 7, transponder "012" and its pre-clear status.
        assertEquals(AssociationStatus.Associated(7, "012", PreClearedStatus.PRE_CLEARED), first.vehicle.associationStatus)
        assertEquals(AssociationStatus.Pending, second.vehicle.associationStatus)
        // VIN1 has no cross ref, so it is not pinned.
        assertEquals(listOf(false, true), page.items.map { it.isPinned })
        // Total 2 with two vehicles loaded, so hasMore is false.
        assertEquals(false, page.hasMore)
        // A null query maps to a list with no items.
        assertNull((null as DBQueryWithVehiclesAndUserData?).toPaginatedList().items.firstOrNull())
    }

    /**
     * Builds a query row through the list mapper with no vehicles, so its total is the given
     * number.
     */
    private fun db(total: Long) = RemoteVehicleList(APIVehicleList(total.toInt(), emptyList()), fetched).toDBQueryWithVehicles(null, userId, "", null).query
}
