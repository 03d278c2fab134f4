/*
 * Turns a string resource into a Compose AnnotatedString and trims the whitespace around it.
 * Styled resources are converted to HTML and parsed back, so their spans carry over, and then
 * custom "weight" annotations are applied as font weights. Plain strings are parsed as HTML
 * directly.
 */
package com.pribedex.mobile.app.libs.designsystem.util

import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.core.text.HtmlCompat

/**
 * The result is remembered for this composition, keyed only on the resource id.
 */
@Composable
fun annotatedStringResource(@StringRes id: Int): AnnotatedString {
    val resources = LocalContext.current
    return remember(id) {
        // getText returns a Spanned when the resource has markup such as <b> or <annotation>, and
        // a plain String otherwise.
        val text = resources.getText(id)
        // The trimming works on a copy. Deleting characters from a SpannableStringBuilder shifts
        // its spans along with the text.
        val spannableBuilder = SpannableStringBuilder(text)
        // Remove leading white spaces
        while (spannableBuilder.isNotEmpty() && spannableBuilder[0].isWhitespace()) {
            spannableBuilder.delete(0, 1)
        }
        // Remove trailing white spaces
        while (spannableBuilder.isNotEmpty() && spannableBuilder[spannableBuilder.length - 1].isWhitespace()) {
            spannableBuilder.delete(spannableBuilder.length - 1, spannableBuilder.length)
        }

        // The branch is chosen by the type of the original text, not the trimmed copy. A plain
        // String skips the span handling, and its trimmed text is parsed as HTML.
        when (text) {
            is Spanned -> {
                // The spans go through toHtml and are parsed back, which rebuilds the standard
                // styles such as bold in Compose form.
                buildAnnotatedString {
                    val annotatedString =
                        HtmlCompat.toHtml(spannableBuilder, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
                            .let(AnnotatedString::fromHtml)

                    // Remove trailing white space
                    val index = annotatedString.indexOfLast { !it.isWhitespace() }
                    // Example: for "Hi\n\n" the last non-whitespace index is 1, so "Hi" is kept.
                    // All-whitespace text gives "".
                    val subString = if (index == -1) "" else annotatedString.subSequence(0, index + 1)

                    // subSequence of an AnnotatedString keeps its styles. The empty-string case
                    // takes the CharSequence branch and appends nothing.
                    when(subString) {
                        is AnnotatedString -> {
                            append(subString)
                        }
                        is CharSequence -> {
                            append(subString)
                        }
                    }

                    // Finding markup
                    val annotations =
                        spannableBuilder.getSpans(0, length, Annotation::class.java)
                    // Here, length is the length of the text built so far, because the lambda's
                    // receiver is the builder. The start and end of each annotation are read from
                    // the trimmed copy and applied unchanged to the built text.
                    annotations.forEach { annotation ->
                        val annotationStart = spannableBuilder.getSpanStart(annotation)
                        val annotationEnd = spannableBuilder.getSpanEnd(annotation)
                        // Keys are matched case-insensitively. Only "weight" is handled, and any
                        // other key is ignored.
                        when (annotation.key.lowercase()) {
                            "weight" -> {
                                // Values are matched case-insensitively, and an unknown value
                                // falls back to Normal. Example: <annotation
                                // weight="semi_bold">x</annotation> makes x SemiBold.
                                addStyle(
                                    style = SpanStyle(
                                        fontWeight = when (annotation.value.lowercase()) {
                                            "normal" -> FontWeight.Normal
                                            "bold" -> FontWeight.Bold
                                            "medium" -> FontWeight.Medium
                                            "semi_bold" -> FontWeight.SemiBold
                                            "black" -> FontWeight.Black
                                            "extra_bold" -> FontWeight.ExtraBold
                                            "light" -> FontWeight.Light
                                            "extra_light" -> FontWeight.ExtraLight
                                            "thin" -> FontWeight.Thin
                                            "w400" -> FontWeight.W400
                                            "w600" -> FontWeight.W600
                                            "w900" -> FontWeight.W900
                                            "w100" -> FontWeight.W100
                                            "w200" -> FontWeight.W200
                                            "w300" -> FontWeight.W300
                                            "w500" -> FontWeight.W500
                                            "w700" -> FontWeight.W700
                                            "w800" -> FontWeight.W800
                                            else -> FontWeight.Normal
                                        }
                                    ),
                                    start = annotationStart,
                                    end = annotationEnd
                                )
                            }
                        }
                    }
                }
            }

            else -> AnnotatedString.fromHtml(htmlString = spannableBuilder.toString())
        }
    }
}
