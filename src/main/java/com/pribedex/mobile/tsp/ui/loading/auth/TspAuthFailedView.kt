/*
 * Shows a full-screen notice that authentication failed: an image, a title, a message and one
 * green action button, centred in a column. The spacing depends on orientation. The optional
 * TspAppState picks the button: either a retry button that runs the caller's onBackButton, or a
 * button that relaunches the app through startPrepassHome. With no state, as in both previews, the
 * relaunch button is shown.
 */
package com.pribedex.mobile.tsp.ui.loading.auth

import android.content.Context
import android.content.Intent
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState
import com.pribedex.mobile.app.core.ui.extensions.getLaunchIntent
import com.pribedex.mobile.app.libs.designsystem.component.PrePassButton
import com.pribedex.mobile.app.libs.designsystem.component.safeDrawingNoIme
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.colorGreen
import com.pribedex.mobile.app.libs.designsystem.util.isLandscape

/**
 * onBackButton is called only from the retry button, so callers that pass no state never see it
 * run.
 */
@Composable
fun TspAuthFailedView(
    onBackButton: () -> Unit,
    state: TspAppState? = null
) {
    // Tags inside this block are set with testTagWithPrefix under the tsp_loading_screen prefix,
    // while the column and the retry button also carry plain testTag values.
    WithTestTagPrefix(prefix = "tsp_loading_screen") {
        // In landscape the column sits lower (50dp top padding) and the message gets 50dp side
        // margins; in portrait both are 20dp.
        val topPadding = if (isLandscape()) 50 else 20
        // Spacers apply Modifier.padding on every side, so each gap is twice this value: 40dp tall
        // in portrait, 10dp in landscape.
        val padding = if (isLandscape()) 5 else 20
        // Read here because the relaunch click handler runs outside composition, where
        // LocalContext.current cannot be read.
        val context = LocalContext.current
        // Insets padding comes before the top padding, so the orientation-based gap is added below
        // the safe drawing area. The column's test tag comes from a string resource, so it follows
        // the current locale.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(PrePassTheme.colors.standard.surface, RectangleShape)
                .windowInsetsPadding(WindowInsets.safeDrawingNoIme())
                .padding(top = topPadding.dp)
                .testTag(stringResource(R.string.tsp_auth_fail)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.auth_failed_modal),
                contentDescription = "tsp_auth_fail",
                modifier = Modifier
                    .testTagWithPrefix(tag = "error_icon")
                    .size(width = 112.dp, height = 72.dp)
            )
            Spacer(modifier = Modifier.padding(padding.dp))
            Text(
                text = stringResource(id = R.string.title_auth_failed),
                modifier = Modifier
                    .testTagWithPrefix(tag = "error_title")
                    .fillMaxWidth(1f),
                color = Color.Unspecified,
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.padding(padding.dp))
            // Reuses topPadding as side margins, so in landscape the message wraps within 100dp
            // less than the full width.
            Text(
                text = stringResource(id = R.string.message_auth_failed_new),
                modifier = Modifier
                    .testTagWithPrefix(tag = "error_text")
                    .fillMaxWidth(1f)
                    .padding(horizontal = topPadding.dp),
                color = Color.Unspecified,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 30.sp
            )
            Spacer(modifier = Modifier.padding(padding.dp))

            // The retry button appears only when a state is given and its showContactUs value is
            // false; a null state falls to the relaunch button.
            if (state != null && !state.showContactUs.value) {
                // Besides the shared error_button tag, this button has a second tag from the
                // see_details_auth_failed string, which lets tests tell it from the relaunch
                // button.
                PrePassButton(
                    onClick = { onBackButton() },
                    modifier = Modifier
                        .testTagWithPrefix(tag = "error_button")
                        .testTag(stringResource(id = R.string.see_details_auth_failed))
                        .width(300.dp),
                    colors = ButtonDefaults.buttonColors().copy(
                        containerColor = colorGreen,
                        contentColor = Color.Unspecified
                    ),
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 12.dp),
                ) {
                    Text(text = stringResource(id = R.string.msg_try_again))
                }
            } else {
                // Restarts the app through the context captured above instead of calling
                // onBackButton.
                PrePassButton(
                    onClick = { context.startPrepassHome() },
                    modifier = Modifier
                        .testTagWithPrefix(tag = "error_button")
                        .width(300.dp),
                    colors = ButtonDefaults.buttonColors().copy(
                        containerColor = colorGreen,
                        contentColor = Color.Unspecified
                    ),
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 12.dp),
                ) {
                    Text(text = stringResource(id = R.string.call_sos))
                }
            }
        }
    }
}

/**
 * Opens the app again from its launch screen, on a fresh task.
 */
private fun Context.startPrepassHome() {
    // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK, so both are
    // set; a null launch intent makes the click do nothing.
    getLaunchIntent()?.let { startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)) }
}



/**
 * Passes no state, so the relaunch button is rendered; orientation is left to isLandscape.
 */
@Preview
@Composable
@JvmName("previewAuthFailedLandscape")
internal fun AuthFailedModalLandscapePreview() {
    PrePassTheme {
        TspAuthFailedView({})
    }
}

/**
 * Same call as the landscape preview, so it renders the same layout.
 */
@Preview
@Composable
@JvmName("previewAuthFailedPortrait")
internal fun AuthFailedModalPortraitPreview() {
    PrePassTheme {
        TspAuthFailedView({})
    }
}
