/*
 * Room row holding a single tag string as its own primary key.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DBEnrollmentOfferingTag(
    @PrimaryKey val tag: String,
)
