/*
 * Shows a full-screen "VIN not found" message built with Jetpack Compose: an icon, a title, a body
 * text and one OK button, stacked and centered in a column. On each composition the code checks
 * the device orientation and form factor to pick the spacing and which body string to show. Every
 * element gets a test tag, most of them under one shared prefix, so UI tests can find them. The
 * two preview functions wrap the view in PrePassTheme and call it with its default arguments.
 */
package com.pribedex.mobile.tsp.ui.loading.vnf

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pribedex.mobile.app.libs.designsystem.component.PrePassButton
import com.pribedex.mobile.app.libs.designsystem.component.safeDrawingNoIme
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.colorGreen
import com.pribedex.mobile.app.libs.designsystem.util.isLandscape
import com.pribedex.mobile.app.libs.designsystem.util.isPhone
import com.pribedex.mobile.app.libs.designsystem.util.isPortrait
import com.pribedex.mobile.tsp.R

/**
 * Both callbacks default to no-ops, so a call with no arguments still draws the screen and the
 * button does nothing when tapped.
 */
@Composable
fun TspVinNotFoundView(
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    isVisible: Boolean = false,
) {
    // The testTagWithPrefix calls inside the WithTestTagPrefix block give only suffixes such as
    // error_icon and error_title, and this value is passed as their shared prefix.
    val testTagPrefix = "tsp_loading_screen"

    WithTestTagPrefix(prefix = testTagPrefix) {
        // In landscape this is 50, otherwise 20. The body text also uses it as its horizontal
        // padding, so in landscape the body is inset 50dp on each side.
        val topPadding = if (isLandscape()) 50 else 20
        // Each Spacer below has only padding(sectionPadding) on all sides, so each gap is twice
        // this value: 10dp tall in landscape and 40dp otherwise.
        val sectionPadding = if (isLandscape()) 5f else 20f

        // The background comes before windowInsetsPadding in the modifier chain, so it also fills
        // the inset area behind system bars. The content is then pushed inside the safe-drawing
        // insets and moved down by topPadding.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(
                        color = PrePassTheme.colors.standard.background,
                        shape = RectangleShape,
                    )
                    .windowInsetsPadding(WindowInsets.safeDrawingNoIme())
                    .padding(top = topPadding.dp)
                    .testTag(stringResource(id = R.string.abTestVinNotFoundModalView)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon has a fixed 112 by 72 dp size that does not change with orientation.
            Image(
                painter = painterResource(id = R.drawable.vin_not_found_icon),
                contentDescription = "vin_not_found",
                modifier =
                    Modifier
                        .testTagWithPrefix("error_icon")
                        .size(112.dp, 72.dp),
            )
            Spacer(modifier = Modifier.padding(sectionPadding.dp))
            Text(
                text = stringResource(R.string.vin_not_found_title),
                modifier = Modifier
                    .testTagWithPrefix("error_title")
                    .fillMaxWidth(),
                color = Color.White,
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.padding(sectionPadding.dp))
            // Only a phone in portrait shows vin_not_found_body_2. Tablets, and phones in
            // landscape, show vin_not_found_body. Both branches use the same error_text tag, so
            // tests find the body either way.
            if (isPhone() && isPortrait()) {
                Text(
                    text = stringResource(R.string.vin_not_found_body_2),
                    modifier = Modifier
                        .testTagWithPrefix("error_text")
                        .fillMaxWidth()
                        .padding(horizontal = topPadding.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 30.sp,
                )
            } else {
                Text(
                    text = stringResource(R.string.vin_not_found_body),
                    modifier = Modifier
                        .testTagWithPrefix("error_text")
                        .fillMaxWidth()
                        .padding(horizontal = topPadding.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 30.sp,
                )
            }
            // The same sectionPadding gap sits between the icon, title, body and button, so all
            // three gaps change together with orientation.
            Spacer(modifier = Modifier.padding(sectionPadding.dp))
            // isVisible only selects which callback runs, and the button stays enabled either way;
            // with the defaults (false) a tap calls onSecondaryClick.
            PrePassButton(
                onClick = { if (isVisible) onPrimaryClick() else onSecondaryClick() },
                modifier = Modifier
                    .testTagWithPrefix("error_button")
                    .testTag(stringResource(id = R.string.abTestVinNotFoundOkButton))
                    .width(300.dp),
                enabled = true,
                colors =
                    ButtonDefaults.buttonColors().copy(
                        containerColor = colorGreen,
                        contentColor = Color.White,
                    ),
                contentPadding =
                    PaddingValues(
                        start = 8.dp,
                        top = 12.dp,
                        end = 8.dp,
                        bottom = 12.dp,
                    ),
                content = {
                    Text(
                        text = stringResource(id = R.string.ok_btn_text),
                        fontSize = 16.sp,
                        color = Color.White,
                    )
                },
            )
        }
    }
}

/**
 * isVisible keeps its default of false, so a tap on the button here would call the default no-op
 * secondary callback.
 */
@Preview
@Composable
@JvmName("previewVinNotFoundLandscape")
internal fun VINNotFoundModalLandscapePreview() {
    PrePassTheme {
        TspVinNotFoundView()
    }
}

/**
 * This preview also calls the view with no arguments, so isLandscape, isPhone and isPortrait
 * decide the layout and body string it shows.
 */
@Preview
@Composable
@JvmName("previewVinNotFoundPortrait")
internal fun VINNotFoundModalPortraitPreview() {
    PrePassTheme {
        TspVinNotFoundView()
    }
}
