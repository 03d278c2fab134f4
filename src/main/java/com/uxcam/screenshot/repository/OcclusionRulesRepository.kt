/*
 * Looks up occlusion settings per screen name; null names are allowed.
 */
package com.uxcam.screenshot.repository

import com.uxcam.screenshot.model.UXCamOcclusion

interface OcclusionRulesRepository {
    fun resolveOcclusion(screenName: String?): UXCamOcclusion?
    fun hasOcclusion(screenName: String?): Boolean
}
