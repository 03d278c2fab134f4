package com.pribedex.mobile.app.core.data.enrollment.offering.local

import androidx.sqlite.SQLiteConnection
import com.pribedex.mobile.app.core.data.common.serializers.UUIDSerializer
import java.util.UUID

/**
 * Binds every element of [args] as a positional parameter of [sql] and executes the statement.
 * Modes 1 and 2 bind the elements as text; any other mode serializes them as [UUID]s.
 */
class ListArgBinder(
    @JvmField val mode: Int,
    @JvmField val sql: String,
    @JvmField val args: ArrayList<*>,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val stmt = connection.prepare(sql)
        try {
            // SQLite parameter indexes start at 1, and each element takes the next slot in list
            // order.
            var index = 1
            when (mode) {
                1, 2 -> {
                    for (arg in args) {
                        stmt.bindText(index, arg as String)
                        index++
                    }
                }
                else -> {
                    for (arg in args) {
                        val serialized = UUIDSerializer.serialize(arg as UUID)
                        // A UUID that serializes to null is bound as SQL NULL, not as text.
                        if (serialized == null) {
                            stmt.bindNull(index)
                        } else {
                            stmt.bindText(index, serialized)
                        }
                        index++
                    }
                }
            }
            // Stepped once; any result rows are not read.
            stmt.step()
        } finally {
            // Runs even when a cast or bind throws, so the statement is always released.
            stmt.close()
        }
    }
}
