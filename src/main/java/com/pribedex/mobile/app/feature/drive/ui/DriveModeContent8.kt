/*
 * Fills a flow row with a lock icon, a small horizontal gap and the off-duty button label, in that
 * order. The body runs inside with(scope), which makes FlowRowScope the receiver, so the calling
 * FlowRow lays out these children.
 */
package com.pribedex.mobile.app.feature.drive.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.Spacing

internal class DriveModeContent8 : @Composable (FlowRowScope) -> Unit {
    @Composable
    override fun invoke(scope: FlowRowScope) = with(scope) {
        // Image of the Lock Icon
        Image(painter = painterResource(id = R.drawable.drive_lock), contentDescription = null)
        // The extra-small gap keeps the label off the icon. The icon has no content description,
        // so the text alone carries the meaning for accessibility.
        Spacer(modifier = Modifier.width(Spacing.Horizontal.xs))
        // OffDuty Text
        Text(
            text = stringResource(id = R.string.drive_off_duty_button_label),
            color = PrePassTheme.colors.standard.onBackground,
            style = PrePassTheme.typography.bodyMedium,
            fontWeight = FontWeight.Medium
        )
    }

    companion object {
        internal val INSTANCE = DriveModeContent8()
    }
}
