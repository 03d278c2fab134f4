/*
 * Converts public UXCamOcclusion settings into internal occlusion kinds and screen rules. toRules
 * first maps the setting through toOcclusionKind, and an unrecognised type yields no rules. An
 * exclude-mode screen list becomes one DefaultRule with those screens excluded. An include-mode
 * list becomes one ScreenRule per screen. No list becomes one DefaultRule covering every screen.
 */
@file:JvmName("OcclusionAdapter")

package com.uxcam.screenshot.occlusion

import com.uxcam.screenshot.model.UXCamAITextOcclusion
import com.uxcam.screenshot.model.UXCamBlur
import com.uxcam.screenshot.model.UXCamOccludeAllTextFields
import com.uxcam.screenshot.model.UXCamOcclusion
import com.uxcam.screenshot.model.UXCamOverlay

fun UXCamOcclusion.toOcclusionKind(): OcclusionKind? =
    when (this) {
        is UXCamOverlay -> OverlayOcclusion(color, isWithoutGesture())

        is UXCamBlur ->
            BlurOcclusion(
                radius = blurRadius,
                blocksGestures = isWithoutGesture(),
            )

        is UXCamOccludeAllTextFields ->
            OccludeTextFields

        is UXCamAITextOcclusion ->
            AITextOcclusion(language)

        else -> null
    }

fun UXCamOcclusion.toRules(source: Source): List<OcclusionRule> {
    val kind = this.toOcclusionKind() ?: return emptyList()

    return when {
        // ON SCREENS WITH EXCLUDE SPECIFIED
        this.excludeMentionedScreens && this.screens != null -> {

            // ScreenId normalises each name, so "Home " and "home" collapse into one entry of the
            // set.
            val excluded = screens
                .map { ScreenId(it) }
                .toSet()

            listOf(
                DefaultRule(
                    source = source,
                    kind = kind,
                    excluded = excluded
                )
            )
        }

        // SCREEN-SPECIFIC
        this.screens != null && !this.excludeMentionedScreens -> {

            // Names that normalise to the same ScreenId still give separate rules, and an empty
            // list in include mode gives no rules at all.
            screens.map {
                ScreenRule(source, kind, ScreenId(it))
            }
        }

        // ALL SCREENS
        // no screens declared
        else -> {
            listOf(
                DefaultRule(
                    source = source,
                    kind = kind,
                    excluded = emptySet()
                )
            )
        }
    }
}
