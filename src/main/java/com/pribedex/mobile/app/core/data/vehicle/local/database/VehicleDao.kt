/*
 * Stores vehicles, links them to users through cross-ref rows that carry pinned and selected
 * flags, and records search queries with the vehicles they returned. Read methods return Flows
 * that Room re-emits when the tables they read change. Each compound write runs in one
 * transaction. It writes vehicle and query rows first, then inserts cross refs with IGNORE. Only
 * rows that hit a conflict (a row id of -1) get the partial update, so columns outside the update
 * shape keep their stored values.
 */
package com.pribedex.mobile.app.core.data.vehicle.local.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehiclesAndUserData
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBQueryWithVehicles
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRef
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRefUpdate
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicle
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicleQuery
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicleQueryCrossRef
import com.pribedex.mobile.app.core.domain.user.models.UserId
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import java.util.UUID
import kotlinx.coroutines.flow.Flow

@Dao
interface VehicleDao {
    @Transaction
    @Query("SELECT Vehicles.* FROM Vehicles INNER JOIN UserVehicleCrossRefs ON Vehicles.id = UserVehicleCrossRefs.vehicleId WHERE UserVehicleCrossRefs.userId = :userId")
    fun observeUserVehicles(userId: UUID): Flow<List<DBVehicle>>

    /**
     * If several of the user's rows have isSelected = 1, Room emits only the first result row;
     * with none, it emits null.
     */
    @Transaction
    @Query("SELECT Vehicles.* FROM Vehicles JOIN UserVehicleCrossRefs ON Vehicles.id = UserVehicleCrossRefs.vehicleId WHERE UserVehicleCrossRefs.userId = :userId AND UserVehicleCrossRefs.isSelected = 1")
    fun observeSelectedVehicle(userId: UUID): Flow<DBVehicle?>

    /**
     * The returned row ids follow the order of crossRefs, and -1 marks a row skipped because it
     * conflicted. partialUpsertUserVehicleCrossRefs matches results to inputs by this index.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertUserVehicleCrossRefs(crossRefs: ArrayList<DBUserVehicleCrossRef>): List<Long>

    @Upsert
    suspend fun insertVehicle(value: DBVehicle)

    @Update(entity = DBUserVehicleCrossRef::class)
    suspend fun updateUserVehiclePinned(params: DBUserVehicleCrossRefUpdate.DBUserVehiclePinnedUpdate)

    @Query("DELETE FROM Vehicles")
    suspend fun deleteAllVehicles()

    @Update(entity = DBUserVehicleCrossRef::class)
    suspend fun updateSelectedUserVehicle(params: DBUserVehicleCrossRefUpdate.DBUserVehicleSelectedUpdate)

    @Query("DELETE FROM UserVehicleCrossRefs WHERE userId = :userId")
    suspend fun deleteUserVehicleCrossRefs(userId: UUID)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertUserVehicleCrossRef(ref: DBUserVehicleCrossRef): Long

    /**
     * Deletes a vehicle only when it has no user link and no query link. Cross refs whose flags
     * were merely cleared still keep their vehicle.
     */
    @Query("DELETE FROM Vehicles WHERE id NOT IN (SELECT vehicleId FROM UserVehicleCrossRefs) AND id NOT IN (SELECT vehicleId FROM VehicleQueryCrossRefs)")
    suspend fun deleteOrphanedVehicles()

    @Update(entity = DBUserVehicleCrossRef::class)
    suspend fun updateUserVehicleRelations(params: ArrayList<DBUserVehicleCrossRefUpdate.DBUserVehicleRelationUpdate>)

    /**
     * Clears the selection on every row of the user, pinned or not, and leaves the rows in place.
     */
    @Query("UPDATE UserVehicleCrossRefs SET isSelected = 0 WHERE userId = :userId")
    suspend fun deselectAllUserVehicles(userId: UUID)

    @Query("DELETE FROM UserVehicleCrossRefs WHERE vehicleId = :vehicleId AND userId = :userId")
    suspend fun deleteUserVehicle(vehicleId: String, userId: UUID)

    @Update(entity = DBUserVehicleCrossRef::class)
    suspend fun updateUserVehicleRelation(params: DBUserVehicleCrossRefUpdate.DBUserVehicleRelationUpdate)

