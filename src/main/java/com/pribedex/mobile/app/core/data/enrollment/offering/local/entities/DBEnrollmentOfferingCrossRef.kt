/*
 * Room row linking one tag to one offering. The tag is the primary key, so each tag holds a single
 * offering id.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity
data class DBEnrollmentOfferingCrossRef(
    @PrimaryKey val offeringTag: String,
    val offeringId: UUID,
) {
    // Hash and text form list the offering id first.
    override fun hashCode(): Int = offeringId.hashCode() * 31 + offeringTag.hashCode()

    override fun toString(): String = "DBEnrollmentOfferingCrossRef(offeringId=$offeringId, offeringTag=$offeringTag)"
}
