/*
 * Room DAO for the enrollment offerings cache. Offerings and tags live in separate tables linked
 * by a cross-reference table, and the observe queries return Flows of offerings joined with their
 * tags. The two composite methods wrap several deletes and inserts in one transaction, so readers
 * never see a half-written state.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOffering
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingCrossRef
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingTag
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingWithTags
import kotlinx.coroutines.flow.Flow
import java.util.UUID

@Dao
interface EnrollmentOfferingsDao {

    //region Enrollment Offerings
    @Transaction
    @Query("SELECT * FROM enrollment_offerings")
    fun observeAllOfferingsWithTags(): Flow<List<DBEnrollmentOfferingWithTags>>

    /**
     * Emits null while no offering with this id is stored.
     */
    @Transaction
    @Query("SELECT * FROM enrollment_offerings WHERE id = :id")
    fun observeOfferingWithTags(id: UUID): Flow<DBEnrollmentOfferingWithTags?>

    /**
     * Conflicting rows are replaced rather than rejected, so re-inserting an offering overwrites
     * it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOfferings(offerings: ArrayList<DBEnrollmentOffering>)

    @Query("DELETE FROM enrollment_offerings")
    suspend fun deleteAllOfferings()
    //endregion Enrollment Offerings

    //region Enrollment Offering Tags
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTags(tags: ArrayList<DBEnrollmentOfferingTag>)

    @Query("DELETE FROM enrollment_offerings_tags where tag IN (:ids)")
    suspend fun deleteTagsByIds(ids: ArrayList<String>)

    @Query("DELETE FROM enrollment_offerings_tags")
    suspend fun deleteAllTags()
    //endregion Enrollment Offering Tags

    //region Enrollment Offering Cross Ref
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCrossRefs(refs: ArrayList<DBEnrollmentOfferingCrossRef>)

    @Query("DELETE FROM enrollment_offerings_tags_cross_ref where offeringId IN (:ids)")
    suspend fun deleteCrossRefsByOfferingIds(ids: ArrayList<UUID>)
    //endregion Enrollment Offering Cross Ref

    @Transaction
    suspend fun deleteAllOfferingsAndTags() {
        // Both deletes run in one transaction, so offerings and tags are cleared together or not
        // at all.
        deleteAllOfferings()
        deleteAllTags()
    }

    @Transaction
    suspend fun replaceOfferingsWithTags(dbEnrollmentOffering: List<DBEnrollmentOfferingWithTags>) {
        // Only the old links of the incoming offerings are removed, so tags dropped from an
        // offering do not stay attached to it.
        deleteCrossRefsByOfferingIds(ArrayList(dbEnrollmentOffering.map { it.offering.id }))
        // Tags are deleted by their tag value, the same value each cross-reference row stores.
        deleteTagsByIds(ArrayList(dbEnrollmentOffering.flatMap { it.tags }.map { it.tag }))
        insertOfferings(ArrayList(dbEnrollmentOffering.map { it.offering }))
        insertTags(ArrayList(dbEnrollmentOffering.flatMap { it.tags }))
        // Offering A with tags x and y yields two link rows, (x, A) and (y, A).
        insertCrossRefs(ArrayList(dbEnrollmentOffering.flatMap { offeringWithTags ->
            offeringWithTags.tags.map {
                DBEnrollmentOfferingCrossRef(it.tag, offeringWithTags.offering.id)
            }
        }))
    }
}
