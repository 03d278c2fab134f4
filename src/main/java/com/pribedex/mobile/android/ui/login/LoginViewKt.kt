@file:JvmName("LoginViewKt")

package com.pribedex.mobile.android.ui.login

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties

import com.pribedex.mobile.android.R
import com.pribedex.mobile.android.ui.login.eld.LoginOverlayConfiguration
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.domain.session.models.Eld
import com.pribedex.mobile.app.core.ui.preview.ScreenPreviews
import com.pribedex.mobile.app.libs.designsystem.component.PrePassButton
import com.pribedex.mobile.app.libs.designsystem.component.PrePassExposedBottomDropdownMenuBox
import com.pribedex.mobile.app.libs.designsystem.component.PrePassExposedBottomDropdownMenuBoxScope
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.Spacing
import com.pribedex.mobile.app.libs.designsystem.theme.errorBackground
import com.pribedex.mobile.app.libs.designsystem.theme.getAccentColor
import com.pribedex.mobile.app.libs.designsystem.util.isLandscape

import java.time.Year

/**
 * Holds no state of its own: every flag comes in as a parameter and every user action leaves
 * through a callback, so the caller owns the screen state and decides what happens next.
 */
@Composable
fun LoginView(
    hasInternet: Boolean,
    isLoading: Boolean,
    showForm: Boolean,
    showBanner: Boolean,
    loginOverlayConfiguration: LoginOverlayConfiguration?,
    showActivationLink: Boolean,
    onLoginWithoutELDClicked: () -> Unit,
    onEldClicked: (eld: Eld) -> Unit,
    onAlreadyAPrePassCustomerClicked: () -> Unit,
    onDismissOverlay: () -> Unit,
    onOverlayButtonPressed: () -> Unit,
) {
    // A non-null configuration replaces the main screen entirely. The elvis branch runs only when
    // the configuration is null, because let returns LoginOverlay's Unit result, which is never
    // null. The overlay logo is a fixed drawable whatever the configuration.
    loginOverlayConfiguration?.let { overlayConfig ->
        LoginOverlay(
            buttonLabel = overlayConfig.overlayMainButtonText,
            listOfInstructionsString = overlayConfig.overlayDescription,
            title = overlayConfig.overlayHeaderText,
            logo = R.drawable.samsara_logo,
            onDismissButtonClick = onDismissOverlay,
            onButtonClick = onOverlayButtonPressed,
        )
    } ?: LoginMain(
        onLoginWithoutELDClicked,
        onEldClicked,
        onAlreadyAPrePassCustomerClicked,
        hasInternet,
        isLoading,
        showForm,
        showBanner,
        showActivationLink
    )
}

/**
 * Lays out the main login column top to bottom. Each flag here changes only spacing, enablement or
 * visibility; none of them changes the order of the elements.
 */
