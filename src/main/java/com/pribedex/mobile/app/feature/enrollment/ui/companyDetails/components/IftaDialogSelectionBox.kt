/*
 * A modal dialog that lists IFTA entries for the user to pick from, with a header row that opens a
 * bottom sheet to add or edit one. IftaDialogSelectionBox wraps a lazy list in a Dialog and
 * Surface, and IftaItem renders each row. Picking a row sends that entry to onClick, and
 * dismissing sends null, so callers receive both outcomes through one callback. Test tags on every
 * row are nested under a per-row prefix, so each row's inner tags can be told apart.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import com.pribedex.mobile.app.feature.enrollment.R
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.colorForest

@Composable
fun IftaDialogSelectionBox(
    modifier: Modifier = Modifier,
    availableIftas: List<IftaDetails>,
    onClick: (IftaDetails?) -> Unit,
    updateShowBottomSheet: () -> Unit
) {
    // Remembering the list state keeps the scroll position across recompositions while the dialog
    // stays open.
    val listState = rememberLazyListState()
    // Dismissing the dialog reports that nothing was selected
    Dialog(onDismissRequest = { onClick(null) }) {
        Surface(
            modifier =modifier.padding(16.dp).fillMaxWidth(0.9f)
                .heightIn(min = 200.dp, max = 400.dp),
            shape = RoundedCornerShape(size = 8.dp),
            color = colorForest
        ) {
            LazyColumn(state = listState) {
                // The header is the first lazy item, so it scrolls away with the list rather than
                // staying pinned.
                item {
                    // Tapping anywhere in this 50dp header only calls updateShowBottomSheet and
                    // does not close the dialog itself.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .clickable { updateShowBottomSheet() },
                        contentAlignment = Alignment.CenterEnd,
                    ) {
                        // Offer editing when a user-added IFTA already exists, otherwise adding a new one
                        if (availableIftas.any { it.manuallyAdded }) {
                            Text(
                                modifier = Modifier.testTagWithPrefix("menu_edit_ifta").padding(end = 4.dp),
                                text = stringResource(R.string.edit_ifta),
                                color = PrePassTheme.colors.standard.primary,
                                fontWeight = FontWeight.Bold,
                            )
                        } else {
                            Text(
                                modifier = Modifier.testTagWithPrefix("menu_new_ifta").padding(end = 4.dp),
                                text = stringResource(R.string.add_new_ifta),
                                color = PrePassTheme.colors.standard.primary,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                    HorizontalDivider()
                }
                items(availableIftas) { details ->
                    WithTestTagPrefix(String.format("menu_item_%1\$s", availableIftas.indexOf(details) + 1)) {
                        IftaItem(details) { onClick(details) }
                    }
                    // Dividers separate rows but are left off after the last one. Because the
                    // check compares by equality, any row equal to the final entry also loses its
                    // divider.
                    if (availableIftas.lastOrNull() != details) {
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
internal fun IftaDialogSelectionBoxPreview(){
    PrePassTheme {
        // With an empty list, any() is false, so the preview shows only the header with the
        // add-new text.
        IftaDialogSelectionBox(
            modifier = Modifier,
            availableIftas = listOf(),
            onClick = {},
            updateShowBottomSheet = {},
        )
    }
}

@Composable
internal fun IftaItem(details: IftaDetails, onClick: () -> Unit) {
    // The whole 50dp row is one click target, so tapping the number, the state or the date all
    // select this entry.
    Box(modifier = Modifier
        .testTagWithPrefix("")
        .fillMaxWidth()
        .height(50.dp)
        .clickable { onClick() },
        contentAlignment = Alignment.CenterStart,
    ){
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier.testTagWithPrefix("number"),
                    text = details.number,
                    color = PrePassTheme.colors.standard.onSurface,
                )
                // The small horizontal spacing from the theme keeps the number and the state from
                // running together on one line.
                Spacer(modifier = Modifier.width(PrePassTheme.paddings.horizontal.s))
                Text(
                    modifier = Modifier.testTagWithPrefix("state"),
                    text = details.state,
                    color = PrePassTheme.colors.standard.onSurface,
                )
            }
            // The expiration date is inserted into a formatted string resource, so the label text
            // and its placement come from localized resources.
            Text(
                modifier = Modifier.testTagWithPrefix("exp_date"),
                text = stringResource(R.string.last_expiration_date, details.expirationDate),
                color = PrePassTheme.colors.standard.onSurface,
            )
        }
    }
}
