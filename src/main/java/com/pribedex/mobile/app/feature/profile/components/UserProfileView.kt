/*
 * Builds the profile screen in Compose from user state and device sync data. UserProfileView is
 * the entry point: it chooses paddings by device size and dims the content while loading. It then
 * stacks a feedback banner, the user details, the device info block, the account actions and the
 * legal links, with dividers between them. Every button row is a ClickableItem. Each click handler
 * logs an analytics event before calling a callback from the caller. Role, TSP status and a
 * runtime config value decide which sections and rows appear.
 */
package com.pribedex.mobile.app.feature.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.BusinessCenter
import androidx.compose.material.icons.filled.Cached
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.analytics.uxcam.recorder.SensitiveComposable
import com.pribedex.mobile.app.core.config.resolveOrDefault
import com.pribedex.mobile.app.core.config.composition.LocalRuntimeConfigs
import com.pribedex.mobile.app.core.domain.common.models.DeviceInfo
import com.pribedex.mobile.app.core.domain.common.models.DeviceInfoWithSyncData
import com.pribedex.mobile.app.core.domain.user.models.Role
import com.pribedex.mobile.app.core.ui.components.NoInternetBannerScaffold
import com.pribedex.mobile.app.core.ui.preview.ScreenPreviews
import com.pribedex.mobile.app.feature.profile.analytics.logProfileButtonClick
import com.pribedex.mobile.app.feature.profile.state.UserInfoState
import com.pribedex.mobile.app.feature.profile.state.fullName
import com.pribedex.mobile.app.libs.designsystem.component.HorizontalContentDivider
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.ImageSize
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.getAccentColor
import com.pribedex.mobile.app.libs.designsystem.util.isTablet
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Account actions section. The logout row is always shown and uses the error color. The
 * manage-login row needs both the USERADMIN role and showUserAdmin to be true, so the role alone
 * never reveals it.
 */
@Composable
internal fun Account(
    onLogoutClick: () -> Unit,
    onManageAccountClick: () -> Unit,
    modifier: Modifier = Modifier,
    role: Role = Role.NONE,
    showUserAdmin: Boolean,
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = modifier,
) {
    Text(
        stringResource(R.string.profile_account_header),
        Modifier
            .padding(bottom = PrePassTheme.paddings.vertical.xs)
            .testTagWithPrefix(tag = stringResource(R.string.profile_account_header_testtag)),
        color = PrePassTheme.colors.standard.onBackground,
        style = PrePassTheme.typography.bodyMedium,
    )
    // Builds one padding modifier and shares it across every row in the block, so all rows get the
    // same vertical spacing.
    Modifier.padding(vertical = PrePassTheme.paddings.vertical.xs).let { columnItemModifier ->
        if (role == Role.USERADMIN && showUserAdmin) {
            ClickableItem(
                title = stringResource(R.string.userfunction_manage_login_details_button_title),
                subtitle = stringResource(R.string.userfunction_manage_login_details_button_description),
                painter = rememberVectorPainter(Icons.Filled.BusinessCenter),
                modifier = columnItemModifier,
                onClick = onManageAccountClick,
            )
        }
        ClickableItem(
            title = stringResource(R.string.logout_button_title),
            subtitle = stringResource(R.string.logout_button_description),
            painter = rememberVectorPainter(Icons.AutoMirrored.Default.Logout),
            modifier = columnItemModifier,
            color = PrePassTheme.colors.standard.error,
            onClick = onLogoutClick,
        )
    }
}

/**
 * User details section: a header, then a label and a value for the full name and for the email.
 * Callers render this only when both values are non-empty.
 */
