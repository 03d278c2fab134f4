/*
 * Builds a callable that, given an open SQLite connection, writes a flag into one column of the
 * `enrollments` row whose id matches `enrollmentId`. The flag is stored as 1 or 0. `kind` 0
 * updates `auto_pay`, 1 updates `account_created`, 2 updates `payment_successful`, and any other
 * value updates `confirm_enrollment_successful`. Each branch prepares its own statement, binds the
 * flag and then the serialized id, steps once, and lets `use` close the statement.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local

import androidx.sqlite.SQLiteConnection
import com.pribedex.mobile.app.core.data.common.serializers.UUIDSerializer
import java.util.UUID

/** Sets one boolean column of an enrollment row; [kind] selects the column. */
class EnrollmentFlagUpdater(
    val flag: Boolean,
    val enrollmentId: UUID,
    val kind: Int
) : (SQLiteConnection) -> Unit {
    /**
     * Kotlin's `use` closes the prepared statement even when binding or `step` throws, so the
     * connection holds no open statement after a failure.
     */
    override fun invoke(connection: SQLiteConnection) {
        when (kind) {
            0 -> {
                connection.prepare("UPDATE enrollments SET auto_pay = ? WHERE id = ?").use { statement ->
                    val value = if (flag) 1L else 0L
                    // Placeholder 1 is the SET value; SQLite has no boolean type, so true is
                    // stored as 1L and false as 0L.
                    statement.bindLong(index = 1, value = value)
                    // `serialize` can return null, and then NULL is bound to the id; in SQL `id =
                    // NULL` is never true, so the update changes no row.
                    UUIDSerializer.serialize(enrollmentId)
                        .let { value ->
                            if (value == null) {
                                statement.bindNull(index = 2)
                            } else {
                                statement.bindText(index = 2, value = value)
                            }
                        }
                    // The update runs once and its result is not read, so an id with no matching
                    // row completes without any error.
                    statement.step()
                }
            }
            1 -> {
                connection.prepare("UPDATE enrollments SET account_created = ? WHERE id = ?").use { statement ->
                    val value = if (flag) 1L else 0L
                    statement.bindLong(index = 1, value = value)
                    UUIDSerializer.serialize(enrollmentId)
                        .let { value ->
                            if (value == null) {
                                statement.bindNull(index = 2)
                            } else {
                                statement.bindText(index = 2, value = value)
                            }
                        }
                    statement.step()
                }
            }
            2 -> {
                connection.prepare("UPDATE enrollments SET payment_successful = ? WHERE id = ?").use { statement ->
                    val value = if (flag) 1L else 0L
                    statement.bindLong(index = 1, value = value)
                    UUIDSerializer.serialize(enrollmentId)
                        .let { value ->
                            if (value == null) {
                                statement.bindNull(index = 2)
                            } else {
                                statement.bindText(index = 2, value = value)
                            }
                        }
                    statement.step()
                }
            }
            else -> {
                connection.prepare("UPDATE enrollments SET confirm_enrollment_successful = ? WHERE id = ?").use { statement ->
                    val value = if (flag) 1L else 0L
                    statement.bindLong(index = 1, value = value)
                    UUIDSerializer.serialize(enrollmentId)
                        .let { value ->
                            if (value == null) {
                                statement.bindNull(index = 2)
                            } else {
                                statement.bindText(index = 2, value = value)
                            }
                        }
                    statement.step()
                }
            }
        }
    }
}