    @Insert
    suspend fun insertVehicleQuery(vehicleQuery: DBVehicleQuery)

    /**
     * REPLACE overwrites a stored vehicle that has the same key with the new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVehicles(vehicles: List<DBVehicle>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQueryVehicleCrossRefs(refs: ArrayList<DBVehicleQueryCrossRef>)

    @Transaction
    suspend fun upsertQueriedVehicles(queryWithVehicles: DBQueryWithVehicles) {
        insertVehicleQuery(queryWithVehicles.query)

        insertVehicles(queryWithVehicles.vehicles)

        // Links each returned vehicle to the query's user. A vehicle already linked keeps its
        // pinned and selected flags, because only the relation-update shape is applied to existing
        // rows.
        val relationUpdates =
            queryWithVehicles.vehicles.map { vehicle ->
                DBUserVehicleCrossRefUpdate.DBUserVehicleRelationUpdate(
                    vehicleId = vehicle.id,
                    userId = UserId(queryWithVehicles.query.userId),
                )
            }
        partialUpsertUserVehicleCrossRefs(relationUpdates)

        val queryRefs =
            queryWithVehicles.vehicles.map { vehicle ->
                DBVehicleQueryCrossRef(
                    vehicleId = vehicle.id,
                    queryId = queryWithVehicles.query.id,
                )
            }
        insertQueryVehicleCrossRefs(ArrayList(queryRefs))
    }

    @Transaction
    suspend fun upsertUserVehicle(
        userId: UUID,
        vehicle: DBVehicle,
    ) {
        // @Upsert inserts the vehicle or updates the stored row with the same key, before the link
        // to the user is made.
        insertVehicle(vehicle)

        val relationUpdate =
            DBUserVehicleCrossRefUpdate.DBUserVehicleRelationUpdate(
                vehicleId = vehicle.id,
                userId = UserId(userId),
            )
        partialUpsertUserVehicleCrossRef(relationUpdate)
    }

    @Transaction
    suspend fun upsertUserVehicles(
        userId: UUID,
        vehicles: List<DBVehicle>,
    ) {
        insertVehicles(vehicles)

        val relationUpdates =
            vehicles.map { vehicle ->
                DBUserVehicleCrossRefUpdate.DBUserVehicleRelationUpdate(
                    vehicleId = vehicle.id,
                    userId = UserId(userId),
                )
            }
        partialUpsertUserVehicleCrossRefs(relationUpdates)
    }

    // Inserts the cross ref, falling back to a partial update when it already exists.
    @Transaction
    suspend fun partialUpsertUserVehicleCrossRef(params: DBUserVehicleCrossRefUpdate.DBUserVehiclePinnedUpdate) {
        val cross =
            DBUserVehicleCrossRef(
                vehicleId = params.vehicleId,
                userId = UserId(params.userId),
                isPinned = params.isPinned,
                isSelected = false,
            )

        // A result of -1 means the user already has this vehicle. In that case only the pinned
        // update is applied, so an existing isSelected value survives, while a new row starts
        // unselected.
        if (insertUserVehicleCrossRef(cross) == -1L) {
            updateUserVehiclePinned(params)
        }
    }

    @Transaction
    suspend fun partialUpsertUserVehicleCrossRef(params: DBUserVehicleCrossRefUpdate.DBUserVehicleRelationUpdate) {
        val cross =
            DBUserVehicleCrossRef(
                vehicleId = params.vehicleId,
                userId = params.userId,
                isPinned = false,
                isSelected = false,
            )

        // A new link starts unpinned and unselected. An existing link gets only the
        // relation-update columns.
        if (insertUserVehicleCrossRef(cross) == -1L) {
            updateUserVehicleRelation(params)
        }
    }

    @Transaction
    suspend fun partialUpsertUserVehicleCrossRef(params: DBUserVehicleCrossRefUpdate.DBUserVehicleSelectedUpdate) {
        // This runs before the insert or update, so the only row of this user that can end up
        // selected is the one written next.
        deselectAllUserVehicles(params.userId)

        val cross =
            DBUserVehicleCrossRef(
                vehicleId = params.vehicleId,
                userId = UserId(params.userId),
                isPinned = false,
                isSelected = true,
            )

        if (insertUserVehicleCrossRef(cross) == -1L) {
            updateSelectedUserVehicle(params)
        }
    }

    // Inserts all cross refs and updates only those that already existed.
    @Transaction
    suspend fun partialUpsertUserVehicleCrossRefs(updates: List<DBUserVehicleCrossRefUpdate.DBUserVehicleRelationUpdate>) {
        val crossRefs =
            updates.map { update ->
                DBUserVehicleCrossRef(
                    userId = update.userId,
                    vehicleId = update.vehicleId,
                    isPinned = false,
                    isSelected = false,
                )
            }

        // Example: for updates [A, B, C] with results [5, -1, 7], only B conflicted, so only B is
        // passed to updateUserVehicleRelations.
        val insertResults = insertUserVehicleCrossRefs(ArrayList(crossRefs))

        val conflictingUpdates =
            updates.filterIndexed { index, _ ->
                insertResults[index] == -1L
            }

        // The update is skipped when every row was newly inserted.
        if (conflictingUpdates.isNotEmpty()) {
            updateUserVehicleRelations(ArrayList(conflictingUpdates))
        }
    }

    /**
     * The user's links are kept with their flags cleared, so deleteOrphanedVehicles then removes
     * only vehicles linked to no user and no query.
     */
    @Transaction
    suspend fun associateToUserAndCleanUp(userId: UUID) {
        unlinkUserVehicles(userId)
        deleteOrphanedVehicles()
    }

