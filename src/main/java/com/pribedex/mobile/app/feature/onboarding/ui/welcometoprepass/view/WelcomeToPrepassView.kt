/*
 * Shows a welcome screen only on a user's first login, and otherwise moves straight on to the next
 * step. WelcomeToPrepassView reads the view model's first-login flag and either renders
 * WelcomeToPrePassContent or calls onNext from a LaunchedEffect. The content is a scrollable
 * column of centered text blocks and a map image, with a button pinned over its bottom edge that
 * wraps onNext in AnalyticsNavigationClick. CallUsTodayToUpgradeText builds a tel: link from a
 * phone-number string resource and sends taps to a VerificationLinkListener.
 */
package com.pribedex.mobile.app.feature.onboarding.ui.welcometoprepass.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.pribedex.mobile.android.ui.login.AnalyticsNavigationClick
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.ui.verification.enter.VerificationLinkListener
import com.pribedex.mobile.app.feature.onboarding.R
import com.pribedex.mobile.app.feature.onboarding.viewmodel.OnboardingViewModel
import com.pribedex.mobile.app.libs.designsystem.component.PrePassButton
import com.pribedex.mobile.app.libs.designsystem.theme.Paddings
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.linkColor

@Composable
fun WelcomeToPrepassView(
    model: OnboardingViewModel = hiltViewModel(),
    onNext: () -> Unit,
) {
    // The flag is collected only while the lifecycle is at least STARTED. Any change recomposes
    // this function and switches which branch is shown.
    val firstLogin by model.firstUserLogin.collectAsStateWithLifecycle()

    if (firstLogin) {
        WelcomeToPrePassContent(
            onNext = onNext,
        )
    } else {
        // Keyed on Unit, the effect runs once each time this branch enters the composition, not on
        // every recomposition. Calling onNext directly in the composition would navigate again on
        // every recomposition. If the flag goes false, true, then false again, the branch leaves
        // and re-enters, so onNext fires a second time.
        LaunchedEffect(Unit) {
            onNext()
        }
    }
}

@Preview
@Composable
fun PreviewWelcomeToPrepassView() {
    // Renders the content directly, so the preview needs neither Hilt nor the view model.
    PrePassTheme(
        content = { WelcomeToPrePassContent(onNext = { }) },
    )
}

@Composable
fun WelcomeToPrePassContent(onNext: () -> Unit) {
    val analyticsHelper = LocalAnalyticsHelper.current

    // The Box lets the button below overlay the bottom of the column, rather than being placed
    // after it in the scroll flow.
    Box(
        Modifier
            .fillMaxSize()
            .testTag("welcome_to_prepass_screen"),
    ) {
        // The padding comes before verticalScroll, so it shrinks the scroll viewport itself.
        // Scrolled content stops xxl above the bottom edge instead of receiving extra space at its
        // end.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(
                        start = Paddings().horizontal.m,
                        end = Paddings().horizontal.m,
                        bottom = Paddings().vertical.xxl,
                    )
                    .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Disable back button on this screen
            BackHandler {}

            // Headings copy the theme style with a fixed 30 sp line height, and body texts below
            // use 24 sp. Only lineHeight changes; the rest of each theme style is kept.
            Text(
                text = stringResource(id = R.string.coming_soon),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = Paddings().vertical.m),
                style = PrePassTheme.typography.headlineSmall.copy(lineHeight = 30.sp),
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(id = R.string.looks_like_youre_in),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = Paddings().vertical.s),
                style = PrePassTheme.typography.bodyMedium.copy(lineHeight = 24.sp),
                textAlign = TextAlign.Center,
            )

            Text(
                text = stringResource(id = R.string.your_permit_allows_you),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = Paddings().vertical.s),
                style = PrePassTheme.typography.bodyMedium.copy(lineHeight = 24.sp),
                textAlign = TextAlign.Center,
            )

            // sizeIn only caps the image at 400 by 330 dp and lets it shrink on small screens. The
            // padding is applied inside that cap, so the drawn map gets at most 330 dp minus both
            // vertical paddings.
            Image(
                painter = painterResource(R.drawable.map),
                contentDescription = "US Map",
                modifier =
                    Modifier
                        .sizeIn(maxWidth = 400.dp, maxHeight = 330.dp)
                        .padding(vertical = Paddings().vertical.m),
            )

            Text(
                text = stringResource(id = R.string.now_youre_ready),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = Paddings().vertical.m),
                style = PrePassTheme.typography.headlineSmall.copy(lineHeight = 30.sp),
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(id = R.string.permits_can_only_bought),
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = Paddings().vertical.xs),
                style = PrePassTheme.typography.bodyMedium.copy(lineHeight = 24.sp),
                textAlign = TextAlign.Center,
            )

            // The full-width modifier reaches the inner Text, not the Column that wraps it.
            CallUsTodayToUpgradeText(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = Paddings().vertical.s),
            )
        }

        // The click wrapper is rebuilt only when the analytics helper or onNext changes, so
        // PrePassButton receives the same instance across recompositions.
        PrePassButton(
            onClick = remember(analyticsHelper, onNext) { AnalyticsNavigationClick(analyticsHelper, onNext, 5) },
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(
                        horizontal = Paddings().horizontal.l,
                        vertical = Paddings().vertical.l,
                    )
                    .height(50.dp),
        ) {
            Text(
                text = stringResource(id = R.string.view_your_map),
            ) }
    }
}

@Preview
@Composable
internal fun PreviewCallUsTodayToUpgradeText() {
    PrePassTheme(
        content = {
            CallUsTodayToUpgradeText()
        },
    )
}

@Composable
internal fun CallUsTodayToUpgradeText(modifier: Modifier = Modifier) {
    // The URI handler is only passed to the listener. The annotated text never opens the link
    // through it directly.
    val handler = LocalUriHandler.current

    // The same string is both the visible link text and the body of the tel: URI. Because the code
    // prepends "+", a resource value that already begins with "+" would produce "tel:++…".
    val phoneValue = stringResource(id = R.string.phone_number)
    val linkStyle =
        TextLinkStyles(
            style =
                SpanStyle(
                    color = PrePassTheme.colors.linkColor,
                    fontSize = PrePassTheme.typography.bodyMedium.fontSize,
                    fontWeight = FontWeight.SemiBold,
                ),
        )

    // Keyed on handler and phoneValue, so a locale change that alters the number builds a fresh
    // listener.
    val linkListener = remember(handler, phoneValue) {
        VerificationLinkListener(
            type = 1,
            target = handler,
            argument = phoneValue,
        )
    }

    Column {
        Text(
            modifier = modifier,
            text =
                buildAnnotatedString {
                    // buildAnnotatedString is inline, so stringResource can be called inside its
                    // builder within this composable.
                    append(stringResource(id = R.string.give_us_a_call))
                    // Because a listener is supplied, Compose hands each tap to it instead of
                    // opening the URL itself. Dialing therefore depends on
                    // VerificationLinkListener.
                    withLink(LinkAnnotation.Url("tel:+$phoneValue", linkStyle, linkListener)) { append(phoneValue) }
                    // The period is appended outside withLink, so it takes neither the link style
                    // nor the tap target.
                    append(".")
                },
            style = PrePassTheme.typography.bodyMedium.copy(lineHeight = 24.sp),
            textAlign = TextAlign.Center,
        )
    }
}
