/*
 * A single Function1 whose behavior is chosen by an integer id. Ids 0 to 22 set Jetpack Navigation
 * options on a NavOptionsBuilder or a PopUpToBuilder, ids 23 and 24 run statements against the
 * web_socket_data table, ids 25 to 28 only check the argument type, and any other id turns a
 * Sequence into its iterator. A NavOptionsBuilder branch that calls popUpTo builds its inner block
 * from a second RouteOptionsAction, so the two ids work as a pair, for example 5 with 6 and 7 with
 * 8. The argument must have the type its id expects, or the cast throws ClassCastException.
 */
package com.pribedex.mobile.tsp.ui.common.navigation.navgraph

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.pribedex.mobile.app.core.data.webSocketData.local.entities.DBWebSocketMessage
import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph
import com.pribedex.mobile.app.core.ui.components.navigation.Screen

/** Navigation option builders and web socket table queries, selected by [actionId]. */
public class RouteOptionsAction(actionId: Int) : Function1<Any?, Any> {
    private val actionId: Int = actionId

    /**
     * The casts to PopUpToBuilder.() -> Unit are unchecked, and they succeed because an extension
     * lambda is a one-argument function at runtime with the receiver passed as that argument,
     * which this Function1<Any?, Any> accepts.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(arg: Any?): Any {
        // The result is Unit for the builder, delete and type-check branches, a list for id 24 and
        // an Iterator for the fallback branch.
        return when (actionId) {
            0 -> {
                // Ids 0 and 1 are identical: the popUpTo target itself is removed along with
                // everything above it. Id 1 is the inner block used by id 3.
                val builder = arg as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            1 -> {
                val builder = arg as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            2 -> {
                val builder = arg as NavOptionsBuilder
                builder.launchSingleTop = true
                Unit
            }
            3 -> {
                val builder = arg as NavOptionsBuilder
                // Id 3 pops back to TspDrivePermissions and also removes that screen through id 1,
                // and it reuses the top entry when it already has the same route.
                builder.popUpTo(Screen.TspDrivePermissions.route, RouteOptionsAction(1) as PopUpToBuilder.() -> Unit)
                builder.launchSingleTop = true
                Unit
            }
            4 -> {
                val builder = arg as NavOptionsBuilder
                builder.launchSingleTop = true
                // Id 4 gets the same inclusive pop with an inline lambda rather than with a nested
                // instance.
                builder.popUpTo(Screen.TspDriveMode.route) { inclusive = true }
                Unit
            }
            5 -> {
                val builder = arg as NavOptionsBuilder
                builder.launchSingleTop = true
                // Id 5 removes TspLoading and everything above it through id 6.
                builder.popUpTo(Screen.TspLoading.route, RouteOptionsAction(6) as PopUpToBuilder.() -> Unit)
                Unit
            }
            6 -> {
                val builder = arg as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            7 -> {
                val builder = arg as NavOptionsBuilder
                // Ids 7 and 9 switch tabs. They pop to the TspTabs graph but keep that graph, save
                // the popped entries' state through ids 8 and 10, and restore any state saved
                // earlier for the target route.
                builder.popUpTo(NavGraph.TspTabs.route, RouteOptionsAction(8) as PopUpToBuilder.() -> Unit)
                builder.launchSingleTop = true
                builder.restoreState = true
                Unit
            }
            8 -> {
                val builder = arg as PopUpToBuilder
                builder.saveState = true
                Unit
            }
            9 -> {
                val builder = arg as NavOptionsBuilder
                builder.popUpTo(NavGraph.TspTabs.route, RouteOptionsAction(10) as PopUpToBuilder.() -> Unit)
                builder.launchSingleTop = true
                builder.restoreState = true
                Unit
            }
            10 -> {
                val builder = arg as PopUpToBuilder
                builder.saveState = true
                Unit
            }
            11 -> {
                val builder = arg as NavOptionsBuilder
                // Ids 11 to 16 differ only in their inner id, 17 to 22, and every one of those
                // inner ids sets inclusive, so all six build the same options as id 3.
                builder.popUpTo(Screen.TspDrivePermissions.route, RouteOptionsAction(19) as PopUpToBuilder.() -> Unit)
                builder.launchSingleTop = true
                Unit
            }
            12 -> {
                val builder = arg as NavOptionsBuilder
                builder.popUpTo(Screen.TspDrivePermissions.route, RouteOptionsAction(17) as PopUpToBuilder.() -> Unit)
                builder.launchSingleTop = true
                Unit
            }
            13 -> {
                val builder = arg as NavOptionsBuilder
                builder.popUpTo(Screen.TspDrivePermissions.route, RouteOptionsAction(20) as PopUpToBuilder.() -> Unit)
                builder.launchSingleTop = true
                Unit
            }
            14 -> {
                val builder = arg as NavOptionsBuilder
                builder.popUpTo(Screen.TspDrivePermissions.route, RouteOptionsAction(21) as PopUpToBuilder.() -> Unit)
                builder.launchSingleTop = true
                Unit
            }
            15 -> {
                val builder = arg as NavOptionsBuilder
                builder.popUpTo(Screen.TspDrivePermissions.route, RouteOptionsAction(22) as PopUpToBuilder.() -> Unit)
                builder.launchSingleTop = true
                Unit
            }
            16 -> {
                val builder = arg as NavOptionsBuilder
                builder.popUpTo(Screen.TspDrivePermissions.route, RouteOptionsAction(18) as PopUpToBuilder.() -> Unit)
                builder.launchSingleTop = true
                Unit
            }
            // Ids 17 to 22 are inner popUpTo blocks and are only reached through ids 11 to 16.
            17 -> {
                val builder = arg as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            18 -> {
                val builder = arg as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            19 -> {
                val builder = arg as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            20 -> {
                val builder = arg as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            21 -> {
                val builder = arg as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            22 -> {
                val builder = arg as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            23 -> {
                val connection = arg as SQLiteConnection
                // Id 23 deletes every row with one step. The finally block closes the statement
                // even when step throws. The connection belongs to the caller and stays open.
                val statement = connection.prepare("DELETE FROM web_socket_data")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            24 -> {
                val connection = arg as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM web_socket_data")
                try {
                    // Both lookups throw when the result has no column with that name, so a schema
                    // without id or data fails before any row is read.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val dataIndex = getColumnIndexOrThrow(statement, "data")
                    val list = ArrayList<DBWebSocketMessage>()
                    while (statement.step()) {
                        // The id is read as a 64-bit integer and narrowed, so only its low 32 bits
                        // are kept. A table with no rows yields an empty list.
                        val id = statement.getLong(idIndex).toInt()
                        val data = statement.getText(dataIndex)
                        list.add(DBWebSocketMessage(id, data))
                    }
                    // The list is this branch's value, and the finally block still closes the
                    // statement before it is returned.
                    list
                } finally {
                    statement.close()
                }
            }
            25 -> {
                // Ids 25 to 28 only check the argument's type. A mismatch throws, otherwise they
                // return Unit.
                arg as Boolean
                Unit
            }
            26 -> {
                arg as Map<*, *>
                Unit
            }
            27 -> {
                arg as Map<*, *>
                Unit
            }
            28 -> {
                arg as Map<*, *>
                Unit
            }
            else -> {
                // Every id not matched above, including negative ones, lands here and must receive
                // a Sequence.
                val sequence = arg as Sequence<*>
                sequence.iterator()
            }
        }
    }

}
