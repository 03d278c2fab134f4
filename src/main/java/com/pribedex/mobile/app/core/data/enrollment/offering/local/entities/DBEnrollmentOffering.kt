/*
 * Room table row for one offering, keyed by UUID, with its price kept as BigMoney.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID
import org.joda.money.BigMoney

@Entity
data class DBEnrollmentOffering(
    @PrimaryKey val id: UUID,
    val name: String,
    val price: BigMoney,
    val description: String,
)
