package com.uxcam.screenshot.occlusion

/**
 * Occlude all EditText/input fields.
 */
data object OccludeTextFields : ViewLevelOcclusion {
    /**
     * A single object, since this view-level kind carries no settings.
     */
    override val type = OcclusionType.OCCLUDE_ALL_TEXT_FIELDS
}