@Composable
internal fun UserInfo(
    userInfoState: UserInfoState,
    modifier: Modifier = Modifier,
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = modifier,
) {
    Text(
        stringResource(R.string.profile_user_header),
        modifier = Modifier
            .padding(bottom = PrePassTheme.paddings.vertical.s)
            .testTagWithPrefix(tag = stringResource(R.string.profile_user_header_testtag)),
        color = PrePassTheme.colors.standard.onBackground,
        style = PrePassTheme.typography.bodyMedium,
    )
    Text(
        stringResource(R.string.profile_user_name_header),
        modifier = Modifier
            .padding(bottom = PrePassTheme.paddings.vertical.xxs)
            .testTagWithPrefix(tag = stringResource(R.string.profile_user_name_header_testtag)),
        color = PrePassTheme.colors.standard.onBackground,
        style = PrePassTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Normal),
    )
    // Only the name and email values are wrapped in SensitiveComposable. The headers and labels
    // around them are not.
    SensitiveComposable {
        Text(
            userInfoState.fullName,
            modifier = Modifier
                .padding(bottom = PrePassTheme.paddings.vertical.s)
                .testTagWithPrefix(tag = stringResource(R.string.profile_user_name)),
            color = PrePassTheme.colors.standard.onBackground,
            style = PrePassTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium),
        )
    }

    Text(
        stringResource(R.string.profile_user_email_header),
        modifier = Modifier
            .padding(bottom = PrePassTheme.paddings.vertical.xxs)
            .testTagWithPrefix(tag = stringResource(R.string.profile_user_email_header_testtag)),
        color = PrePassTheme.colors.standard.onBackground,
        style = PrePassTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Normal),
    )
    // The email value has no bottom padding, so the column's own modifier sets the spacing below
    // it.
    SensitiveComposable {
        Text(
            userInfoState.userEmail,
            modifier = Modifier.testTagWithPrefix(tag = stringResource(R.string.profile_user_email)),
            color = PrePassTheme.colors.standard.onBackground,
            style = PrePassTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium),
        )
    }
}

/**
 * Legal links section. The privacy policy and privacy options rows always appear. The terms-of-use
 * row appears only when showTspLinks is true. The callbacks default to no-ops, so the rows stay
 * clickable but do nothing unless handlers are passed in.
 */
@Composable
internal fun Legal(
    showTspLinks: Boolean,
    modifier: Modifier = Modifier,
    onPrivacyPolicyClick: () -> Unit = {},
    onPrivacyOptionsClick: () -> Unit = {},
    onTermsOfUseClick: () -> Unit = {},
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = modifier,
) {
    Text(
        stringResource(R.string.profile_legal_header),
        Modifier
            .padding(bottom = PrePassTheme.paddings.vertical.xs)
            .testTagWithPrefix(tag = stringResource(R.string.profile_legal_header_testtag)),
        color = PrePassTheme.colors.standard.onBackground,
        style = PrePassTheme.typography.bodyMedium,
    )
    // All three rows share this one padding modifier.
    Modifier.padding(vertical = PrePassTheme.paddings.vertical.xs).let { columnItemModifier ->
        if (showTspLinks) {
            ClickableItem(
                title = stringResource(R.string.terms_of_use_button_title),
                subtitle = stringResource(R.string.terms_of_use_button_description),
                painter = painterResource(R.drawable.ic_link),
                modifier = columnItemModifier,
                onClick = onTermsOfUseClick,
            )
        }
        ClickableItem(
            title = stringResource(R.string.privacy_policy_button_title),
            subtitle = stringResource(R.string.privacy_policy_button_description),
            painter = painterResource(R.drawable.ic_policy),
            modifier = columnItemModifier,
            onClick = onPrivacyPolicyClick,
        )
        ClickableItem(
            title = stringResource(R.string.privacy_options_button_title),
            subtitle = stringResource(R.string.privacy_options_button_description),
            painter = rememberVectorPainter(Icons.Outlined.Lock),
            modifier = columnItemModifier,
            onClick = onPrivacyOptionsClick,
        )
    }
}

/**
 * Device and sync details section. It shows key/value rows built from DeviceInfoWithSyncData, then
 * a sync button that calls onClick.
 */
