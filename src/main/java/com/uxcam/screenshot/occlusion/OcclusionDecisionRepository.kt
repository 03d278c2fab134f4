package com.uxcam.screenshot.occlusion

/**
 * Rule store, one set of rules for each source.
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
     * Adds rules to those set through the public API; a rule of the same type and screen replaces
     * the earlier one.
     */
    fun applyFromApi(rules: List<OcclusionRule>)

    /**
     * clearApi removes all rules set through the public API.
     */
    fun clearApi()
}
