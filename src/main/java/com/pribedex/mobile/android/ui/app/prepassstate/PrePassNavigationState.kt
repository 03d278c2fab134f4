/*
 * Holds the two starting destinations as loading-content-error values and gives the class value
 * semantics, so equal contents compare equal. This equality is what remember keys depend on.
 */
package com.pribedex.mobile.android.ui.app.prepassstate

import com.pribedex.mobile.app.core.ui.components.navigation.Destination
import com.pribedex.mobile.app.core.ui.state.LCE

/**
 * Starting destinations used for navigation by [PrePassAppState].
 */
class PrePassNavigationState(
    val startingTabsDestination: LCE<*, Destination>,
    val startingByodDestination: LCE<*, String>,
) {
    /**
     * Equal only when both LCE fields are equal, using their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrePassNavigationState) return false

        if (startingTabsDestination != other.startingTabsDestination) return false
        if (startingByodDestination != other.startingByodDestination) return false

        return true
    }

    /**
     * Combines the two field hashes as 31 times the first plus the second. For example, hashes 7
     * and 3 give 220.
     */
    override fun hashCode(): Int {
        var result = startingTabsDestination.hashCode()
        result = 31 * result + startingByodDestination.hashCode()
        return result
    }

    override fun toString(): String =
        "PrePassNavigationState(startingTabsDestination=$startingTabsDestination, " +
                "startingByodDestination=$startingByodDestination)"
}