@Composable
internal fun DeviceInfo(
    deviceInfoWithSyncData: DeviceInfoWithSyncData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = modifier,
) {
    Text(
        stringResource(R.string.profile_device_info_header),
        Modifier
            .padding(bottom = PrePassTheme.paddings.vertical.s)
            .testTagWithPrefix(tag = stringResource(R.string.device_info_device_subheader)),
        color = PrePassTheme.colors.standard.onBackground,
        style = PrePassTheme.typography.bodyMedium,
    )
    // Each DeviceInfoItem takes its label, the label's test tag, the value and the value's test
    // tag, in that order.
    Modifier.padding(vertical = PrePassTheme.paddings.vertical.xxs).let { itemModifier ->
        DeviceInfoItem(
            stringResource(R.string.device_info_device_header),
            stringResource(R.string.device_info_device_name_testtag),
            deviceInfoWithSyncData.deviceInfo.manufacturer.replaceFirstChar { firstChar ->
                firstChar.uppercase()
            } + " " + deviceInfoWithSyncData.deviceInfo.model,
            stringResource(R.string.device_info_device_value_testtag),
            itemModifier,
        )
        // The value comes from a localized format string filled with the OS version; see
        // getAndroidVersion.
        DeviceInfoItem(
            stringResource(R.string.device_info_android_version_header),
            stringResource(R.string.device_info_android_version_testtag),
            getAndroidVersion(deviceInfoWithSyncData.deviceInfo),
            stringResource(R.string.device_info_android_version_testag),
            itemModifier,
        )
        // The app version and the counts below are shown with toString, with no grouping. For
        // example, a siteCount of 10213 shows as "10213".
        DeviceInfoItem(
            stringResource(R.string.device_info_version_header),
            stringResource(R.string.device_info_version_testtag),
            deviceInfoWithSyncData.deviceInfo.appVersion.toString(),
            stringResource(R.string.device_info_version_value_testtag),
            itemModifier,
        )
        DeviceInfoItem(
            stringResource(R.string.device_info_site_count_header),
            stringResource(R.string.device_info_site_count_testtag),
            deviceInfoWithSyncData.siteCount.toString(),
            stringResource(R.string.device_info_site_count_value_testtag),
            itemModifier,
        )
        DeviceInfoItem(
            stringResource(R.string.device_info_safety_alert_header),
            stringResource(R.string.device_info_safety_alert_testtag),
            deviceInfoWithSyncData.alertTypeCount.toString(),
            stringResource(R.string.device_info_safety_alert_value_testtag),
            itemModifier,
        )
        DeviceInfoItem(
            stringResource(R.string.device_info_offline_alert_header),
            stringResource(R.string.device_info_offline_alert_testtag),
            deviceInfoWithSyncData.offlineSafetyAlertsCount.toString(),
            stringResource(R.string.device_info_offline_alert_value_testtag),
            itemModifier,
        )
        // A null sync time shows the localized "na" string instead of a date; see formatSyncDate.
        DeviceInfoItem(
            stringResource(R.string.device_info_last_sync_header),
            stringResource(R.string.device_info_last_sync_testtag),
            getLastSiteSyncDate(deviceInfoWithSyncData),
            stringResource(R.string.device_info_last_sync_value_testtag),
            itemModifier,
        )
        DeviceInfoItem(
            stringResource(R.string.device_info_last_alert_sync_header),
            stringResource(R.string.device_info_last_alert_sync_testtag),
            getLastAlertTypesSyncDate(deviceInfoWithSyncData),
            stringResource(R.string.device_info_last_alert_sync_value_testtag),
            itemModifier,
        )
        // The sync button does not use itemModifier. It gets only a larger top padding, which sets
        // it apart from the key/value rows above.
        ClickableItem(
            stringResource(R.string.sync_button_title),
            stringResource(R.string.sync_button_description),
            rememberVectorPainter(Icons.Filled.Cached),
            Modifier.padding(top = PrePassTheme.paddings.vertical.s),
            onClick = onClick,
        )
    }
}

/**
 * One label/value line. The label keeps its natural width. The value is limited to one line and
 * ends with an ellipsis when it doesn't fit, so long values never wrap.
 */
@Composable
internal fun DeviceInfoItem(
    key: String,
    keyTestTag: String,
    value: String,
    valueTestTag: String,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            key,
            modifier = Modifier
                .padding(end = PrePassTheme.paddings.horizontal.xxs)
                .testTagWithPrefix(tag = keyTestTag),
            color = PrePassTheme.colors.standard.onBackground,
            style = PrePassTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Normal),
        )
        Text(
            value,
            modifier = Modifier.testTagWithPrefix(tag = valueTestTag),
            color = PrePassTheme.colors.standard.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PrePassTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium),
        )
    }
}

/**
 * A tappable row with a tinted icon and one line of text. The title is never displayed; it only
 * sets the row's test tag. The visible text is the subtitle. The color tints both the icon and the
 * text, and it defaults to the theme's accent color.
 */
@JvmName("showClickableItem")
@Composable
internal fun ClickableItem(
    title: String,
    subtitle: String,
    painter: Painter,
    modifier: Modifier = Modifier,
    color: Color = PrePassTheme.colors.getAccentColor(),
    onClick: () -> Unit = {},
) = Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
    modifier = modifier
        .testTagWithPrefix(tag = title)
        .clickable(onClick = onClick),
) {
    Icon(
        painter = painter, "",
        tint = color,
        modifier = Modifier
            .padding(end = PrePassTheme.paddings.horizontal.xs)
            .size(ImageSize.small.dp),
    )
    Text(
        subtitle,
        color = color,
        style = PrePassTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Normal),
    )
}