@Composable
internal fun LoginMain(
    onLoginWithoutELDClicked: () -> Unit,
    onEldClicked: (eld: Eld) -> Unit,
    onAlreadyAPrePassCustomerClicked: () -> Unit,
    hasInternet: Boolean,
    isLoading: Boolean,
    showForm: Boolean,
    showBanner: Boolean,
    showActivationLink: Boolean
) {

    // The gap under the logo is 80 dp only when isLoading and showForm are both true, and 36 dp in
    // the other three combinations.
    val compactHeightSpacer = if (isLoading && showForm) 80.dp else 36.dp
    val dividerSpacing = 24.dp

    // Vertical scrolling lets content taller than the viewport be reached, for example in
    // landscape. The test tag is resolved from a string resource rather than a literal.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(
                rememberScrollState()
            )
            .background(PrePassTheme.colors.standard.background, RectangleShape)
            .testTag(stringResource(id = R.string.login_screen_tag)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.weight(1f))

        // The logo's top padding drops from 20 dp to 0 dp while loading. tint is Unspecified so
        // the drawable keeps its own colours instead of taking the icon content colour.
        Icon(
            painter = painterResource(id = R.drawable.prepass_logo_blue),
            contentDescription = "Logo",
            modifier = Modifier
                .padding(top = if (isLoading) 0.dp else 20.dp)
                .align(Alignment.CenterHorizontally)
                .size(width = 211.dp, height = 52.dp)
                .testTagWithPrefix(tag = "prepass_logo"),
            tint = Color.Unspecified
        )

        Spacer(modifier = Modifier.height(compactHeightSpacer))

        // The private ColumnScope overload picks the button width from isLoading and showForm.
        // showBanner only chooses the label text.
        LoginWithoutELDButton(
            showBanner = showBanner,
            enabled = hasInternet,
            onClick = onLoginWithoutELDClicked,
            isLoading = isLoading,
            showForm = showForm
        )

        // The divider and the ELD dropdown exist only when showBanner is true. When they are
        // absent, the login button is followed directly by the offline message or the 48 dp
        // spacer.
        if (showBanner) {
            // Halving 24 dp gives 12 dp of vertical padding on each side of the "or" text. This
            // matches the divider's default spacing.
            OrTextDivider(visible = hasInternet, spacing = dividerSpacing / 2)
            SelectEldMenuBox(
                enabled = hasInternet,
                onEldClicked = onEldClicked,
                isLoading = isLoading,
                showForm = showForm,
            )
        }

        // The offline message animates in and out as hasInternet changes. The same flag disables
        // the login button, the ELD button and the activation link, so the screen never invites
        // taps that need a connection.
        AnimatedVisibility(!hasInternet) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Spacer(modifier = Modifier.height(48.dp))
                InternetErrorMessage(showForm)
            }
        }

        Spacer(modifier = Modifier.height(48.dp))

        // The link takes the enabled flag too, so while offline it is dimmed and its clicks are
        // ignored rather than being hidden.
        if (showActivationLink) {
            LinkText(
                modifier = Modifier.testTagWithPrefix(tag = "activation_link"),
                enabled = hasInternet,
                text = R.string.activate_prepass,
                onClick = { onAlreadyAPrePassCustomerClicked() }
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        LegalLinksRow()

        Text(
            text = stringResource(
                R.string.copyright_prepass,
                Year.now().value.toString()
            ),
            modifier = Modifier
                .testTagWithPrefix(tag = "copyright_text")
                .padding(
                    bottom = if (isLandscape()) Spacing.Vertical.xxs else Spacing.Vertical.m
                ),
            color = PrePassTheme.colors.getAccentColor(),
            fontSize = 13.sp,
            lineHeight = 22.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * With showForm, the error box wraps its text and is centred, and the text gets 24 dp of padding
 * on every side. Without it, the box spans the width minus 24 dp on each side, and the text gets
 * 48 dp horizontal and 24 dp vertical padding.
 */
@Composable
internal fun ColumnScope.InternetErrorMessage(showForm: Boolean) {
    val boxModifier: Modifier
    val textModifier: Modifier

    if (showForm) {
        // clip comes before background so the error colour is drawn with the 4 dp rounded corners
        // instead of square ones.
        boxModifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(PrePassTheme.colors.errorBackground, RectangleShape)
        textModifier = Modifier.padding(24.dp)
    } else {
        boxModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(PrePassTheme.colors.errorBackground, RectangleShape)
        textModifier = Modifier.padding(horizontal = 48.dp, vertical = 24.dp)
    }
    Box(
        modifier = boxModifier.align(Alignment.CenterHorizontally),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.login_no_internet_access),
            modifier = textModifier,
            color = PrePassTheme.colors.standard.onError,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 28.sp,
        )
    }
}

/**
 * Chooses the button sizing from three cases. isLoading with showForm gives a fixed 352 dp centred
 * button; isLoading alone fills the width with 36 dp side padding; no isLoading gives a fixed 303
 * dp centred button, whatever showForm is. The ColumnScope SelectEldMenuBox uses the same cases so
 * both controls line up.
 */
@Composable
private fun ColumnScope.LoginWithoutELDButton(
    showBanner: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    isLoading: Boolean,
    showForm: Boolean
) {
    if (isLoading && showForm) {
        // Passing a Modifier first resolves this call to the internal overload below, not back to
        // this ColumnScope function, which has no Modifier parameter.
        LoginWithoutELDButton(
            Modifier
                .align(Alignment.CenterHorizontally)
                .width(352.dp)
                .defaultMinSize(minHeight = 50.dp),
            showBanner = showBanner,
            enabled = enabled,
            onClick = { onClick() },
        )
    } else if (isLoading) {
        // padding comes after defaultMinSize here, so the 36 dp side insets sit inside the
        // full-width bounds rather than widening them.
        LoginWithoutELDButton(
            Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 50.dp)
                .padding(horizontal = 36.dp),
            showBanner = showBanner,
            enabled = enabled,
            onClick = { onClick() },
        )
    } else {
        LoginWithoutELDButton(
            Modifier
                .align(Alignment.CenterHorizontally)
                .width(303.dp)
                .defaultMinSize(minHeight = 50.dp),
            showBanner = showBanner,
            enabled = enabled,
            onClick = { onClick() },
        )
    }
}

