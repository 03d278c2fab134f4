/*
 * Renders a full-screen overlay that shows a logo, a title, a numbered list of instruction strings
 * and one action button, with an optional close icon. LoginOverlay picks one of four layouts from
 * isPhone() and isPortrait(). On phones it delegates to separate header and body composables for
 * each orientation. On tablets it builds the header inline, delegates only the instruction list,
 * and pins the button in a bottom box. Every instruction goes through PrePassInstructionElement
 * with a 1-based step number, and test tags are applied through nested WithTestTagPrefix scopes
 * ("overlay", then "step_N"). The preview functions at the end render the overlay at fixed device
 * sizes.
 */
package com.pribedex.mobile.android.ui.login

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.pribedex.mobile.android.R
import com.pribedex.mobile.app.libs.designsystem.component.PrePassButton
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.ButtonSize
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.Spacing
import com.pribedex.mobile.app.libs.designsystem.theme.Width
import com.pribedex.mobile.app.libs.designsystem.util.annotatedStringResource
import com.pribedex.mobile.app.libs.designsystem.util.isPhone
import com.pribedex.mobile.app.libs.designsystem.util.isPortrait

/**
 * Entry point of the overlay; all strings, the logo and the button label are resource ids,
 * resolved only at composition. Instructions are shown in list order, so an empty list shows no
 * steps while the logo, title and button still render. hideCloseButton only suppresses the close
 * icon in every branch. Because back presses are consumed, the dismiss and button callbacks are
 * the only ways out that this code offers, so a caller must remove the overlay itself from one of
 * them.
 */
@Composable
fun LoginOverlay(
    @StringRes title: Int,
    @StringRes listOfInstructionsString: List<Int>,
    @StringRes buttonLabel: Int,
    @DrawableRes logo: Int,
    onDismissButtonClick: () -> Unit,
    onButtonClick: () -> Unit,
    hideCloseButton: Boolean = false,
) {
    WithTestTagPrefix("overlay") {
        // Swallow system back presses while the overlay is shown
        BackHandler(enabled = true) {
        }
        // Phone branch: a single full-screen column stacks header, title and body, and orientation
        // is checked separately for the header and for the body.
        if (isPhone()) {
            // Full-screen background with uniform padding, so the body composables below measure
            // against the space left after the header and title.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(
                            color = PrePassTheme.colors.standard.background,
                            RectangleShape,
                        )
                        .padding(Spacing.Surrounding.s)
                        .testTagWithPrefix(tag = ""),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (isPortrait()) {
                    PhoneOverlayHeaderPortrait(
                        onDismissButtonClick,
                        logo,
                        hideCloseButton,
                    )
                } else {
                    PhoneOverlayHeaderLandscape(
                        onDismissButtonClick,
                        logo,
                        hideCloseButton,
                    )
                }
                // The tablet branch repeats this same title Text, so a change to the title style
                // has to be made in both places.
                Text(
                    text = stringResource(title),
                    modifier =
                        Modifier
                            .padding(bottom = Spacing.Vertical.l)
                            .testTagWithPrefix(tag = "title"),
                    color = PrePassTheme.colors.standard.onBackground,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = PrePassTheme.typography.headlineSmall.fontFamily,
                    style = PrePassTheme.typography.headlineSmall,
                )

                // The phone bodies receive the button label and callback because on phones the
                // button is laid out inside the body rather than by LoginOverlay.
                if (isPortrait()) {
                    PhoneOverlayBodyPortrait(
                        listOfInstructionsString = listOfInstructionsString,
                        buttonLabel = buttonLabel,
                        onButtonClick = onButtonClick,
                    )
                } else {
                    PhoneOverlayBodyLandscape(
                        listOfInstructionsString = listOfInstructionsString,
                        buttonLabel = buttonLabel,
                        onButtonClick = onButtonClick,
                    )
                }
            }
        } else {
            // Tablet branch: the close button sits outside the padded content column so it aligns
            // to the true end edge, and the action button sits in its own box after the content.
            Column(
                modifier =
                    Modifier
                        .background(
                            color = PrePassTheme.colors.standard.background,
                            RectangleShape,
                        )
                        .testTagWithPrefix(tag = ""),
            ) {
                // Aligned to End within the outer column; when hidden, the content column simply
                // starts at the top.
                if (!hideCloseButton) {
                    PrePassOverlayCloseButton(
                        onDismissButtonClick,
                        modifier =
                            Modifier.align(Alignment.End),
                    )
                }
                // weight(1f) makes this column take all height left over after the close button
                // and the bottom button box, and Arrangement.Center centres logo, title and steps
                // vertically inside that space.
                Column(
                    modifier =
                        Modifier
                            .padding(Spacing.Surrounding.s)
                            .fillMaxSize()
                            .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    PrePassOverlayLogo(
                        logo,
                        modifier =
                            Modifier.padding(
                                top = Spacing.Vertical.m,
                                bottom = Spacing.Vertical.l,
                            ),
                    )
                    Text(
                        text = stringResource(title),
                        modifier =
                            Modifier
                                .padding(bottom = Spacing.Vertical.l)
                                .testTagWithPrefix(tag = "title"),
                        color = PrePassTheme.colors.standard.onBackground,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = PrePassTheme.typography.headlineSmall.fontFamily,
                        style = PrePassTheme.typography.headlineSmall,
                    )
                    // Tablet bodies take only the instruction list, because the button is drawn
                    // below in the bottom box of this branch.
                    if (isPortrait()) {
                        TabletOverlayBodyPortrait(listOfInstructionsString)
                    } else {
                        TabletOverlayBodyLandscape(listOfInstructionsString)
                    }
                }
                // Bottom-centred box placed after the weighted column, so the button stays at the
                // bottom edge whatever the instruction content's height.
                Box(
                    modifier =
                        Modifier
                            .padding(bottom = Spacing.Vertical.l)
                            .fillMaxWidth(),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // Tablets use largeButtonWidth, while both phone bodies use smallButtonWidth.
                    PrePassOverlayOpenButton(
                        buttonLabel,
                        onButtonClick,
                        modifier = Modifier
                            .padding(horizontal = Spacing.Horizontal.l)
                            .height(ButtonSize.buttonHeight.dp)
                            .width(ButtonSize.largeButtonWidth.dp),
                    )
                }
            }
        }
    }
}

