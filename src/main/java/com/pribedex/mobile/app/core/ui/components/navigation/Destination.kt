/*
 * Derives navigation route strings from a destination's class name and fills their argument
 * placeholders with concrete values.
 */
package com.pribedex.mobile.app.core.ui.components.navigation

import androidx.navigation.NamedNavArgument

abstract class Destination {
    open val arguments: List<NamedNavArgument>
        get() = emptyList()

    /**
     * Built from the class and its direct superclass names, lowercased: a class Home extending
     * Screen gives "home_screen", and with one argument named id, "home_screen?id={id}".
     */
    val route: String
        get() {
            val name = this::class.java.simpleName.lowercase()
            val suffix = this::class.java.superclass.simpleName.lowercase()
            val fullName = "${name}_$suffix"
            if (arguments.isNotEmpty()) {
                // Each argument becomes a "name={name}" query placeholder filled in by createRoute
                return "$fullName${arguments.map { it.name }.joinToString("&", prefix = "?") { "$it={$it}" }}"
            }
            return fullName
        }

    /**
     * Values fill placeholders in argument order; fewer values leave later placeholders in the
     * string, and more values than arguments make arguments[i] throw.
     */
    fun createRoute(vararg values: Any): String {
        var localRoute = route
        values.takeIf { objects -> objects.isNotEmpty() }
            ?.also { objects ->
                var i = 0
                objects.forEach { obj ->
                    val argument = arguments[i]
                    localRoute = localRoute.replace(
                        oldValue = "{${argument.name}}",
                        newValue = obj.toString(),
                        ignoreCase = false
                    )
                    i++
                }
            }

        return localRoute
    }
}
