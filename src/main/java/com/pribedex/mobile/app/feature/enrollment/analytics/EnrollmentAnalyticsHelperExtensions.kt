package com.pribedex.mobile.app.feature.enrollment.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.analytics.login.LoginAnalyticsEvent
import com.pribedex.mobile.app.core.analytics.login.LoginAnalyticsProperty
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent

/**
 * Reports SuccessfulLogin when isErrorSuccessfulLogin is true and FailedLogin otherwise. Both
 * outcomes carry the same fixed login policy property.
 */
fun AnalyticsHelper.trackLoginResult(isErrorSuccessfulLogin: Boolean) {
    val properties: Set<LoginAnalyticsProperty<*>> = setOf(
        LoginAnalyticsProperty.LoginPolicyTypeProperty("b2c_1a_v2_signup_signin")
    )
    val event = when {
        isErrorSuccessfulLogin -> LoginAnalyticsEvent.SuccessfulLogin
        else -> LoginAnalyticsEvent.FailedLogin
    }

    trackEvent(event, properties)
}

/**
 * Unlike trackCustomButtonClick, this attaches the screen name as a "screen" property, which
 * ScreenNameProperty snake-cases.
 */
fun AnalyticsHelper.trackScreenButtonClick(
    buttonName: String, event: AnalyticsEvent, screenName: String
) {
    trackUxEvent(
        event = CommonUxEvent.CustomButtonEvent(
            buttonName = buttonName,
            event = event,
            properties = setOf(EnrollmentAnalyticsProperties.ScreenNameProperty(screenName)),
            source = "enrollment"
        )
    )
}

/**
 * Sends the button event with no screen property. Use trackScreenButtonClick when the screen
 * should be recorded.
 */
fun AnalyticsHelper.trackCustomButtonClick(
    event: AnalyticsEvent, buttonName: String
) {
    trackUxEvent(
        event = CommonUxEvent.CustomButtonEvent(
            buttonName = buttonName, event = event, source = "enrollment"
        )
    )
}

fun AnalyticsHelper.trackTextFieldFocus(
    textFieldName: String, isFocused: Boolean
) {
    // One call covers both focus changes, so callers pass the new focus state instead of choosing
    // the event.
    val textFieldEvent = when {
        isFocused -> CommonUxEvent.TextFieldFocus(textFieldName)
        else -> CommonUxEvent.TextFieldUnfocus(textFieldName)
    }

    trackUxEvent(event = textFieldEvent)
}

fun AnalyticsHelper.trackPrivacyPolicyClick() {
    trackUxEvent(
        CommonUxEvent.ButtonEvent(
            eventType = 4,
            label = "privacy_policy",
            source = "enrollment"
        )
    )
}

/**
 * Same shape as trackScreenButtonClick, with the button name fixed to "back".
 */
fun AnalyticsHelper.trackBackButtonClick(event: AnalyticsEvent, screenName: String) {
    trackUxEvent(
        CommonUxEvent.CustomButtonEvent(
            buttonName = "back",
            event = event,
            properties = setOf(EnrollmentAnalyticsProperties.ScreenNameProperty(screenName)),
            source = "enrollment"
        )
    )
}

fun AnalyticsHelper.trackMenuToggle(menuName: String, isOpen: Boolean) {
    // The open and closed events share viewId, menu name and source, so only the event type tells
    // the two states apart.
    when {
        isOpen -> {
            trackUxEvent(
                CommonUxEvent.MenuOpened(
                    viewId = 4,
                    menuName = menuName,
                    source = "enrollment"
                )
            )
        }

        else -> {
            trackUxEvent(
                CommonUxEvent.MenuClosed(
                    viewId = 4,
                    menuName = menuName,
                    source = "enrollment"
                )
            )
        }
    }
}

fun AnalyticsHelper.trackPhotoSelectorClick() {
    trackUxEvent(
        CommonUxEvent.CustomButtonEvent(
            buttonName = "photo_selector",
            event = EnrollmentAnalyticsEvents.EnrollmentPhotoSelectorClicked,
            source = "enrollment"
        )
    )
}

/**
 * Visibility travels as a field of one toggle event rather than as separate shown and hidden
 * events.
 */
fun AnalyticsHelper.trackBottomSheetVisibility(name: String, visible: Boolean) {
    trackUxEvent(
        CommonUxEvent.CustomToggleEvent(
            name = name,
            visible = visible,
            event = EnrollmentAnalyticsEvents.BottomSheetVisibilityUpdated,
            source = "enrollment"
        )
    )
}

/**
 * Unlike the other helpers here, this passes no "enrollment" source.
 */
fun AnalyticsHelper.trackMenuItemSelected(menuName: String) {
    trackUxEvent(CommonUxEvent.MenuItemSelected(menuName = menuName))
}