/**
 * Wraps the design-system button with the login_button test tag. Callers supply all sizing through
 * modifier.
 */
@Composable
internal fun LoginWithoutELDButton(
    modifier: Modifier,
    showBanner: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    PrePassButton(
        onClick = onClick,
        modifier = modifier.testTagWithPrefix(tag = "login_button"),
        enabled = enabled,
    ) {
        Text(
            text = when {
                // showBanner true selects the patch label; any other case uses the alternate
                // label.
                showBanner -> stringResource(id = R.string.patch_login_button_label)
                else -> stringResource(id = R.string.alt_login_button_label)
            },
        )
    }
}

/**
 * visible never hides the text. false only lowers its opacity to 0.54, so the row keeps its height
 * and the layout does not shift when connectivity changes.
 */
@Composable
@JvmName("OrTextDivider")
internal fun ColumnScope.OrTextDivider(visible: Boolean, spacing: Dp = 12.dp) {
    val alpha = if (visible) 1f else 0.54f
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = spacing)
            .testTagWithPrefix(tag = "or_divider"),
        horizontalArrangement = Arrangement.Center,
    ) {
        Text(
            text = stringResource(id = R.string.or),
            modifier = Modifier.alpha(alpha),
            color = Color.Gray,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            lineHeight = 28.sp,
        )
    }
}

/**
 * When disabled, the text is drawn at 0.54 opacity and the click handler skips onClick. The
 * clickable modifier stays attached either way. Because padding comes before clickable, the 24 dp
 * bottom padding lies outside the tappable area.
 */
@Composable
internal fun LinkText(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    @StringRes text: Int,
    onClick: () -> Unit = {}
) {
    Text(
        text = stringResource(id = text),
        modifier = modifier
            .alpha(if (enabled) 1f else 0.54f)
            .padding(bottom = 24.dp)
            .clickable { if (enabled) onClick() },
        color = PrePassTheme.colors.getAccentColor(),
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        lineHeight = 28.sp,
        textAlign = TextAlign.Center,
        style = TextStyle(textDecoration = TextDecoration.Underline),
    )
}

/**
 * Maps the same three flag cases as the login button's sizing to a modifier: 352 dp centred, full
 * width with 36 dp side padding, or 303 dp centred. The 50 dp minimum height is added by the base
 * SelectEldMenuBox on its button instead.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun ColumnScope.SelectEldMenuBox(
    enabled: Boolean,
    onEldClicked: (eld: Eld) -> Unit,
    isLoading: Boolean,
    showForm: Boolean,
) {
    SelectEldMenuBox(
        enabled = enabled,
        onEldClicked = onEldClicked,
        modifier = if (isLoading && showForm) {
            Modifier
                .align(Alignment.CenterHorizontally)
                .width(352.dp)
        } else if (isLoading) {
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 36.dp)
        } else {
            Modifier
                .align(Alignment.CenterHorizontally)
                .width(303.dp)
        }
    )
}

/**
 * Owns the dropdown's open state and connects the anchor button and the menu to it. Nothing opens
 * or closes the menu from outside this function.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun SelectEldMenuBox(
    enabled: Boolean,
    onEldClicked: (eld: Eld) -> Unit,
    modifier: Modifier = Modifier,
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    val context = LocalContext.current
    // remember keeps the open state across recompositions, but the menu starts closed again
    // whenever this composable re-enters the composition.
    var expanded by remember { mutableStateOf(false) }
    PrePassExposedBottomDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = modifier
    ) {
        // menuAnchor marks the button as the element the dropdown positions itself against. It
        // fills the width given by the outer modifier.
        SelectEldButton(
            modifier = menuAnchor()
                .fillMaxWidth()
                .defaultMinSize(minHeight = 50.dp),
            enabled = enabled,
            onClick = {
                expanded = !expanded
            },
        )
        // A dismiss request and the button both toggle expanded. Picking an item sets it to false
        // before forwarding the Eld, so the menu is already closing when the caller reacts.
        SelectEldMenu(
            expanded,
            onClick = { expanded = !expanded },
            onEldClicked = { eld ->
                expanded = false
                onEldClicked(eld)
            }
        )
    }
}

/**
 * Shows every Eld constant in a non-focusable popup placed 12 dp below its anchor on a gray
 * container. onClick doubles as the dismiss handler.
 */