@Composable
private fun getAndroidVersion(deviceInfo: DeviceInfo) = String.format(
    stringResource(R.string.device_info_android_version),
    deviceInfo.osVersion,
)

/**
 * Formats the last site sync time; see formatSyncDate for the null case.
 */
@Composable
private fun getLastSiteSyncDate(deviceInfoWithSyncData: DeviceInfoWithSyncData) =
    deviceInfoWithSyncData.lastSiteSync.formatSyncDate()

/**
 * Formats the last alert-type sync time in the same way as the site sync time.
 */
@Composable
private fun getLastAlertTypesSyncDate(deviceInfoWithSyncData: DeviceInfoWithSyncData) =
    deviceInfoWithSyncData.lastAlertSync.formatSyncDate()

/**
 * Turns a nullable timestamp into display text. Null gives the localized "na" string. Otherwise
 * the pattern is read from resources and applied with Locale.US, so month and day names do not
 * follow the device locale. If the pattern resource is not a valid DateTimeFormatter pattern,
 * ofPattern throws at composition.
 */
@Composable
private fun ZonedDateTime?.formatSyncDate(): String =
    if (this == null) {
        stringResource(R.string.na)
    } else {
        DateTimeFormatter.ofPattern(stringResource(R.string.date_time_format_lowercase))
            .withLocale(Locale.US)
            .format(this)
    }

/**
 * Preview with filled device data: the device label comes out as "Google Pixel 6a", and the alert
 * sync time is two minutes before the site sync time.
 */
@ScreenPreviews
@Composable
internal fun TspUserProfileViewPreview() {
    PrePassTheme {
        UserProfileView(
            state = UserInfoState(),
            data = DeviceInfoWithSyncData(
                deviceInfo = DeviceInfo.EMPTY.copy(
                    manufacturer = "Google",
                    model = "Pixel 6a",
                ),
                siteCount = 10213,
                lastSiteSync = ZonedDateTime.now(),
                offlineSafetyAlertsCount = 82,
                alertTypeCount = 18,
                lastAlertSync = ZonedDateTime.now().minusMinutes(2),
            )
        )
    }
}

/**
 * Screen entry point. Every parameter has a default, so previews can call it with only a state.
 * onUrlSelected receives the URL to open. onLegalClick, onDeviceInfoClick and onAccountClick carry
 * no data. The runtime configs, analytics helper and context come from composition locals, so they
 * must be provided above this call.
 */
