/*
 * Maps an integer case to one small action on the argument. The actions are SQL statements on a
 * SQLiteConnection, filling a JsonObjectBuilder with fixed or random fields, checking or naming an
 * LCE state, building a Compose content transition, or negating an Int. Every SQL case prepares a
 * statement, steps it and closes it in a finally block. The result type depends on the case: Unit,
 * Boolean, Int, a row list, a ContentTransform or a String. Unmatched cases, including 19 and 20,
 * return Unit.
 */
package com.pribedex.mobile.android.ui.login

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.pribedex.mobile.app.core.data.common.network.json.JsonObjectBuilder
import com.pribedex.mobile.app.core.data.common.network.json.buildJsonObject
import com.pribedex.mobile.app.core.data.tolls.local.entities.DBPendingGpsTraceLocation
import com.pribedex.mobile.app.core.ui.state.LCE
import java.util.UUID

class LoginDispatchFunction(val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?) = when (caseIndex) {
        0 -> {
            // The cast comes first, so a non-LCE argument throws instead of returning false. The
            // result is true only for the Content state.
            obj as LCE<*, *>
            obj is LCE.Content<*>
        }
        1 -> {
            // Removes only the rows whose confirm_enrollment_successful is 0. A single step runs
            // the whole DELETE.
            val statement = (obj as SQLiteConnection).prepare(
                "DELETE FROM enrollments WHERE confirm_enrollment_successful = 0"
            )

            // The finally block releases the statement even when step throws. The other SQL cases
            // repeat this pattern.
            try {
                statement.step()
            } finally {
                statement.close()
            }

            Unit
        }
        // Writes the field title with the value Conflict, using the (value, name) put defined
        // below.
        2 -> {
            (obj as JsonObjectBuilder).put("Conflict", "title")
            Unit
        }
        // Nests an object under data whose only field is a random enrollmentId, so each call gives
        // a different id.
        3 -> {
            (obj as JsonObjectBuilder).put(
                json {
                    put(UUID.randomUUID().toString(), "enrollmentId")
                }, "data"
            )

            Unit
        }
        // Writes the same kind of random id as case 3, but at the top level.
        4 -> {
            (obj as JsonObjectBuilder).put(UUID.randomUUID().toString(), "enrollmentId")
            Unit
        }
        5 -> {
            val statement = (obj as SQLiteConnection).prepare("DELETE FROM enrollment_offerings")

            try {
                statement.step()
            } finally {
                statement.close()
            }

            Unit
        }
        6 -> {
            val statement = (obj as SQLiteConnection).prepare("DELETE FROM enrollment_offering_tag")

            try {
                statement.step()
            } finally {
                statement.close()
            }

            Unit
        }
        7 -> {
            val statement = (obj as SQLiteConnection).prepare("DELETE FROM enrollment_offering_tag")

            try {
                statement.step()
            } finally {
                statement.close()
            }

            Unit
        }
        8 -> {
            val statement = (obj as SQLiteConnection).prepare("DELETE FROM enrollment_offerings")

            try {
                statement.step()
            } finally {
                statement.close()
            }

            Unit
        }
        // Fills a fixed offering record: id, name, pricing 27.65 in USD, a description and a
        // one-item tags list.
        9 -> {
            obj as JsonObjectBuilder

            obj.put("ceb69b2c-ee87-495a-aa96-ea2e78a559d9", "id")
            obj.put("Bypass & Tolling", "name")
            obj.put(27.65, "pricing")
            obj.put("USD", "currency")
            obj.put("Enables fleet vehicles to bypass weigh stations and ports of entry", "description")
            obj.put(listOf("Bundle"), "tags")

            Unit
        }
        10 -> {
            val statement = (obj as SQLiteConnection).prepare("DELETE FROM sites")

            try {
                statement.step()
            } finally {
                statement.close()
            }

            Unit
        }
        11 -> {
            val statement = (obj as SQLiteConnection).prepare("SELECT COUNT(*) FROM sites")

            try {
                // COUNT(*) yields one row, and the 0 fallback covers a step that returns no row.
                // toInt keeps only the low 32 bits of the Long.
                if (statement.step()) {
                    statement.getLong(0).toInt()
                } else {
                    0
                }
            } finally {
                statement.close()
            }
        }
        12 -> {
            val statement = (obj as SQLiteConnection).prepare("SELECT * FROM pending_gps_trace_locations")

            try {
                val list: MutableList<DBPendingGpsTraceLocation> = arrayListOf()
                // Column positions are looked up once, before the loop, and the lookup throws if
                // the result lacks a column.
                val column = getColumnIndexOrThrow(statement, "id")
                val column2 = getColumnIndexOrThrow(statement, "latitude")
                val column3 = getColumnIndexOrThrow(statement, "longitude")
                val column4 = getColumnIndexOrThrow(statement, "timestamp")
                val column5 = getColumnIndexOrThrow(statement, "timezone")
                val column6 = getColumnIndexOrThrow(statement, "speed")
                val column7 = getColumnIndexOrThrow(statement, "direction")
                val column8 = getColumnIndexOrThrow(statement, "locationAccuracy")
                val column9 = getColumnIndexOrThrow(statement, "deviceId")

                // Each step advances one row, so an empty table returns an empty list. The id is
                // read as a Long and narrowed to Int.
                while (statement.step()) {
                    val `item`: DBPendingGpsTraceLocation = DBPendingGpsTraceLocation(
                        id = statement.getLong(column).toInt(),
                        latitude = statement.getDouble(column2),
                        longitude = statement.getDouble(column3),
                        timestamp = statement.getLong(column4),
                        timezone = statement.getLong(column5),
                        speed = statement.getDouble(column6),
                        direction = statement.getDouble(column7),
                        locationAccuracy = statement.getDouble(column8),
                        deviceId = statement.getText(column9)
                    )

                    list.add(`item`)
                }

                list
            } finally {
                statement.close()
            }
        }
        13 -> {
            val statement = (obj as SQLiteConnection).prepare("DELETE FROM vehicle_query")

            try {
                statement.step()
            } finally {
                statement.close()
            }

            Unit
        }
        14 -> {
            val statement = (obj as SQLiteConnection).prepare("DELETE FROM vehicles")

            try {
                statement.step()
            } finally {
                statement.close()
            }

            Unit
        }
        15 -> {
            val statement = (obj as SQLiteConnection).prepare(
                "DELETE FROM user_vehicle_cross_ref WHERE user_id = '00000000-0000-0000-0000-000000000000'"
            )

            try {
                statement.step()
            } finally {
                statement.close()
            }

            Unit
        }
        16 -> {
            (obj as JsonObjectBuilder).run {
                // Builds a not-found error body with statusCode 404 and its message.
                put(404, "statusCode")
                put("Resource not found", "message")
            }

            Unit
        }
        17 -> Unit
        18 -> Unit
        // The fade-out runs from 0 to 90 ms. The fade-in waits 90 ms and then runs 220 ms, ending
        // at 310 ms, so the old and new content never fade at the same time.
        21, 23, 25 -> fadeIn(animationSpec = tween(220, delayMillis = 90)) togetherWith
            fadeOut(animationSpec = tween(90))
        // A null state gives null. Otherwise the result is the runtime class's simple name, such
        // as Content for LCE.Content.
        22, 24, 26 -> (obj as LCE<*, *>?)?.run {
            javaClass.simpleName
        }
        // Negating Int.MIN_VALUE overflows back to Int.MIN_VALUE.
        27 -> -(obj as Int)
        28 -> Unit
        else -> Unit
    }
}

// The builder's own put is an extension on the value; these give the (value, name) form used above.
private fun JsonObjectBuilder.put(value: Any?, name: String) = value.put(name)

/**
 * Builds a separate object for nesting, as case 3 does under data.
 */
private fun json(builder: JsonObjectBuilder.() -> Unit) = buildJsonObject(builder)