@Composable
@ExperimentalMaterial3Api
internal fun PrePassExposedBottomDropdownMenuBoxScope.SelectEldMenu(
    expanded: Boolean,
    onClick: () -> Unit,
    onEldClicked: (eld: Eld) -> Unit,
    modifier: Modifier = Modifier
) {
    PrePassExposedBottomDropdownMenu(
        expanded = expanded,
        properties = PopupProperties(focusable = false),
        modifier = modifier,
        offset = DpOffset(0.dp, 12.dp),
        onDismissRequest = onClick,
        containerColor = Color.Gray,
    ) {
        // Entries are sorted by constant name, so the on-screen order is alphabetical by name. The
        // index passed on is this sorted position and is used only for the row's test tag; the
        // item picks its label and logo from the ordinal.
        Eld.entries.sortedBy { it.name }.forEachIndexed { index, eld ->
            SelectEldMenuItem(index, eld = eld, onClick = { onEldClicked(eld) })
        }
    }
}

/**
 * Kept as one top-level value so the same content lambda instance reaches the button on every
 * composition.
 */
private val buttonTextLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.select_eld))
}

@Composable
internal fun SelectEldButton(modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
    PrePassButton(
        onClick = onClick,
        modifier = modifier.testTagWithPrefix(tag = "select_eld_button"),
        enabled = enabled,
        colors = ButtonDefaults.inverseButtonColors(),
        content = buttonTextLambda,
    )
}

/**
 * Starts from the default button colours and swaps them: the default content colour becomes the
 * container colour and the text turns black. The disabled colours are carried over unchanged by
 * copy.
 */
