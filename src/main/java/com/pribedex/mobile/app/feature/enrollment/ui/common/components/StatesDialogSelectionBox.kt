/*
 * Shows a list of states or provinces in a modal dialog and reports the one the user taps.
 * StatesDialogSelectionBox wraps a scrolling LazyColumn in a rounded Surface and draws each entry
 * with StateItem, which turns a tap into a call to the shared onClick with that entry.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.bgContainerPrimary

@Composable
fun StatesDialogSelectionBox(
    statesList: List<StatesProvinces>,
    onClick: (StatesProvinces) -> Unit
) {
    // The scroll position is remembered across recompositions of this composable.
    val lazyListState = rememberLazyListState()
    Dialog(onDismissRequest = { onClick }) {
        // The surface takes 90% of the width and caps its height at 400dp, so a long list scrolls
        // inside the column instead of growing the dialog.
        Surface(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(.9f)
                .heightIn(max = 400.dp),
            shape = RoundedCornerShape(8.dp),
            color = PrePassTheme.colors.bgContainerPrimary
        ) {
            // Each row's tag is menu_item_ plus the position that indexOf returns, which is the
            // first equal entry, so duplicate entries end up with the same tag.
            LazyColumn(
                state = lazyListState,
                content = {
                    items(statesList) { state ->
                        StateItem(
                            state = state,
                            modifier = Modifier.testTagWithPrefix(
                                tag = "menu_item_${statesList.indexOf(state)}"
                            ),
                            onClick = { onClick(it) }
                        )
                        // A divider follows every row, the last one included.
                        HorizontalDivider()
                    }
                }
            )
        }
    }
}

@Composable
internal fun StateItem(
    modifier: Modifier = Modifier,
    state: StatesProvinces,
    onClick: (StatesProvinces) -> Unit
) {
    // The whole 50dp-high, full-width row is the tap target, with the name centred in it, and a
    // tap passes this row's state to onClick.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .clickable { onClick(state) },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = state.name,
            fontWeight = FontWeight.Medium
        )
    }
}
