/*
 * Exposes an occlusion decision repository and a screenshot state holder as public properties,
 * with no logic of its own.
 */
package com.uxcam.screenshot.capture

import com.uxcam.screenshot.occlusion.OcclusionDecisionRepository
import com.uxcam.screenshot.state.ScreenshotStateHolder

internal class OcclusionPreferenceProvider(
    val occlusionDecisionRepository: OcclusionDecisionRepository,
    val screenshotStateHolder: ScreenshotStateHolder,
) {

    companion object
}
