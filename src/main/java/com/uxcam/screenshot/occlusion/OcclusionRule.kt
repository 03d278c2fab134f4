/*
 * Sealed marker type for rules such as DefaultRule and ScreenRule.
 */
package com.uxcam.screenshot.occlusion

sealed interface OcclusionRule