/**
 * Landscape phone body: the steps sit side by side and the button sits underneath. The two weights
 * split the column's height 1.5 to 1, so the steps get 60 percent and the button box 40 percent;
 * for example, 250dp of remaining height gives 150dp and 100dp.
 */
@Composable
fun PhoneOverlayBodyLandscape(
    @StringRes listOfInstructionsString: List<Int>,
    @StringRes buttonLabel: Int,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // verticalScroll lets step text taller than its 60 percent share scroll instead of being
        // clipped.
        Box(
            modifier =
                Modifier
                    .weight(1.5f)
                    .verticalScroll(rememberScrollState()),
        ) {
            // Each step gets a weight(1f) box, so the row's width is split evenly; three steps
            // each get a third, centred within it.
            Row {
                listOfInstructionsString.forEachIndexed { index, value ->
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        // index + 1 turns the zero-based list position into the displayed step
                        // number, so the first step reads "1".
                        PrePassInstructionElement(value, index + 1)
                    }
                }
            }
        }
        // fillMaxWidth plus BottomCenter keeps the button horizontally centred and pinned to the
        // bottom of its 40 percent share.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
            contentAlignment = Alignment.BottomCenter,
        ) {
            PrePassOverlayOpenButton(
                buttonLabel = buttonLabel,
                onButtonClick = onButtonClick,
                modifier = Modifier
                    .padding(
                        horizontal = Spacing.Horizontal.l,
                        vertical = Spacing.Vertical.s,
                    )
                    .height(ButtonSize.buttonHeight.dp)
                    .width(ButtonSize.smallButtonWidth.dp),
            )
        }
    }
}

