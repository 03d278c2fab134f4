/*
 * Wraps a screen name that is trimmed and lowercased with Locale.ROOT, and bases equality, hashing
 * and toString on that value, so " Home" equals "home".
 */
package com.uxcam.screenshot.occlusion

import java.util.Locale

/**
 * Trimmed, lowercase string representation of the screen.
 */
class ScreenId(
    raw: String
) {
    val value: String = raw.trim().lowercase(Locale.ROOT)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenId) return false
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
