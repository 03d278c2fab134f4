/*
 * Wraps one of four relation loaders on `EnrollmentDao_Impl` as a function of an `ArrayMap`, so
 * the DAO can pass it where a single map callback is expected. The callback uses the stored
 * connection. `kind` 0 loads your-vehicle lists, 1 loads verifications, 2 loads fleet information,
 * and any other value loads company details. Generic types are erased, so each cast checks only
 * that the object is an `ArrayMap`; a map with the wrong key or value types fails later, when the
 * DAO touches its entries.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentCompanyDetails
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentFleetInformation
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentYourVehicle
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerification

/** Fills a relation map through the DAO; [kind] selects the relation. */
@Suppress("UNCHECKED_CAST")
class EnrollmentRelationLoader(
  val dao: EnrollmentDao_Impl,
  val connection: SQLiteConnection,
  val kind: Int
) : (ArrayMap<*, *>) -> Unit {
  override fun invoke(map: ArrayMap<*, *>) {
    when (kind) {
      0 -> {
        // Here each key maps to a list, so one enrollment can collect several vehicles; the other
        // three branches map each key to a single, possibly null, entity.
        dao.loadYourVehicles(connection, map as ArrayMap<String, ArrayList<DBEnrollmentYourVehicle>>)
      }
      1 -> {
        dao.loadVerifications(connection, map as ArrayMap<String, DBEnrollmentVerification?>)
      }
      2 -> {
        dao.loadFleetInfo(connection, map as ArrayMap<String, DBEnrollmentFleetInformation?>)
      }
      else -> {
        dao.loadCompanyDetails(connection, map as ArrayMap<String, DBEnrollmentCompanyDetails?>)
      }
    }
  }
}
