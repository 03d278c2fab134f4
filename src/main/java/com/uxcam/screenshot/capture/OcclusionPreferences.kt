/*
 * Carries two occlusion switches set at construction and a web view occlusion flag that is always
 * true. The class writes its own equality, hashing and string form so that the flag is included.
 */
package com.uxcam.screenshot.capture

data class OcclusionPreferences(
    val occludeAllTextFields: Boolean,
    val forceFullScreenOcclusion: Boolean,
) {
    /**
     * Declared in the body, so it is not a constructor parameter and copy() cannot change it.
     */
    val enableOccludeOnWebView: Boolean = true

    // The fixed web view setting takes part in equality, hashing and the string form as well
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OcclusionPreferences) return false
        return occludeAllTextFields == other.occludeAllTextFields &&
            enableOccludeOnWebView == other.enableOccludeOnWebView &&
            forceFullScreenOcclusion == other.forceFullScreenOcclusion
    }

    override fun hashCode(): Int {
        // Folds the three flags with a factor of 31 in the same order equals compares them.
        var result = occludeAllTextFields.hashCode()
        result = 31 * result + enableOccludeOnWebView.hashCode()
        result = 31 * result + forceFullScreenOcclusion.hashCode()
        return result
    }

    override fun toString(): String =
        "OcclusionPreferences(occludeAllTextFields=$occludeAllTextFields, " +
            "enableOccludeOnWebView=$enableOccludeOnWebView, forceFullScreenOcclusion=$forceFullScreenOcclusion)"
}
