/*
 * Draws the landing screen: a darkened full-size background image, with a header (logo and two
 * lines of text) and a footer row of sign-up and login buttons laid over it. The caller's two
 * callbacks pass through PrePassLandingScreen to LandingScreenFooter. There each is wrapped in an
 * AnalyticsNavigationClick, so a tap logs the sign-up or login event before running the callback.
 * The analytics helper is read from LocalAnalyticsHelper in the composition rather than passed in
 * as a parameter.
 */
package com.pribedex.mobile.android.ui.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pribedex.mobile.android.R
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.libs.designsystem.component.PrePassButton
import com.pribedex.mobile.app.libs.designsystem.theme.ButtonColorScheme
import com.pribedex.mobile.app.libs.designsystem.theme.Paddings
import com.pribedex.mobile.app.libs.designsystem.theme.Spacing
import com.pribedex.mobile.app.libs.designsystem.theme.Spacings

/**
 * Welcome screen
 * @param onSignUpClicked functional lambda when user taps SIGN UP
 * @param onLoginClicked functional lambda when user taps LOGIN
 */
@Composable
fun PrePassLandingScreen(
    onSignUpClicked: () -> Unit,
    onLoginClicked: () -> Unit
) {

    // The Box draws its children in order, so the Column lands on top of the image.
    // matchParentSize sizes the image to the Box without making the Box measure around it. The
    // Darken filter with 30% black dims the photo before the white text is drawn over it.
    Box(
        Modifier.fillMaxSize()
    ) {
        // Open Road Image
        Image(
                painter = painterResource(id = R.drawable.view_landing_home),
                contentDescription = "Open Road Image",
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
            colorFilter = BlendModeColorFilter(
                    Color.Black.copy(alpha = 0.3f), BlendMode.Darken
            )
        )

        // Overlayed Composables
        Column (
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize()
        ) {
            // Header including logo image and description text
            LandingScreenHeader(modifier = Modifier.weight(1f))

            // Footer with sign-up/login buttons
            LandingScreenFooter(
                modifier = Modifier
                    .fillMaxWidth()
                        .padding(
                            top = Paddings().vertical.l,
                            bottom = Spacings.xxl
                        ),
                onSignUpClicked = onSignUpClicked,
                onLoginClicked = onLoginClicked
            )
        }
    }
}

/**
 * Takes the caller's modifier so that PrePassLandingScreen can give it weight(1f). The header then
 * fills whatever height is left after the footer is measured, and its content is centred in that
 * space.
 */
@Composable
internal fun LandingScreenHeader(modifier: Modifier) {
    Column (
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // white prepass logo painter
            Image(
            painter = painterResource(id = R.drawable.view_landing_whiteprepasslogo),
                    contentDescription = "PrePass Logo White"
            )

            // The text colour is fixed to white rather than taken from the theme, so it does not
            // follow a light or dark theme.
            Text(
                text = stringResource(id = R.string.view_landing_get_started),
                modifier = Modifier.padding(vertical = Paddings().vertical.m),
                color = Color.White,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            // Unlike the title, the body text also gets horizontal padding, so it wraps inside the
            // screen instead of running to the edges.
            Text(
                text = stringResource(id = R.string.view_landing_text),
                modifier = Modifier.padding(
                    horizontal = Paddings().horizontal.xl,
                    vertical = Paddings().vertical.m
                ),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
internal fun LandingScreenFooter(
    modifier: Modifier,
    onSignUpClicked: () -> Unit,
    onLoginClicked: () -> Unit
        ) {
    // Read once per composition and used as a remember key below, so a different helper provided
    // higher up rebuilds both click handlers.
    val analyticsHelper = LocalAnalyticsHelper.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center
    ) {
        // sizeIn caps the constraints at 182 by 50 dp, and fillMaxSize then takes the whole capped
        // size. On a wide enough screen each button is 182 by 50 dp. On a narrower one the Row
        // measures the first button first, so it gets up to 182 dp and the second gets what
        // remains.
        PrePassButton(
            onClick = remember(onSignUpClicked, analyticsHelper) {
                // remember returns the same handler across recompositions until the callback or
                // the helper changes. Kind 0 logs SignUpButtonClicked before calling
                // onSignUpClicked.
                AnalyticsNavigationClick(
                    analyticsHelper = analyticsHelper,
                    onClick = onSignUpClicked,
                    actionKind = 0
                )
            },
            modifier = Modifier
                .padding(horizontal = Paddings().horizontal.s)
                .sizeIn(maxWidth = 182.dp, maxHeight = 50.dp)
                .fillMaxSize(),
            colors = ButtonColorScheme.PurpleOnWhite(),
            content = { Text(text = "SIGN UP") }
        )
        
        // The remember keys are listed in a different order than for the sign-up button. Order
        // does not matter, since a change in any key builds a new handler.
        PrePassButton(
            onClick = remember(analyticsHelper, onLoginClicked) {
                // Kind 1 logs LoginButtonClicked before calling onLoginClicked.
                AnalyticsNavigationClick(
                    analyticsHelper = analyticsHelper,
                    onClick = onLoginClicked,
                    actionKind = 1
                )
            },
            modifier = Modifier
                .padding(horizontal = Paddings().horizontal.s)
                .sizeIn(maxWidth = 182.dp, maxHeight = 50.dp)
                .fillMaxSize(),
            colors = ButtonColorScheme.WhiteOnPurple(),
            content = { Text(text = "LOGIN") }
        )
    }
}

/**
 * Passes no-op callbacks, so a tap in the preview only runs the analytics side of the wrapper.
 */
@Preview
@Composable
fun PreviewWelcomeLoginScreen() {
    PrePassLandingScreen({}, {})
}