@Composable
fun UserProfileView(
    state: UserInfoState = UserInfoState(),
    data: DeviceInfoWithSyncData = DeviceInfoWithSyncData.EMPTY,
    isLoading: Boolean = false,
    onLegalClick: () -> Unit = {},
    onDeviceInfoClick: () -> Unit = {},
    onAccountClick: () -> Unit = {},
    onUrlSelected: (url: String) -> Unit = {},
) {
    val context = LocalContext.current
    val analyticsHelper = LocalAnalyticsHelper.current
    val configs = LocalRuntimeConfigs.current
    // Tablets get the large horizontal padding and phones the small one. The vertical padding is
    // large on tablets and medium on phones, and the content padding is medium or small.
    val horizontalLayoutPadding = PrePassTheme.paddings.horizontal
        .run { if (isTablet()) l else s }
    val verticalLayoutPadding = PrePassTheme.paddings.vertical
        .run { if (isTablet()) l else m }
    val horizontalContentPadding = PrePassTheme.paddings.horizontal
        .run { if (isTablet()) m else s }
    // While loading, the whole scaffold is drawn at half opacity. Its children are still composed
    // and can still be clicked.
    NoInternetBannerScaffold(
        modifier = Modifier
            .testTag(stringResource(R.string.tsp_user_profile_view_testtag))
            .alpha(if (isLoading) 0.5f else 1f),
        modifierContentPadding = horizontalLayoutPadding,
    ) {
        // verticalScroll comes before the padding modifiers, so the padding scrolls together with
        // the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(PrePassTheme.colors.standard.background)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = horizontalLayoutPadding)
                .padding(bottom = verticalLayoutPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Shared by the user, device, account and legal sections. The same vertical padding
            // appears above and below each one, so each section's spacing is a product of these
            // values.
            val horizontalContentModifier = Modifier.padding(
                horizontal = horizontalContentPadding,
                vertical = verticalLayoutPadding,
            )
            val verticalContentModifier = Modifier.padding(top = verticalLayoutPadding)
            // Remembered with onUrlSelected as its key, so a new callback from the caller replaces
            // the lambda. It calls onUrlSelected with an empty string.
            val onClickFeedback = remember(onUrlSelected) { { onUrlSelected.invoke("") } }

            CustomerFeedbackBanner(
                modifier = verticalContentModifier,
                onClick = onClickFeedback,
            )

            // The user section and its divider appear only when both the full name and the email
            // are non-empty. If either one is empty, both are hidden.
            if (state.fullName.isNotEmpty() && state.userEmail.isNotEmpty()) {
                UserInfo(userInfoState = state, modifier = horizontalContentModifier)
                HorizontalContentDivider()
            }

            DeviceInfo(
                deviceInfoWithSyncData = data,
                onClick = onDeviceInfoClick,
                modifier = horizontalContentModifier,
            )
            HorizontalContentDivider()

            // The account section and its divider appear only for users who are not TSP users.
            if (!state.isTspUser) {
                // Each handler is remembered with every value it captures as a key. This keeps a
                // stable lambda across recompositions without holding on to an outdated callback,
                // context or config. Both handlers log the localized button title before acting.
                Account(
                    onLogoutClick = remember(analyticsHelper, context, onAccountClick) {
                        {
                            analyticsHelper.logProfileButtonClick(context.getString(R.string.logout_button_title))
                            onAccountClick()
                        }
                    },
                    onManageAccountClick = remember(analyticsHelper, context, onUrlSelected, configs) {
                        {
                            analyticsHelper.logProfileButtonClick(
                                context.getString(R.string.userfunction_manage_login_details_button_title)
                            )
                            // The URL is read from the runtime config each time the row is
                            // clicked, falling back to an empty string when it can't be resolved.
                            onUrlSelected(configs["manage_account_url"].resolveOrDefault(""))
                        }
                    },
                    modifier = horizontalContentModifier,
                    role = state.role,
                    showUserAdmin = configs["manage_account_url"].resolveOrDefault("").isNotEmpty(),
                )
                HorizontalContentDivider()
            }

            // Only the ADMIN role sees the terms-of-use row. USERADMIN and NONE see only the two
            // privacy rows.
            Legal(
                showTspLinks = state.role == Role.ADMIN,
                modifier = horizontalContentModifier,
                onPrivacyPolicyClick = remember(analyticsHelper, context, onUrlSelected) {
                    {
                        analyticsHelper.logProfileButtonClick(context.getString(R.string.privacy_policy_button_title))
                        onUrlSelected(context.getString(R.string.privacy_policy_url))
                    }
                },
                onPrivacyOptionsClick = remember(analyticsHelper, context, onUrlSelected) {
                    {
                        analyticsHelper.logProfileButtonClick(context.getString(R.string.privacy_options_button_title))
                        onUrlSelected(context.getString(R.string.privacy_options_url))
                    }
                },
                onTermsOfUseClick = remember(analyticsHelper, context, onLegalClick) {
                    {
                        analyticsHelper.logProfileButtonClick(context.getString(R.string.terms_of_use_button_title))
                        onLegalClick.invoke()
                    }
                },
            )
        }
    }

    // The progress indicator is emitted after the scaffold, not inside it. Where it lands relative
    // to the dimmed content therefore depends on the caller's layout.
    if (isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(ImageSize.medium.dp)
                    .testTagWithPrefix(tag = stringResource(R.string.in_app_update_testtag)),
                color = PrePassTheme.colors.standard.onBackground,
            )
        }
    }
}

/**
 * ADMIN preview: the terms-of-use row is visible and the user section follows the default state.
 */
@ScreenPreviews
@Composable
internal fun UserProfileViewAdminPreview() {
    PrePassTheme {
        UserProfileView(
            state = UserInfoState(
                role = Role.ADMIN
            )
        )
    }
}

/**
 * NONE-role preview: the legal section shows only the privacy rows.
 */
@ScreenPreviews
@Composable
internal fun UserProfileViewPreview() {
    PrePassTheme {
        UserProfileView(
            state = UserInfoState(
                role = Role.NONE
            )
        )
    }
}


/**
 * USERADMIN preview: the manage-login row appears only if the runtime config has a non-empty
 * manage_account_url.
 */
@ScreenPreviews
@Composable
internal fun UserProfileViewUserAdminPreview() {
    PrePassTheme {
        UserProfileView(
            state = UserInfoState(
                role = Role.USERADMIN
            )
        )
    }
}
