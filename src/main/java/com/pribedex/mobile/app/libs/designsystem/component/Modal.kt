/*
 * Dialog building blocks for the design system, built on Material 3 and the Compose Dialog. The
 * resource-based PrePassModal resolves its string ids and feeds them to the slot-based
 * PrePassModal. That one forwards every argument to AlertDialog, with white and black color
 * defaults. The button helpers wrap Button, OutlinedButton, TextButton and IconButton around a
 * string or drawable resource. ImageModal and TextModal instead draw their own white rounded
 * column inside a plain Dialog. PrePassModalTitle is PrePassModalText with a titleLarge default
 * style. Resource ids are resolved during composition, so each non-zero id must name an existing
 * resource.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.pribedex.mobile.app.libs.designsystem.R
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme

/**
 * The PrePass alert dialog: Material's AlertDialog on a white card with black text.
 */
@Composable
@JvmName("PrePassModal_Oix01E0")
fun PrePassModal(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
    shape: Shape = PrePassTheme.shapes.large,
    containerColor: Color = Color.White,
    iconContentColor: Color = Color.Black,
    titleContentColor: Color = Color.Black,
    textContentColor: Color = Color.Black,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
    properties: DialogProperties = DialogProperties(),
) {
    // A plain pass-through that adds nothing. Dismissal by the back button or by tapping outside
    // is therefore decided only by the DialogProperties passed in. The defaults allow both, and
    // each one calls onDismissRequest.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        modifier = modifier,
        dismissButton = dismissButton,
        icon = icon,
        title = title,
        text = text,
        shape = shape,
        containerColor = containerColor,
        iconContentColor = iconContentColor,
        titleContentColor = titleContentColor,
        textContentColor = textContentColor,
        tonalElevation = tonalElevation,
        properties = properties,
    )
}

/**
 * A modal from string resources: a title, an optional message, a primary button and, when its
 * label is not 0, a secondary button that dismisses unless given its own action. messageText and
 * content follow the message.
 */
@Composable
fun PrePassModal(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    @StringRes title: Int,
    primaryButtonAction: () -> Unit,
    @StringRes primaryButtonLabel: Int,
    secondaryButtonAction: () -> Unit = onDismissRequest,
    @StringRes secondaryButtonLabel: Int = 0,
    @StringRes message: Int = 0,
    messageText: String = "",
    content: @Composable () -> Unit = {},
) {
    // title is always resolved, so it must be a real string id, while message and
    // secondaryButtonLabel treat 0 as absent. Example: with secondaryButtonLabel = 0,
    // dismissButton is null and only the filled confirm button shows. Any other id adds an
    // outlined button. That button calls secondaryButtonAction, which defaults to
    // onDismissRequest, so by default it simply closes the modal.
    PrePassModal(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        title = { PrePassModalTitle(stringResource(title)) },
        text = {
            Column {
                // The order inside the column is fixed: the resource message, then messageText,
                // then content. Each one is skipped on its own, so a resource message and a
                // literal text can both appear.
                if (message != 0) PrePassModalText(stringResource(message))
                if (messageText.isNotEmpty()) PrePassModalText(messageText)
                content()
            }
        },
        confirmButton = { ModalPositiveButton(text = primaryButtonLabel, onClick = primaryButtonAction) },
        dismissButton = if (secondaryButtonLabel == 0) null else {
            { ModalNegativeButton(text = secondaryButtonLabel, onClick = secondaryButtonAction) }
        },
    )
}

/**
 * Forwards every argument to Material Button by position, with Button's own defaults. This
 * parameter list must keep the same order and types as Button's.
 */
@Composable
fun PrePassModelConfirmButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // A positional call: if either parameter list is reordered, values whose types match would
    // silently land in the wrong slots.
    Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content)
}

/**
 * The outlined counterpart of the confirm button, with OutlinedButton's defaults. The default
 * border is computed from enabled, so a disabled button also gets the disabled border color.
 */
@Composable
fun PrePassModelDismissButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.outlinedShape,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = ButtonDefaults.outlinedButtonBorder(enabled),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // Positional like the confirm button, so the same ordering rule applies.
    OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content)
}

/**
 * The filled primary action used as the confirm button of the resource-based modal. text is a
 * string id resolved during composition.
 */
@Composable
fun ModalPositiveButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @StringRes text: Int,
    onClick: () -> Unit,
) {
    PrePassModelConfirmButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(stringResource(text))
    }
}

/**
 * The outlined secondary action used as the dismiss button of the resource-based modal. It has no
 * enabled parameter, so it is always enabled.
 */
@Composable
fun ModalNegativeButton(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
    onClick: () -> Unit,
) {
    PrePassModelDismissButton(onClick = onClick, modifier = modifier) {
        Text(stringResource(text))
    }
}

/**
 * A text-only button for a third action. By default it uses TextButton's content padding, and a
 * caller can replace it through contentPadding.
 */
@Composable
fun ModalNeutralButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    @StringRes text: Int,
    onClick: () -> Unit,
) {
    TextButton(onClick = onClick, modifier = modifier, contentPadding = contentPadding) {
        Text(stringResource(text))
    }
}

