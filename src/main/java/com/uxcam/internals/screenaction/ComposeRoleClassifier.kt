/*
 * Maps a semantics configuration to a ComposeNodeType by testing rules in a fixed order and
 * returning the first match.
 */
package com.uxcam.internals.screenaction

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

object ComposeRoleClassifier {

    fun classify(config: SemanticsConfiguration): ComposeNodeType {
        // The role is compared as its string form, so the role checks below depend on the names
        // that toString produces.
        val role = config.getOrNull(SemanticsProperties.Role)?.toString()

        // Order decides ties: editable text beats any role, a Switch or RadioButton role beats an
        // OnClick action, and a clickable node with text is BUTTON rather than TEXT.
        return when {
            config.getOrNull(SemanticsProperties.EditableText) != null ||
                    config.contains(SemanticsActions.SetText) -> {
                ComposeNodeType.EDIT_TEXT
            }
            role == "Switch" -> {
                ComposeNodeType.SWITCH
            }
            role == "RadioButton" -> {
                ComposeNodeType.RADIO_BUTTON
            }
            role == "Button" || config.contains(SemanticsActions.OnClick) -> {
                ComposeNodeType.BUTTON
            }
            config.contains(SemanticsActions.SetProgress) -> {
                ComposeNodeType.SEEK_BAR
            }
            // A missing Text property becomes an empty list, so this matches only when at least
            // one text value is present.
            config.getOrNull(SemanticsProperties.Text).orEmpty().isNotEmpty() -> {
                ComposeNodeType.TEXT
            }
            role == "Image" -> {
                ComposeNodeType.IMAGE
            }
            else -> {
                ComposeNodeType.UNKNOWN
            }
        }
    }

}
