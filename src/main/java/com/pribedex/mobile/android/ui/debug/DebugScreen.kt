/*
 * Builds a developer screen as one lazy list: a header item with four section toggles and a login
 * button, followed by the items that debugItemsContext adds, plus a dialog for the item last
 * tapped. The section flags are read from the view model's state and changed through
 * DebugToggleHandler. The screen keeps its own dialog flag and shown item; DebugItemRow sets them
 * on a tap, and the AlertDialog reads them. The compact and expanded item composables both show an
 * item's subtitle, and the expanded one adds its summary when there is one.
 */
package com.pribedex.mobile.android.ui.debug

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pribedex.mobile.android.R
import com.pribedex.mobile.app.core.ui.components.navigation.Screen

/**
 * Developer screen: one switch per section of debug items, then the items of the visible sections.
 * Tapping an item shows its texts; the log in button goes to the login screen through [onBack].
 */
@Composable
fun DebugScreen(
    isEnvSwitcherEnabled: Boolean,
    viewModel: DebugScreenViewModel = viewModel(),
    setEnv: (String) -> Unit = {},
    onBack: (String) -> Unit = {},
    header: @Composable () -> Unit = {},
) {
    val context = LocalContext.current
    // The dialog opens only when this flag is true and an item has been tapped. Dismissing clears
    // the flag but keeps the item until the next tap replaces it.
    val dialogState = remember { mutableStateOf(false) }
    val shownItem = remember { mutableStateOf<DebugScreenViewModel.DebugItemData?>(null) }
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            header()
            updateCheckBoxWithText(text = "bypass", enabled = viewModel.bypassItemsVisible.value, callback = DebugToggleHandler(viewModel, 3))
            updateCheckBoxWithText(text = "extra", enabled = viewModel.extraItemsVisible.value, callback = DebugToggleHandler(viewModel, 0))
            updateCheckBoxWithText(text = "permissions", enabled = viewModel.permissionItemsVisible.value, callback = DebugToggleHandler(viewModel, 1))
            updateCheckBoxWithText(text = "bypass events", enabled = viewModel.bypassEventItemsVisible.value, callback = DebugToggleHandler(viewModel, 2))
            TextButton(onClick = { onBack(Screen.Login.route) }) { Text(stringResource(R.string.genLogin)) }
        }
        // debugItemsContext returns a function of the list scope; applying it to this adds the
        // item rows after the header item.
        debugItemsContext(viewModel, true, {}, context, { shownItem.value = it }, dialogState)(this)
    }
    val item = shownItem.value
    if (dialogState.value && item != null) {
        AlertDialog(
            onDismissRequest = { dialogState.value = false },
            confirmButton = { TextButton(onClick = { dialogState.value = false }) { Text(stringResource(R.string.genOk)) } },
            title = { Text(stringResource(item.titleRes)) },
            text = { updateExpandedDebugItem(item = item, onClick = {}) },
        )
    }
}

/**
 * One debug item with its checkbox; a tap opens the item's texts in the dialog.
 */
@Composable
internal fun DebugItemRow(
    index: Int,
    item: DebugScreenViewModel.DebugItemData,
    debugEnabled: Boolean,
    onCheckedChange: (DebugScreenViewModel.DebugItemData) -> Unit,
    context: Context,
    onItemClick: (DebugScreenViewModel.DebugItemData) -> Unit,
    dialogState: MutableState<Boolean>,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // DebugItemToggleLambda handles the new checked value before onCheckedChange is told about
        // the item. The box ignores taps when debugEnabled is false.
        Checkbox(
            checked = item.checkBoxState.value,
            onCheckedChange = { DebugItemToggleLambda(item, index)(it); onCheckedChange(item) },
            enabled = debugEnabled,
        )
        // The tapped item is stored before the dialog flag is set, so DebugScreen has both when it
        // decides whether to show the dialog.
        updateCompactDebugItem(item = item, onClick = {
            onItemClick(item)
            dialogState.value = true
        })
    }
}

@Composable
fun updateCompactDebugItem(modifier: Modifier = Modifier, item: DebugScreenViewModel.DebugItemData, onClick: () -> Unit) {
    Text(stringResource(item.subtitleRes), modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp))
}

@Composable
fun updateExpandedDebugItem(modifier: Modifier = Modifier, item: DebugScreenViewModel.DebugItemData, onClick: () -> Unit) {
    Column(modifier.clickable(onClick = onClick)) {
        Text(stringResource(item.subtitleRes), fontWeight = FontWeight.Bold)
        // A summaryRes of 0 means the item has no summary; 0 is never a valid resource id, so
        // stringResource would throw for it.
        if (item.summaryRes != 0) Text(stringResource(item.summaryRes))
    }
}

@Composable
@JvmName("updateCheckBoxWithText")
fun updateCheckBoxWithText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    enabled: Boolean,
    callback: (Boolean) -> Any?,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // enabled is the checked value here. The box changes only when the callback updates the
        // state that the caller passes back in, and the callback's result is ignored.
        Checkbox(checked = enabled, onCheckedChange = { callback(it) })
        Text(text, fontSize = fontSize, fontWeight = fontWeight)
    }
}

@Composable
fun DebugScreenPreview() {
    DebugScreen(isEnvSwitcherEnabled = false, viewModel = DebugScreenViewModel())
}

@Composable
fun PreviewCompatDebugItem() {
    // first() throws if buildDebugItems returns an empty list.
    updateCompactDebugItem(item = DebugScreenViewModel().buildDebugItems().first(), onClick = {})
}
