/*
 * Builds the bottom area of an enrollment sheet: a vertically scrolling column with an optional
 * bold header, optional caller content and a row of one or two action buttons.
 * EnrollmentBottomSheetContent takes each button's enabled, loading, tag, click and title values
 * from an EnrollmentButtonState. It passes them to AcceptBottomButton, and to RejectBottomButton
 * when a reject state is given. Both buttons use the same sizing and inset chain, and while
 * loading they show a progress indicator instead of their title and drop clicks.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.pribedex.mobile.app.libs.designsystem.component.PrePassButton
import com.pribedex.mobile.app.libs.designsystem.component.PrePassOutlinedButton
import com.pribedex.mobile.app.libs.designsystem.component.safeDrawingNoIme
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.Paddings
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * Filled primary action button. Loading does not disable it: enabled is passed through unchanged,
 * so a loading button still looks enabled while the click wrapper swallows its taps.
 */
@Composable
internal fun AcceptBottomButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    loading: Boolean = false,
    automationTag: String,
    onClickAction: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // Padding comes before height, so 50dp is the inner button height and the vertical padding and
    // insets add to it. With a 24dp bottom inset the button takes 50 + 40 + 24 = 114dp. Only the
    // horizontal and bottom sides of the safeDrawingNoIme insets are applied.
    val buttonModifier = modifier
        .testTagWithPrefix(tag = automationTag)
        .fillMaxWidth()
        .windowInsetsPadding(
            WindowInsets.safeDrawingNoIme().only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
        )
        .padding(vertical = 20.dp)
        .height(50.dp)

    // Clicks are ignored while the button shows its loading indicator
    val onClick = remember(loading, onClickAction) {
        { if (!loading) onClickAction() }
    }

    // The click wrapper is keyed on loading and onClickAction, so it is rebuilt whenever either
    // changes and never checks an old loading value.
    PrePassButton(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        content = {
            if (loading) {
                CircularProgressIndicator(
                    color = PrePassTheme.colors.standard.primary
                )
            } else {
                content.invoke()
            }
        }
    )
}

/**
 * The accept button is always drawn. When rejectState is non-null, both buttons take weight 1f and
 * split the row equally, and the reject button's end padding comes out of its own half.
 */
@Composable
fun EnrollmentBottomSheetContent(
    header: (@Composable () -> Unit)? = null,
    state: EnrollmentButtonState = EnrollmentButtonState.NextButton,
    rejectState: EnrollmentButtonState? = null,
    columnContent: (@Composable ColumnScope.() -> Unit)? = null
) {
    // A bare Modifier that starts each child chain, so children never inherit the column's scroll
    // or padding.
    val mod = Modifier

    val modCol = mod
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())

    val theme = PrePassTheme

    // Padding follows verticalScroll, so it sits inside the scrolling content and scrolls with it
    // instead of staying fixed at the edges.
    val modifier = modCol
        .padding(theme.paddings.surrounding.l)

    Column(
        modifier = modifier
    ) {
        // When header is null, both the bold titleMedium style and the spacer after it are
        // skipped.
        header?.let {
            ProvideTextStyle(
                theme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                it
            )
            Spacer(modifier = mod.size(theme.paddings.vertical.l))
        }
        columnContent?.let {
            it()
            Spacer(modifier = mod.size(theme.paddings.vertical.l))
        }
        Row(
            modifier = mod.fillMaxWidth()
        ) {
            rejectState?.let {
                RejectBottomButton(
                    modifier = mod
                        .padding(end = Paddings().horizontal.s)
                        .weight(1f),
                    enabled = rejectState.buttonEnabled,
                    loading = rejectState.buttonLoading,
                    automationTag = rejectState.buttonAutomationTag,
                    onClickAction = rejectState.onButtonClick,
                    content = rejectState.buttonTitle
                )
            }
            AcceptBottomButton(
                modifier = mod
                    .weight(1f),
                enabled = state.buttonEnabled,
                loading = state.buttonLoading,
                automationTag = state.buttonAutomationTag,
                onClickAction = state.onButtonClick,
                content = state.buttonTitle
            )
        }
    }
}

@Composable
private fun ProvideTextStyle(value: TextStyle, content: @Composable () -> Unit) {
    // Merging keeps the inherited values for any attribute the given style leaves unspecified.
    val mergedStyle = LocalTextStyle.current.merge(value)
    CompositionLocalProvider(LocalTextStyle provides mergedStyle, content = content)
}

/**
 * Outlined secondary button with the same size, insets and loading behavior as AcceptBottomButton.
 */
@Composable
internal fun RejectBottomButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    loading: Boolean = false,
    automationTag: String,
    onClickAction: () -> Unit = {},
    content: @Composable () -> Unit
) {
    val buttonModifier = modifier
        .testTagWithPrefix(tag = automationTag)
        .fillMaxWidth()
        .windowInsetsPadding(
            WindowInsets.safeDrawingNoIme().only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
        )
        .padding(vertical = 20.dp)
        .height(50.dp)

    val theme = PrePassTheme

    // The container is transparent whether enabled or not, and only the content color switches, to
    // outline when disabled. The border below stays primary in both states.
    val colors = ButtonColors(
        containerColor = Color.Transparent,
        contentColor = theme.colors.standard.primary,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = theme.colors.standard.outline
    )
    val border = BorderStroke(1.dp, color = theme.colors.standard.primary)

    // Clicks are ignored while the button shows its loading indicator
    val onClick = remember(loading, onClickAction) {
        { if (!loading) onClickAction() }
    }

    PrePassOutlinedButton(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        colors = colors,
        border = border,
        content = {
            if (loading) {
                CircularProgressIndicator(
                    color = PrePassTheme.colors.standard.primary
                )
            } else {
                content.invoke()
            }
        },
    )
}
