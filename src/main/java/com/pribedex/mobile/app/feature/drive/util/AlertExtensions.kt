/*
 * Builds display text for an alert's height and checks an alert's category. formatHeight reads an
 * inch count from the map and splits it into whole feet and leftover inches. It sizes numbers and
 * suffixes separately only when both sizes are supplied. isSpecialAlert compares the category id
 * with one fixed value.
 */
package com.pribedex.mobile.app.feature.drive.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

import com.pribedex.mobile.app.core.domain.alert.models.Alert

/**
 * Formats the "height" entry (in inches) as feet and inches, e.g. "12ft 6in".
 * The numbers use [feetStyle], the "ft"/"in" suffixes use [spaceStyle].
 * Falls back to "Height Unavailable" (sized with [inchStyle]) when nothing can be shown.
 */
fun formatHeight(
    heightMap: Map<String, String>?, feetStyle: TextUnit?,
    spaceStyle: TextUnit?,
    inchStyle: TextUnit?
): AnnotatedString {
    val heightString = heightMap?.get("height")

    // A missing, blank or non-numeric entry yields null, which ends in the fallback text.
    val inches = heightString?.trim()?.takeIf { it.isNotEmpty() }?.toIntOrNull()

    // Zero parts become null and are left out: 12 gives "1ft", 6 gives "6in", and 0 gives empty
    // text, which leads to the fallback.
    val feet = inches?.div(12)?.takeIf { it != 0 }
    val remaining = inches?.rem(12)?.takeIf { it != 0 }

    return buildAnnotatedString {
        // Feet
        if (feet != null) {
            // If either size is null, the part is appended unstyled, e.g. "1ft".
            if (feetStyle != null && spaceStyle != null)
            {
                withStyle(
                    style = SpanStyle(
                        fontSize = feetStyle
                    )
                )
                {
                    append(feet.toString())
                }
                withStyle(
                    style = SpanStyle(
                        fontSize = spaceStyle
                    )
                )
                {
                    append("ft")
                }
            }
            else{
                append("$feet" + "ft")
            }
        }

        // Space (only if both)
        if (feet != null && remaining != null) {
            // For 150 inches: 150/12 = 12 and 150%12 = 6, giving "12ft 6in".
            append(" ")
        }

        // Remaining inches
        if (remaining != null) {
            // The inch number also uses feetStyle, so both numbers share one size.
            if (feetStyle != null && spaceStyle != null)
            {
                withStyle(
                    style = SpanStyle(
                        fontSize = feetStyle
                    )
                )
                {
                    append(remaining.toString())
                }
                withStyle(
                    style = SpanStyle(
                        fontSize = spaceStyle
                    )
                )
                {
                    append("in")
                }
            }
            else{
                append("$remaining" + "in")
            }
        }
    }.takeIf { it.text.isNotEmpty() }
        ?: buildAnnotatedString {
            // Runs only when both parts were null and the built text is empty.
            if (inchStyle != null) {
                withStyle(
                    SpanStyle(
                        fontSize = inchStyle
                    )
                ) { append("Height Unavailable") }
            } else {
                append("Height Unavailable")
            }
        }
}

fun Alert?.isSpecialAlert(): Boolean {
    // A null receiver gives false, as the safe call yields null.
    return this?.alertTypeCategoryId == "ce280141-3df4-4a0e-bd41-a33ec318a5a1"
}