    @Query("UPDATE UserVehicleCrossRefs SET isPinned = 0, isSelected = 0 WHERE userId = :userId")
    suspend fun unlinkUserVehicles(userId: UUID)

    /**
     * Cross refs are deleted first, then every vehicle. Query rows and query cross refs are not
     * touched.
     */
    @Transaction
    suspend fun clear() {
        deleteAllUserVehicleCrossRefs()
        deleteAllVehicles()
    }

    @Query("DELETE FROM UserVehicleCrossRefs")
    suspend fun deleteAllUserVehicleCrossRefs()

    /**
     * Removes query cross refs whose query no longer exists, so it is meant to run after
     * deleteUserVehicleQueries.
     */
    @Query("DELETE FROM vehicle_query_cross_ref WHERE vehicle_query_id NOT IN (SELECT id FROM vehicle_query)")
    suspend fun deleteStaleQueryCrossRefs()

    @Query("DELETE FROM vehicle_query WHERE (user_id = :userId)")
    suspend fun deleteUserVehicleQueries(userId: UUID)

    @Query("SELECT * FROM vehicles WHERE (id = :id)")
    fun observeVehicle(id: String): Flow<DBVehicle?>

    @Query("SELECT vehicles.* FROM vehicles INNER JOIN user_vehicle_cross_ref ON vehicle_id = id WHERE (user_id = :userId AND is_pinned = 1)")
    fun observePinnedUserVehicles(userId: UUID): Flow<List<DBVehicle>>

    /**
     * Substring match on the vehicle id, limited to the user's vehicles. An empty query matches
     * all of them, and a % or _ in the query acts as a LIKE wildcard.
     */
    @Query("SELECT vehicles.* FROM vehicles INNER JOIN user_vehicle_cross_ref ON vehicle_id = id WHERE (user_id = :userId AND id LIKE '%' || :query || '%')")
    fun searchUserVehicles(query: String, userId: UUID): Flow<List<DBVehicle>>

    /**
     * Emits null when the user has no selected vehicle.
     */
    @Query("SELECT vehicle_id FROM user_vehicle_cross_ref WHERE (user_id = :userId AND is_selected = 1)")
    fun getSelectedVehicleId(userId: UUID): Flow<VehicleId?>

    @Transaction
    @Query("SELECT * FROM vehicle_query WHERE (user_id = :userId AND `query` = :query)")
    fun observeQueryWithVehicles(query: String, userId: UUID): Flow<DBQueryWithVehicles?>

    @Transaction
    @Query("SELECT * FROM vehicle_query WHERE (user_id = :userId AND `query` = :query)")
    fun observeQueryWithUserVehicles(query: String, userId: UUID): Flow<DBQueryWithVehiclesAndUserData?>
}
