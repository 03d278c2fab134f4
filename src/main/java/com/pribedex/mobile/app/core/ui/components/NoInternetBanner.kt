/*
 * Shows a warning banner at the top of a column whenever the network status from
 * LocalNetworkStatus reports no internet, and places caller content beneath it.
 * NoInternetBannerScaffold reads the status and turns it into a flag that is true when hasInternet
 * is false. It hands that same flag to NoInternetBanner, which animates the banner in and out, and
 * to the content lambda. The banner's top spacing and text layout adapt to phone versus larger
 * screens and to portrait orientation.
 */
package com.pribedex.mobile.app.core.ui.components

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pribedex.mobile.app.core.data.util.network.NetworkStatus
import com.pribedex.mobile.app.core.data.util.network.composition.LocalNetworkStatus
import com.pribedex.mobile.app.core.ui.R
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.colorBlueGray
import com.pribedex.mobile.app.libs.designsystem.util.isPhone
import com.pribedex.mobile.app.libs.designsystem.util.isPortrait

/**
 * The banner is visible while isInternetAvailable is true, which the scaffold sets when
 * hasInternet is false; modifierContentPadding becomes the banner's start and end outer padding.
 */
@Composable
@JvmName("NoInternetBanner")
internal fun NoInternetBanner(
    modifierContentPadding: Dp,
    isInternetAvailable: Boolean,
) {
    // Top outer spacing is 24dp on phones and 48dp on other devices.
    val pad = if (isPhone()) 24.dp else 48.dp
    // Enters by sliding in while expanding its height, and exits by shrinking while sliding up by
    // its full height (targetOffsetY = -it), so the space it takes grows and collapses with the
    // animation.
    AnimatedVisibility(
        visible = isInternetAvailable,
        enter = slideInVertically()
            .plus(expandVertically()),
        exit = shrinkVertically()
            .plus(
                slideOutVertically(targetOffsetY = {
                    -it
                }),
            ),
    ) {
        // Modifier order matters here: the first padding is margin outside the rounded background,
        // while the final 10dp padding is inner spacing between the background edge and the icon
        // and text.
        Row(
            modifier =
                Modifier
                    .padding(
                        start = modifierContentPadding,
                        end = modifierContentPadding,
                        top = pad,
                        bottom = 20.dp,
                    )
                    .fillMaxWidth(1f)
                    .wrapContentHeight()
                    .background(
                        shape = RoundedCornerShape(4.dp),
                        color = colorBlueGray,
                    )
                    .padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative (null contentDescription), so accessibility relies on the
            // text alone.
            Icon(
                painter = painterResource(id = R.drawable.ic_alert_info),
                contentDescription = null,
                modifier =
                    Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 10.dp)
                        .size(
                            width = 22.dp,
                            height = 20.dp,
                        ),
                tint = PrePassTheme.colors.standard.onError,
            )

            // The bold heading comes before the plain description so both read as one text block
            // with a single style.
            val multiLineText = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold,
                    ),
                ) {
                    append(stringResource(R.string.label_internet_warning))
                }
                // On a phone in portrait the description starts on its own line; in every other
                // case it follows the heading after a space on the same line.
                if (isPhone() && isPortrait()) {
                    append("\n")
                } else {
                    append(" ")
                }
                append(stringResource(R.string.label_internet_warning_description))
            }
            // The prefixed id resource tag lets UI tests locate the banner text.
            Text(
                text = multiLineText,
                modifier =
                Modifier
                    .align(Alignment.CenterVertically)
                    .testTagWithPrefix(
                        tag = stringResource(R.string.idNoInternetConnectionBanner),
                    ),
                style =
                    TextStyle(
                        color = PrePassTheme.colors.standard.onBackground,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 24.sp,
                    ),
            )
        }
    }
}

@SuppressLint("CoroutineCreationDuringComposition")
@Composable
@JvmName("NoInternetBannerScaffold_uFdPcIQ")
fun NoInternetBannerScaffold(
    modifier: Modifier = Modifier,
    modifierContentPadding: Dp,
    content: @Composable ColumnScope.(isInternetAvailable: Boolean) -> Unit,
) {
    // Reads the status from the nearest LocalNetworkStatus provider.
    val networkStatus = LocalNetworkStatus.current
    // Keyed on networkStatus, so a newly provided status object rebuilds the derived value; for
    // example, hasInternet false yields true, which shows the banner.
    val isInternetAvailable by remember(networkStatus) {
        derivedStateOf { !networkStatus.hasInternet }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Placed first so the banner sits above the content within the centered column.
        NoInternetBanner(
            modifierContentPadding = modifierContentPadding,
            isInternetAvailable = isInternetAvailable,
        )
        // Content receives the same flag the banner uses (true when there is no internet), so it
        // can adjust its own layout to match.
        content(isInternetAvailable)
    }
}
