/*
 * Adapts the full-screen occlusion decision repository to the OcclusionRulesRepository contract,
 * keyed by screen name. Both methods wrap a non-null name in a ScreenId and query
 * getFullScreenOcclusion. resolveOcclusion turns the returned decision into the matching UXCam
 * builder model, while hasOcclusion only checks whether a decision exists. A null name returns
 * null or false without querying the repository.
 */
package com.uxcam.screenshot.repository

import com.uxcam.screenshot.model.UXCamAITextOcclusion
import com.uxcam.screenshot.model.UXCamBlur
import com.uxcam.screenshot.model.UXCamOcclusion
import com.uxcam.screenshot.model.UXCamOverlay
import com.uxcam.screenshot.occlusion.AITextOcclusion
import com.uxcam.screenshot.occlusion.BlurOcclusion
import com.uxcam.screenshot.occlusion.OcclusionDecisionRepositoryImpl
import com.uxcam.screenshot.occlusion.OverlayOcclusion
import com.uxcam.screenshot.occlusion.ScreenId

class OcclusionDecisionRepositoryAdapter(
    private val decisionRepository: OcclusionDecisionRepositoryImpl
) : OcclusionRulesRepository {
    
    override fun resolveOcclusion(screenName: String?): UXCamOcclusion? {
        if (screenName == null) return null
        
        val screenId = ScreenId(screenName)
        // The when has no else branch, so each decision subtype needs its own branch here. Blur
        // copies radius and gesture blocking, overlay copies only gesture blocking, and AI text
        // copies only the language.
        return when (val occlusion = decisionRepository.getFullScreenOcclusion(screenId)) {
            is OverlayOcclusion -> UXCamOverlay.Builder()
                .blockGestures(occlusion.blocksGestures)
                .build()
            is BlurOcclusion -> UXCamBlur.Builder()
                .blurRadius(occlusion.radius)
                .blockGestures(occlusion.blocksGestures)
                .build()
            is AITextOcclusion -> UXCamAITextOcclusion.Builder()
                .withLanguage(occlusion.language)
                .build()
            null -> null
        }
    }
    
    override fun hasOcclusion(screenName: String?): Boolean {
        if (screenName == null) return false
        val screenId = ScreenId(screenName)
        return decisionRepository.getFullScreenOcclusion(screenId) != null
    }
}
