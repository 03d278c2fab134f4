package com.pribedex.mobile.app.libs.designsystem.testing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Stable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/** Provides a parent test tag prefix for descendants to apply via testTagWithPrefix. */
val LocalTestTagPrefix = staticCompositionLocalOf<String?> { null }

/** Joins [prefix] to any enclosing prefix and provides the result to test tags set in [content]. */
@Composable
fun WithTestTagPrefix(prefix: String?, content: @Composable () -> Unit) {
    // Null when no enclosing WithTestTagPrefix has provided a prefix.
    val parent = LocalTestTagPrefix.current
    // Stays null only when both parts are null; blank but non-null parts yield "" instead. Parent
    // "home" with prefix "card" gives "home_card".
    val combined = if (parent == null && prefix == null) null else combineTagPrefix(parent, prefix)
    CompositionLocalProvider(LocalTestTagPrefix provides combined) { content() }
}

/**
 * Null or blank parts are dropped, and the underscore appears only between two non-blank parts:
 * ("a", " ") gives "a", and (null, null) gives "".
 */
fun combineTagPrefix(parent: String?, child: String?): String {
    return buildString {
        if (!parent.isNullOrBlank()) append(parent)
        if (!parent.isNullOrBlank() && !child.isNullOrBlank()) append("_")
        if (!child.isNullOrBlank()) append(child)
    }
}

/** Applies [tag], joined to [prefix] with an underscore, as this element's test tag. */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
@Stable
fun Modifier.testTagWithPrefix(
    tag: String,
    prefix: String? = LocalTestTagPrefix.current,
): Modifier {
    // testTagsAsResourceId exposes the tag as a resource id, so UI Automator can find it as well
    // as Compose tests.
    return this.semantics { this.testTagsAsResourceId = true }.testTag(combineTagPrefix(prefix, tag))
}