/**
 * Portrait phone body: the steps stack vertically above the button. Weights 5 and 1 give the list
 * five sixths of the remaining height and the button box one sixth; for example, 420dp splits into
 * 350dp and 70dp.
 */
@Composable
fun PhoneOverlayBodyPortrait(
    @StringRes listOfInstructionsString: List<Int>,
    @StringRes buttonLabel: Int,
    onButtonClick: () -> Unit,
) {
    Column {
        // The scrollable box lets a long list or long step text scroll within its five-sixths
        // share instead of pushing the button off-screen.
        Box(
            modifier =
                Modifier
                    .weight(5f)
                    .verticalScroll(rememberScrollState()),
        ) {
            Column {
                listOfInstructionsString.forEachIndexed { index, value ->
                    PrePassInstructionElement(value, index + 1)
                }
            }
        }
        // heightIn asks for at least Spacing.Vertical.xl so the button box is not squeezed on
        // short screens, and bottom padding keeps the button off the screen edge.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = Spacing.Vertical.l)
                    .weight(1f)
                    .heightIn(min = Spacing.Vertical.xl),
            contentAlignment = Alignment.BottomCenter,
        ) {
            PrePassOverlayOpenButton(
                buttonLabel,
                onButtonClick,
                modifier = Modifier
                    .padding(horizontal = Spacing.Horizontal.l)
                    .height(ButtonSize.buttonHeight.dp)
                    .width(ButtonSize.smallButtonWidth.dp),
            )
        }
    }
}

/**
 * Landscape phone header: one full-width row so the logo takes less vertical space than in
 * portrait, with equal medium top and bottom padding on the logo.
 */
@Composable
fun PhoneOverlayHeaderLandscape(
    onDismissButtonClick: () -> Unit,
    @DrawableRes logo: Int,
    hideCloseButton: Boolean = false,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Logo and close icon share one Box, so the icon overlays the top-end corner without
        // shifting the centred logo sideways.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .alignByBaseline(),
            contentAlignment = Alignment.Center,
        ) {
            PrePassOverlayLogo(
                logo,
                modifier =
                    Modifier
                        .padding(
                            top = Spacing.Vertical.m,
                            bottom = Spacing.Vertical.m,
                        ),
            )
            // When the close button is hidden, only the centred logo remains and the header height
            // is set by the logo alone.
            if (!hideCloseButton) {
                PrePassOverlayCloseButton(
                    onDismissButtonClick,
                    modifier =
                        Modifier.align(Alignment.TopEnd),
                )
            }
        }
    }
}

/**
 * Portrait phone header: a column with the close icon aligned to the end, above a centred logo.
 * verticalScroll lets the header content scroll if it exceeds the height it is given.
 */
@Composable
fun PhoneOverlayHeaderPortrait(
    onDismissButtonClick: () -> Unit,
    @DrawableRes logo: Int,
    hideCloseButton: Boolean = false,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon sits in its own row above the logo, so hiding it moves the logo up by the
        // icon's height.
        if (!hideCloseButton) {
            PrePassOverlayCloseButton(
                onDismissButtonClick,
                modifier =
                    Modifier.align(Alignment.End),
            )
        }
        PrePassOverlayLogo(
            logo,
            modifier =
                Modifier.padding(
                    top = Spacing.Vertical.m,
                    bottom = Spacing.Vertical.l,
                ),
        )
    }
}

/**
 * Draws text inside a box with a black border in the theme's small shape. Note that size is the
 * border stroke width passed to border(), not the box dimensions; the box size comes from the text
 * and its padding, plus any sizing in the caller's modifier.
 */
