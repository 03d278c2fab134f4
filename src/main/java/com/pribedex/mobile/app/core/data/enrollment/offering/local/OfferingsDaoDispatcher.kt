/*
 * Writes a batch of offering-related rows through one of three upserters on the DAO, picked by an
 * integer mode, on the SQLite connection it is invoked with.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.local

import androidx.sqlite.SQLiteConnection
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOffering
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingCrossRef
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingTag

class OfferingsDaoDispatcher(
    @JvmField val dao: EnrollmentOfferingsDao_PrePassDataBase_Impl,
    @JvmField val items: ArrayList<*>,
    @JvmField val mode: Int,
) : (SQLiteConnection) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection) {
        // Mode 0 takes offerings, 1 takes cross refs and anything else takes tags. The list casts
        // are unchecked, so the caller must pair each mode with a list of matching elements.
        when (mode) {
            0 -> dao.__offeringUpserter.upsert(connection, items as List<DBEnrollmentOffering>)
            1 -> dao.__crossRefUpserter.upsert(connection, items as List<DBEnrollmentOfferingCrossRef>)
            else -> dao.__tagUpserter.upsert(connection, items as List<DBEnrollmentOfferingTag>)
        }
    }
}
