package com.pribedex.mobile.app.core.data.enrollment.common.local

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection

/** Fills a relation map through the DAO; [kind] selects the relation. */
class EnrollmentRelationLoader(
  val dao: EnrollmentDao_Impl,
  val connection: SQLiteConnection,
  val kind: Int
) : (ArrayMap<*, *>) -> Unit {
  /**
   * Kind 0 loads your vehicles, 1 verifications, 2 fleet info, and any other value company
   * details, all on the connection given at construction.
   */
  override fun invoke(map: ArrayMap<*, *>) {
    when (kind) {
      0 -> {
        dao.loadYourVehicles(connection = connection, map = map)
      }
      1 -> {
        dao.loadVerifications(connection = connection, map = map)
      }
      2 -> {
        dao.loadFleetInfo(connection = connection, map = map)
      }
      else -> {
        dao.loadCompanyDetails(connection = connection, map = map)
      }
    }
  }
}
