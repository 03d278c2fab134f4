/*
 * Upserts a list of rows into one of three tables on a given connection, using the adapters of the
 * supplied DAO implementation. kind chooses the adapter: 0 for offerings, 1 for cross-ref rows,
 * and any other value for tags.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.local

import androidx.sqlite.SQLiteConnection

/**
 * [OfferingWriteAction.invoke]
 *
 * Write list to database.
 */
internal class OfferingWriteAction(
  private val impl: EnrollmentOfferingsDao_PrePassCacheDataBase_Impl,
  private val `items`: ArrayList<Any>,
  private val kind: Int
) : (SQLiteConnection) -> Unit {
  /**
   * The list is cast unchecked to the chosen entity type, so its elements must match kind. A
   * mismatch surfaces only when the adapter binds an element.
   */
  public override operator fun invoke(connection: SQLiteConnection): Unit {
    when (kind) {
      0 -> return impl.__upsertAdapterOfDBEnrollmentOffering.upsert(connection, items as ArrayList<com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOffering>)
      1 -> return impl.__upsertAdapterOfDBEnrollmentOfferingCrossRef.upsert(connection, items as ArrayList<com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingCrossRef>)
      else -> return impl.__upsertAdapterOfDBEnrollmentOfferingTag.upsert(connection, items as ArrayList<com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingTag>)
    }
  }
}