@Composable
@JvmName("PrePassCircularSquareText_6a0pyJM")
fun PrePassCircularSquareText(
    modifier: Modifier = Modifier,
    text: String,
    size: Dp = Width.width.dp,
) {
    Box(
        modifier =
            modifier
                .border(
                    size,
                    Color.Black,
                    PrePassTheme.shapes.small,
                ),
    ) {
        // Horizontal padding is the sum of two spacing steps against a single vertical step, so
        // the bordered box comes out wider than tall for short text such as one digit.
        Text(
            text = text,
            modifier =
                Modifier
                    .align(Alignment.Center)
                    .padding(
                        horizontal = Spacing.Horizontal.s + Spacing.Horizontal.xs,
                        vertical = Spacing.Vertical.xs,
                    ),
            color = Color.Black,
        )
    }
}

/**
 * One numbered step: a bordered number followed by the instruction text. index is the 1-based
 * number to display, and it also names the test-tag scope, so the third list entry (position 2)
 * shows "3" and is tagged under "step_3"; duplicate instruction ids still get distinct scopes
 * because the index differs.
 */
@Composable
fun PrePassInstructionElement(
    @StringRes instructionsString: Int,
    index: Int,
) {
    WithTestTagPrefix("step_$index") {
        Row(
            modifier = Modifier.padding(Spacing.Surrounding.m),
        ) {
            PrePassCircularSquareText(
                modifier =
                    Modifier
                        .padding(horizontal = Spacing.Horizontal.m)
                        .testTagWithPrefix(tag = "number"),
                text = index.toString(),
            )

            // Resolved through annotatedStringResource rather than stringResource, unlike the
            // title and button label.
            Text(
                text = annotatedStringResource(instructionsString),
                modifier =
                    Modifier
                        .padding(vertical = Spacing.Vertical.xs)
                        .testTagWithPrefix(tag = "instruction"),
                color = PrePassTheme.colors.standard.onBackground,
                fontFamily = PrePassTheme.typography.bodyLarge.fontFamily,
                style = PrePassTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * Close icon button; enabled and disabled colours are set identically, so it looks the same in
 * either state, on a transparent container.
 */
@Composable
internal fun PrePassOverlayCloseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier =
            modifier.testTagWithPrefix(tag = "close_overlay_button"),
        colors =
            IconButtonColors(
                containerColor = Color.Transparent,
                contentColor = PrePassTheme.colors.standard.onBackground,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = PrePassTheme.colors.standard.onBackground,
            ),
        content = {
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "close overlay button",
            )
        },
    )
}

/**
 * Logo image; the caller's modifier supplies the padding, and the test tag is appended after it.
 */
@Composable
internal fun PrePassOverlayLogo(
    @DrawableRes logo: Int,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(id = logo),
        contentDescription = "Main Image",
        modifier =
            modifier.testTagWithPrefix(
                tag = "prepass_logo",
            ),
    )
}

/**
 * Action button shared by the phone and tablet layouts; the caller supplies the size and padding
 * through modifier, and the test tag is fixed whatever the label says.
 */
@Composable
internal fun PrePassOverlayOpenButton(
    @StringRes buttonLabel: Int,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    PrePassButton(
        onClick = onButtonClick,
        modifier = modifier.testTagWithPrefix(tag = "launch_eld_button"),
    ) {
        Text(
            text = stringResource(id = buttonLabel),
        )
    }
}

/**
 * Tablet landscape steps: one row with equal-width, centred cells, horizontally padded, and
 * scrollable vertically if the cells get too tall.
 */
@Composable
fun TabletOverlayBodyLandscape(
    @StringRes listOfInstructionsString: List<Int>,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Horizontal.l)
                .verticalScroll(rememberScrollState()),
    ) {
        listOfInstructionsString.forEachIndexed { index, value ->
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                PrePassInstructionElement(value, index + 1)
            }
        }
    }
}

/**
 * Tablet portrait steps: stacked vertically in a scrollable column, numbered from 1.
 */
@Composable
fun TabletOverlayBodyPortrait(
    @StringRes listOfInstructionsString: List<Int>,
) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
    ) {
        listOfInstructionsString.forEachIndexed { index, value ->
            PrePassInstructionElement(value, index + 1)
        }
    }
}

/**
 * Preview of a single bordered step number with the default border width.
 */