@Composable
private fun ButtonDefaults.inverseButtonColors(): ButtonColors {
    val colors = buttonColors()
    return colors.copy(
        containerColor = colors.contentColor,
        contentColor = Color.Black,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SelectEldMenuItem(index: Int, modifier: Modifier = Modifier, eld: Eld, onClick: () -> Unit) {
    // All six MenuItemColors slots are black: text, leading icon and trailing icon, in both
    // enabled and disabled states.
    val colors = MenuItemColors(
        Color.Black,
        Color.Black,
        Color.Black,
        Color.Black,
        Color.Black,
        Color.Black,
    )
    // Label and logo are picked by the ELD's declaration position
    val label = when (eld.ordinal) {
        // Only ordinals 0 to 3 have a branch here and in the logo mapping below. Any higher
        // ordinal throws NoWhenBranchMatchedException while the menu item is being composed.
        0 -> R.string.eld_option_label_0
        1 -> R.string.eld_option_label_1
        2 -> R.string.eld_option_label_2
        3 -> R.string.eld_option_label_3
        else -> throw NoWhenBranchMatchedException()
    }
    val logo = when (eld.ordinal) {
        0 -> R.drawable.eld_option_logo_0
        1 -> R.drawable.eld_option_logo_1
        2 -> R.drawable.eld_option_logo_2
        3 -> R.drawable.eld_option_logo_3
        else -> throw NoWhenBranchMatchedException()
    }
    // Formats the sorted index into the row prefix; for example, index 2 gives select_eld_row_2.
    // The tags set inside this item are then applied under that prefix.
    WithTestTagPrefix("select_eld_row_%1\$s".format(index.toString())) {
        DropdownMenuItem(
            text = {
                Text(
                    text = stringResource(id = label),
                    modifier = Modifier.testTagWithPrefix(tag = "label"),
                    style = PrePassTheme.typography.labelLarge,
                )
            },
            onClick = onClick,
            modifier = modifier
                .padding(4.dp)
                .testTagWithPrefix(tag = ""),
            leadingIcon = {
                Image(
                    painter = painterResource(id = logo),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .testTagWithPrefix(tag = "logo")
                )
            },
            colors = colors,
        )
    }
}

@Composable
private fun LegalLinksRow() {
    val verticalPadding = if (isLandscape()) Spacing.Vertical.xxs else Spacing.Vertical.m
    Row(
        modifier = Modifier.padding(vertical = verticalPadding),
    ) {
        LegalLinkText(
            Modifier.padding(horizontal = Spacing.Horizontal.xs),
            R.string.terms_and_confirm_prepass_terms_link_text,
            "prepass_terms_link",
            "https://vendor.example/service-terms"
        )

        LegalLinkText(
            Modifier.padding(horizontal = Spacing.Horizontal.xs),
            R.string.privacy_policy_and_cookie_policy_link,
            "privacy_policy_link",
            "https://vendor.example/privacy-policy"
        )

        LegalLinkText(
            Modifier.padding(horizontal = Spacing.Horizontal.xs),
            R.string.prepass_terms_of_use,
            "prepass_terms_of_use_link",
            "https://vendor.example/terms-of-use"
        )
    }
}

/**
 * Wraps the whole resolved string in a single URL link annotation, so tapping any part of the text
 * opens url through Compose's default link handling. No click callback is needed.
 */
@Composable
internal fun LegalLinkText(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
    testTag: String,
    url: String
) {
    val linkText = stringResource(text)
    val annotatedString = buildAnnotatedString {
        withLink(LinkAnnotation.Url(url)) {
            append(linkText)
        }
    }

    Text(
        text = annotatedString,
        modifier = modifier.testTagWithPrefix(tag = testTag),
        color = PrePassTheme.colors.getAccentColor(),
        fontSize = 13.sp,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        lineHeight = 22.sp,
    )
}

/**
 * Preview of the offline, loading state with the form and the banner. It shows the error box, the
 * dimmed divider, the dropdown and the activation link in the 352 dp layout.
 */
private val loginScreenNoOverlay = @Composable {
    LoginView(
        hasInternet = false,
        isLoading = true,
        showForm = true,
        showBanner = true,
        loginOverlayConfiguration = null,
        showActivationLink = true,
        onLoginWithoutELDClicked = {},
        onEldClicked = {},
        onAlreadyAPrePassCustomerClicked = {},
        onDismissOverlay = {},
        onOverlayButtonPressed = {},
    )
}

@ScreenPreviews
@Composable
private fun LoginFallbackScreenNoInternetPreview() {
    PrePassTheme(content = loginScreenNoOverlay)
}

/**
 * Preview of the online, idle state without the banner. It shows only the 303 dp login button with
 * the alternate label, and no activation link.
 */
private val loginScreen = @Composable {
    LoginView(
        hasInternet = true,
        isLoading = false,
        showForm = true,
        showBanner = false,
        loginOverlayConfiguration = null,
        showActivationLink = false,
        onLoginWithoutELDClicked = {},
        onEldClicked = {},
        onAlreadyAPrePassCustomerClicked = {},
        onDismissOverlay = {},
        onOverlayButtonPressed = {},
    )
}

@ScreenPreviews
@Composable
private fun LoginFallbackScreenPreview() {
    PrePassTheme(content = loginScreen)
}

/**
 * Preview in which a non-null overlay configuration replaces the main screen entirely.
 */
private val geotabLoginScreen = @Composable {
    LoginView(
        hasInternet = true,
        isLoading = false,
        showForm = true,
        showBanner = false,
        loginOverlayConfiguration = LoginOverlayConfiguration.GEOTAB,
        showActivationLink = false,
        onLoginWithoutELDClicked = {},
        onEldClicked = {},
        onAlreadyAPrePassCustomerClicked = {},
        onDismissOverlay = {},
        onOverlayButtonPressed = {},
    )
}

@ScreenPreviews
@Composable
private fun LoginGeotabOverlayPreview() {
    PrePassTheme(content = geotabLoginScreen)
}

/**
 * Preview using the second overlay configuration constant, so its header, description and button
 * text can be checked against the first.
 */
private val platformScienceLoginScreen = @Composable {
    LoginView(
        hasInternet = true,
        isLoading = false,
        showForm = true,
        showBanner = false,
        loginOverlayConfiguration = LoginOverlayConfiguration.PLATFORM_SCIENCE,
        showActivationLink = false,
        onLoginWithoutELDClicked = {},
        onEldClicked = {},
        onAlreadyAPrePassCustomerClicked = {},
        onDismissOverlay = {},
        onOverlayButtonPressed = {},
    )
}

@ScreenPreviews
@Composable
private fun LoginPlatformScienceOverlayPreview() {
    PrePassTheme(content = platformScienceLoginScreen)
}
