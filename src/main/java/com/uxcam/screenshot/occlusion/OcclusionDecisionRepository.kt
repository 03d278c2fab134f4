package com.uxcam.screenshot.occlusion

/**
 * Rule store. replaceRules swaps in the whole set instead of appending.
 */
interface OcclusionDecisionRepository {

    /**
     * Returns full screen occlusion for screen.
     */
    fun getFullScreenOcclusion(screenId: ScreenId): FullScreenOcclusion?

    /**
     * Returns whether occlusion applies to a screen.
     */
    fun shouldOccludeScreen(screenId: ScreenId): Boolean

    /**
     * Replaces all current rules.
     */
    fun replaceRules(rules: List<OcclusionRule>)

    /**
     * clearRules removes all rules.
     */
    fun clearRules()
}