@Composable
@Preview
fun PreviewCircularSquareText() {
    PrePassTheme {
        PrePassCircularSquareText(
            text = "1",
        )
    }
}

/**
 * Landscape phone preview at 600 by 350dp with the shared three-step list and no-op callbacks.
 */
@Composable
@Preview(
    device = "spec:width=600dp,height=350dp,dpi=480",
    showSystemUi = true,
    name = "Small Phone Landscape",
)
fun PreviewPrePassOverlayLandScape() {
    val instructions =
        listOf(
            R.string.notice_step_1,
            R.string.notice_step_2,
            R.string.notice_step_3,
        )

    PrePassTheme {
        LoginOverlay(
            title = R.string.notice_title,
            listOfInstructionsString = instructions,
            buttonLabel = R.string.launch_eld,
            logo = R.drawable.prepass_modal_logo,
            onButtonClick = { },
            onDismissButtonClick = { },
        )
    }
}

/**
 * Portrait preview at 480 by 600dp; this one uses the launch_eld_menu label while the other
 * previews use launch_eld.
 */
@Composable
@Preview(
    device = "spec:width=480dp,height=600dp,dpi=480",
    showSystemUi = true,
    name = "Small Phone Portrait",
)
fun PreviewPrePassOverlayPortrait() {
    val instructions =
        listOf(
            R.string.notice_step_1,
            R.string.notice_step_2,
            R.string.notice_step_3,
        )

    PrePassTheme {
        LoginOverlay(
            title = R.string.notice_title,
            listOfInstructionsString = instructions,
            buttonLabel = R.string.launch_eld_menu,
            logo = R.drawable.prepass_modal_logo,
            onButtonClick = { },
            onDismissButtonClick = { },
        )
    }
}

/**
 * Wider landscape preview at 800 by 350dp with the same content as the 600dp landscape preview.
 */
@Composable
@Preview(
    device = "spec:width=800dp,height=350dp,dpi=480",
    showSystemUi = true,
    name = "Small Phone Portrait",
)
fun PreviewPrePassOverlayLandScapeSmallPhone() {
    val instructions =
        listOf(
            R.string.notice_step_1,
            R.string.notice_step_2,
            R.string.notice_step_3,
        )

    PrePassTheme {
        LoginOverlay(
            title = R.string.notice_title,
            listOfInstructionsString = instructions,
            buttonLabel = R.string.launch_eld,
            logo = R.drawable.prepass_modal_logo,
            onButtonClick = { },
            onDismissButtonClick = { },
        )
    }
}

/**
 * Larger preview at 1129 by 1000dp, taller than wide, with hideCloseButton left at its default, so
 * the close icon is shown.
 */
@Composable
@Preview(
    device = "spec:width=1129dp,height=1000dp,dpi=480",
    showSystemUi = true,
)
fun TabletPortraitPrePassOverlay() {
    val instructions =
        listOf(
            R.string.notice_step_1,
            R.string.notice_step_2,
            R.string.notice_step_3,
        )

    PrePassTheme {
        LoginOverlay(
            title = R.string.notice_title,
            listOfInstructionsString = instructions,
            buttonLabel = R.string.launch_eld,
            logo = R.drawable.prepass_modal_logo,
            onButtonClick = { },
            onDismissButtonClick = { },
        )
    }
}

/**
 * Larger landscape preview at 1500 by 800dp with the same three steps and no-op callbacks.
 */
@Composable
@Preview(
    device = "spec:width=1500dp,height=800dp,dpi=480",
    showSystemUi = true,
)
fun TabletLandscapeOverlay() {
    val instructions =
        listOf(
            R.string.notice_step_1,
            R.string.notice_step_2,
            R.string.notice_step_3,
        )

    PrePassTheme {
        LoginOverlay(
            title = R.string.notice_title,
            listOfInstructionsString = instructions,
            buttonLabel = R.string.launch_eld,
            logo = R.drawable.prepass_modal_logo,
            onButtonClick = { },
            onDismissButtonClick = { },
        )
    }
}
