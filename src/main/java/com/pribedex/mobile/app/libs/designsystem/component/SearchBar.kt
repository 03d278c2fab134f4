/*
 * Draws a single-line search field with a hint behind it, a border that shows only while focused,
 * and a trailing icon that switches between search and clear. The typed text lives in local state
 * seeded from query; typing changes only that state. Submitting from the keyboard or tapping clear
 * resets it to empty and passes "" to onQueryChange. The two previews render the empty and
 * prefilled states.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.app.libs.designsystem.R
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    query: String,
    hint: String,
    onQueryChange: (String) -> Unit = {},
    onSearch: (String) -> Unit = {},
    onClear: () -> Unit = {}
) {
    // Shared by the hint's click handler and the text field's focusRequester modifier, so tapping
    // the hint focuses the field.
    val focusRequester = FocusRequester()
    var isFocused by remember { mutableStateOf(false) }
    // Seeded from query only on first composition: remember has no key, so a later query value
    // does not replace the text.
    var searchQuery by remember { mutableStateOf(query) }
    // Every path that writes searchQuery also writes this flag, and it drives the hint's
    // visibility. For example, query "sample" starts it false, so the hint stays hidden.
    var isEmpty by remember { mutableStateOf(searchQuery.isEmpty()) }
    val focusManager = LocalFocusManager.current

    // Children overlap in this Box: hint, then text field, then icon row on top. When unfocused,
    // the border colour equals the background, so the outline is visible only while focused.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(42.dp)
            .clip(PrePassTheme.shapes.small)
            .background(PrePassTheme.colors.standard.surfaceContainerHigh, RectangleShape)
            .border(
                1.dp,
                if (isFocused) PrePassTheme.colors.standard.onSurface else PrePassTheme.colors.standard.surfaceContainerHigh,
                PrePassTheme.shapes.small
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // The 48dp end padding keeps the hint clear of the trailing row: 24dp icon + 12dp spacer =
        // 36dp, leaving 12dp of gap.
        AnimatedVisibility(isEmpty) {
            Text(
                hint, modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 48.dp)
                    .clickable(onClick = {
                        focusRequester.requestFocus()
                    }),
                color = PrePassTheme.colors.standard.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = PrePassTheme.typography.bodyMedium
            )
        }
        CompositionLocalProvider {
            // The field uses the same 12/48dp padding as the hint so typed text lines up with it.
            // On the Search key it clears focus, calls onSearch with the current text, and only
            // then empties searchQuery, so the callback receives the text rather than "".
            BasicTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .padding(start = 12.dp, end = 48.dp)
                    .onFocusChanged { isFocused = it.isFocused }
                    .testTagWithPrefix(tag = stringResource(R.string.search_bar_text_field)),
                value = searchQuery,
                textStyle = PrePassTheme.typography.bodyMedium.copy(color = PrePassTheme.colors.standard.onSurface),
                singleLine = true,
                maxLines = 1,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                onValueChange = {
                    searchQuery = it
                    isEmpty = searchQuery.isEmpty()
                },
                keyboardActions = KeyboardActions(onSearch = {
                    focusManager.clearFocus()
                    onSearch(searchQuery)
                    searchQuery = ""
                    onQueryChange("")
                    isEmpty = true
                }),
                cursorBrush = SolidColor(PrePassTheme.colors.standard.onSurface)
            )
        }
        // Aligned to the end of the Box and drawn over the text field's end padding.
        Row(modifier = Modifier.align(Alignment.CenterEnd)) {
            val placeholder: String
            val icon: Int
            var iconModifier = Modifier.size(24.dp)
            // The icon follows searchQuery, not isEmpty. Both are reset together, so they agree.
            // The test tag also changes with the state.
            if (searchQuery.isEmpty()) {
                placeholder = stringResource(R.string.search_bar_icon_search_placeholder)
                icon = R.drawable.search
            } else {
                placeholder = stringResource(R.string.search_bar_icon_clear)
                // Only the clear icon reacts to clicks
                iconModifier = iconModifier.clickable {
                    // onClear runs before the reset. The parent is then told the query is "" and
                    // the hint returns through isEmpty.
                    onClear()
                    searchQuery = ""
                    onQueryChange("")
                    isEmpty = true
                }
                icon = R.drawable.clear
            }
            // The same contentDescription is used for both icons. Only the painter and the test
            // tag vary.
            Icon(
                painterResource(icon), contentDescription = "search",
                modifier = iconModifier
                    .testTagWithPrefix(tag = placeholder),
                tint = PrePassTheme.colors.standard.onSurface
            )
            // The 12dp end margin after the icon.
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}

/**
 * Previews the empty state, with the hint visible and the search icon showing.
 */
@Preview
@Composable
fun SearchBarEmptyPreview() {
    PrePassTheme {
        SearchBar(query = "", hint = "Search Bar")
    }
}

/**
 * Previews a prefilled query, with the hint hidden and the clickable clear icon showing.
 */
@Preview
@Composable
fun SearchBarNonEmptyPreview() {
    PrePassTheme {
        SearchBar(query = "sample", hint = "Search Bar")
    }
}
