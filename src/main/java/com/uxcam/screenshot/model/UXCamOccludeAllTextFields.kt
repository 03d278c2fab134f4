/*
 * Holds a text-field occlusion's settings; by default gestures are recorded and no screen list or
 * exclusion is set.
 */
package com.uxcam.screenshot.model

/**
 * Hides every text input field.
 */
class UXCamOccludeAllTextFields(
    private val withoutGesture: Boolean = false,
    private val toScreens: List<String>? = null,
    private val excludeMentionedScreens: Boolean = false,
) : UXCamOcclusion {
    override fun isWithoutGesture(): Boolean = withoutGesture

    /**
     * Returns the list as given, null included; excludeMentionedScreens decides whether it lists
     * screens to cover or screens to skip.
     */
    override fun getScreens(): List<String>? = toScreens

    override fun getExcludeMentionedScreens(): Boolean = excludeMentionedScreens
}