/**
 * An icon button that closes a modal, drawing the given icon in iconColor.
 */
@Composable
@JvmName("ModalDismissButton_T042LqI")
fun ModalDismissButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    iconColor: Color = Color.Black,
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit,
) {
    // Only contentColor is set in the colors, so the icon takes iconColor while the container
    // keeps the default IconButton colors.
    IconButton(
        onClick = onClick,
        modifier = modifier,
        colors = IconButtonDefaults.iconButtonColors(contentColor = iconColor),
        interactionSource = interactionSource,
    ) {
        Icon(painter = painterResource(icon), contentDescription = null)
    }
}

/**
 * A dialog with an image above its title and content, in a white column of the given width.
 */
@Composable
@JvmName("ImageModal_WH_ejsw")
fun ImageModal(
    onDismissRequest: () -> Unit,
    @DrawableRes imageId: Int,
    @StringRes title: Int,
    modifier: Modifier = Modifier,
    width: Dp = 325.dp,
    content: @Composable () -> Unit,
) {
    // Unlike PrePassModal this uses Dialog directly, so there are no button slots; any actions
    // must come from content. The caller's modifier runs first, then width, background and
    // padding. The 24 dp padding therefore sits inside the white rounded card.
    Dialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = modifier
                .width(width)
                .background(Color.White, PrePassTheme.shapes.large)
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The column centers the image horizontally. The title gets 16 dp of top padding to
            // set it apart from the image.
            Image(painter = painterResource(imageId), contentDescription = null)
            PrePassModalTitle(stringResource(title), modifier = Modifier.padding(top = 16.dp))
            content()
        }
    }
}

/**
 * The same white card as ImageModal but with no image and no modifier parameter. The column keeps
 * its default start alignment, so the title and content are left-aligned.
 */
@Composable
@JvmName("TextModal_942rkJo")
fun TextModal(
    onDismissRequest: () -> Unit,
    title: String,
    width: Dp = 325.dp,
    content: @Composable () -> Unit,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier
                .width(width)
                .background(Color.White, PrePassTheme.shapes.large)
                .padding(24.dp),
        ) {
            PrePassModalTitle(title)
            content()
        }
    }
}

/**
 * String-id overload that resolves the id and calls the String version, so both overloads render
 * the same card.
 */
@Composable
@JvmName("TextModal_942rkJo_2")
fun TextModal(
    onDismissRequest: () -> Unit,
    @StringRes title: Int,
    width: Dp = 325.dp,
    content: @Composable () -> Unit,
) {
    TextModal(onDismissRequest, stringResource(title), width, content)
}

/**
 * One page of a paged image modal; count and index say which page of how many it is.
 */
@Composable
fun ImageModalItemContent(count: Int, index: Int, modifier: Modifier, content: @Composable () -> Unit) {
    // Only wraps content in a Box, so the page's size and placement come entirely from the
    // modifier the caller must pass.
    Box(modifier = modifier) { content() }
}

@Composable
fun VerticalScroller(modifier: Modifier = Modifier, scrollState: ScrollState, content: @Composable () -> Unit) {
    // The scroll position lives in the caller's scrollState. It survives recomposition and can be
    // read or moved from outside.
    Column(modifier = modifier.verticalScroll(scrollState)) { content() }
}

/**
 * Material Text with bodyMedium as the default style. Every argument passes through by name, so an
 * explicit color, size or weight overrides the value in the style.
 */
@Composable
@JvmName("PrePassModalText__4IGK_g")
fun PrePassModalText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = PrePassTheme.typography.bodyMedium,
) {
    Text(
        text = text, modifier = modifier, color = color, fontSize = fontSize, fontStyle = fontStyle,
        fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing,
        textDecoration = textDecoration, textAlign = textAlign, lineHeight = lineHeight, overflow = overflow,
        softWrap = softWrap, maxLines = maxLines, minLines = minLines, onTextLayout = onTextLayout, style = style,
    )
}

/**
 * The same parameters with titleLarge as the default style, forwarded by position to
 * PrePassModalText. The two parameter lists must keep the same order.
 */
@Composable
@JvmName("PrePassModalTitle__4IGK_g")
fun PrePassModalTitle(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = PrePassTheme.typography.titleLarge,
) {
    PrePassModalText(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
    )
}

/**
 * One-button case: secondaryButtonLabel stays at 0, so no dismiss button is drawn.
 */
@Preview
@Composable
fun PrePassModalPreview1Button() {
    PrePassTheme {
        PrePassModal(
            onDismissRequest = {},
            title = R.string.notifications_enabled_success,
            primaryButtonAction = {},
            primaryButtonLabel = R.string.notifications_enabled_success,
        )
    }
}

/**
 * Two-button case: the non-zero secondaryButtonLabel adds the outlined button. No secondary action
 * is given, so it falls back to onDismissRequest.
 */
@Preview
@Composable
fun PrePassModalPreview2Button() {
    PrePassTheme {
        PrePassModal(
            onDismissRequest = {},
            title = R.string.notifications_enabled_success,
            primaryButtonAction = {},
            primaryButtonLabel = R.string.notifications_enabled_success,
            secondaryButtonLabel = R.string.notifications_enabled_success,
        )
    }
}
