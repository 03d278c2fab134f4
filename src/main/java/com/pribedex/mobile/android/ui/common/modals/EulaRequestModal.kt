/*
 * Shows a modal that asks the user to open the user agreement. It is built on the design system's
 * ImageModal with an image, a title and a width that depends on the device type and orientation.
 * The modal body stacks a centred description above a version-date line. ViewEulaButton then adds
 * one button whose container depends on orientation. One tap on that button records an analytics
 * button event, calls onViewEula and then calls onDismissRequest.
 */
package com.pribedex.mobile.android.ui.common.modals

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pribedex.mobile.android.R
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.libs.designsystem.component.ImageModal
import com.pribedex.mobile.app.libs.designsystem.component.ModalPositiveButton
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.util.isLandscape
import com.pribedex.mobile.app.libs.designsystem.util.isPhone
import com.pribedex.mobile.app.libs.designsystem.util.isPortrait
import com.pribedex.mobile.app.libs.designsystem.util.isTablet

/**
 * onDismissRequest is handed to ImageModal, and the button also calls it after onViewEula.
 */
@Composable
fun RequestEulaModal(onViewEula: () -> Unit, onDismissRequest: () -> Unit) {

    ImageModal(
        onDismissRequest = onDismissRequest,
        imageId = R.drawable.ic_msg_image,
        title = R.string.user_agreement,
        modifier = Modifier
            .testTagWithPrefix("modal_title"),
        width = when {
            // The cases are checked in order, so a tablet gets 400.dp in either orientation. Only
            // a phone in portrait gets 325.dp, while a phone in landscape, or a device that is
            // neither phone nor tablet, falls through to 665.dp.
            isTablet() -> 400.dp
            isPhone() && isPortrait() -> 325.dp
            else -> 665.dp
        }
    ) {
        // The test tag on this column comes from a string resource rather than a literal, so it
        // follows that resource's value.
        Column(
            modifier = Modifier
                .testTag(stringResource(R.string.eula_request))
        ) {
            // The description uses 15.sp text with 10.dp of top padding and is centred both as a
            // block and line by line.
            Text(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.user_agreement_description),
                color = Color.Black,
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )

            // The version-date line is smaller than the description (13.sp against 15.sp) and sits
            // 20.dp below it.
            Text(
                modifier = Modifier
                    .testTagWithPrefix("modal_version_date_text")
                    .padding(top = 20.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.version_date),
                color = Color.Black,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        }

        // The button follows the text column inside the content passed to ImageModal.
        ViewEulaButton(onViewEula, onDismissRequest)
    }
}

@Preview
@Composable
fun RequestEulaModalPreview() {
    // PrePassTheme supplies the app theme for the preview, and the trailing empty lambda is the
    // onDismissRequest argument.
    PrePassTheme {
        RequestEulaModal(onViewEula = {}) { }
    }
}

@Composable
internal fun ViewEulaButton(onViewEula: () -> Unit, onDismissRequest: () -> Unit) {

    // The context and analytics helper are read during composition because the click handlers run
    // later, outside composition, where composition locals cannot be read.
    val context = LocalContext.current
    val analyticsHelper = LocalAnalyticsHelper.current
    // Only a phone in landscape takes the Row branch. Every other case takes the Column branch,
    // whose button, click handler and tags match this one.
    if (isPhone() && isLandscape()) {
        // Horizontal Layout for Landscape mode
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            ModalPositiveButton(
                text = R.string.view_agreement,
                onClick =
                fun() {
                    // The event carries the constant 12, the button label resolved through the
                    // context, and the fixed source name "request_eula_modal".
                    analyticsHelper.trackUxEvent(
                        CommonUxEvent.ButtonEvent(
                            12,
                            context.getString(R.string.view_agreement),
                            "request_eula_modal"
                        )
                    )
                    // onViewEula runs before onDismissRequest, so the viewing action is started
                    // before the modal is asked to close.
                    onViewEula()
                    onDismissRequest()
                },

                modifier = Modifier
                    .testTagWithPrefix("modal_view_agreement_button")
                    .fillMaxWidth(),
            )
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
        ) {

            ModalPositiveButton(
                text = R.string.view_agreement,
                onClick =
                fun() {
                    analyticsHelper.trackUxEvent(
                        CommonUxEvent.ButtonEvent(
                            12,
                            context.getString(R.string.view_agreement),
                            "request_eula_modal"
                        )
                    )
                    onViewEula()
                    onDismissRequest()
                },

                modifier = Modifier
                    .testTagWithPrefix("modal_view_agreement_button")
                    .fillMaxWidth(),
            )
        }
    }
}
