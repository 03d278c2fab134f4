/*
 * Renders one alert row of a lazy list from the item at index. Only the last row gets rounded
 * bottom corners and no divider. The checked and enabled states come from the item's badgeCount,
 * and SectionItem draws the row. Toggles are passed back together with the row's item. Whether a
 * row is last is checked against state.alertList, not items.
 */
package com.pribedex.mobile.app.feature.settings.ui.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.app.feature.settings.model.SettingsAlertItemData
import com.pribedex.mobile.app.feature.settings.model.SettingsAlertState
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.combineTagPrefix

@Composable
internal fun LazyItemScope.AlertItemsContent(
    items: List<SettingsAlertItemData>,
    state: SettingsAlertState,
    onValueChange: (Boolean, SettingsAlertItemData) -> Unit,
    index: Int
) {
    val item = items[index]
    val last = index == state.alertList.size - 1
    // Only badgeCount 3 enables the row, so rows with badge 1 or 2 show a fixed, disabled state.
    val optional = item.badgeCount == 3

    WithTestTagPrefix(combineTagPrefix("alert_row", index.toString())) {
        val showDivider = !last
        val shape = if (last) {
            RoundedCornerShape(
                0.dp,
                0.dp,
                8.dp,
                8.dp
            )
        } else {
            RectangleShape
        }
        val title = item.title ?: ""
        // Badge 1 forces checked and badge 2 forces unchecked. Other badges read item.value, where
        // null counts as unchecked, so badge 3 with a null value shows off.
        val checked = when (item.badgeCount) {
            1 -> true
            2 -> false
            else -> item.value.value == true
        }

        SectionItem(
            title = title,
            shape = shape,
            isChecked = checked,
            showDivider = showDivider,
            isEnabled = optional,
            onValueChange = { value ->
                onValueChange(value, item)
            }
        )
    }
}
