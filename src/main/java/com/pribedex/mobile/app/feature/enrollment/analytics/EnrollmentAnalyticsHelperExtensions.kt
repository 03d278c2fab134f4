/*
 * Extension functions on AnalyticsHelper that turn enrollment UI actions into analytics events.
 * Most of them build a CommonUxEvent, tag it with the page "enrollment" and pass it to
 * trackUxEvent. Login results and verification method picks go straight to logEvent with a
 * property set instead. A Boolean argument chooses between paired events, such as focus or unfocus
 * and opened or closed. The remaining functions are thin wrappers that reorder arguments or take
 * the helper as a plain parameter. The @JvmName annotations keep those top-level wrappers from
 * clashing on the JVM with the extension of the same name, which compiles to the same static
 * signature. No state is shared between calls.
 */
package com.pribedex.mobile.app.feature.enrollment.analytics

import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationMethod
import com.pribedex.mobile.app.core.analytics.helper.LogEvent
import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.analytics.login.LoginAnalyticsEvent
import com.pribedex.mobile.app.core.analytics.login.LoginAnalyticsProperty
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent

/**
 * The flag only chooses between SuccessfulLogin and FailedLogin, and both events carry the same
 * single policy-type property.
 */
fun AnalyticsHelper.trackLoginResult(isErrorSuccessfulLogin: Boolean) {
    val properties: Set<LoginAnalyticsProperty<*>> = setOf(
        LoginAnalyticsProperty.LoginPolicyTypeProperty("b2c_1a_v2_signup_signin")
    )
    val event = when {
        isErrorSuccessfulLogin -> LoginAnalyticsEvent.SuccessfulLogin
        else -> LoginAnalyticsEvent.FailedLogin
    }

    logEvent(event, properties)
}

/**
 * The caller's event is wrapped as a custom button event, with the screen name attached as an
 * extra property that ScreenNameProperty passes through toSnakeCase; logEnrollmentButtonClick and
 * the helper-first overload both end here.
 */
fun AnalyticsHelper.trackScreenButtonClick(
    buttonLabel: String, event: AnalyticsEvent, screenName: String
) {
    trackUxEvent(
        event = CommonUxEvent.CustomButtonEvent(
            buttonName = buttonLabel,
            customButtonEvent = event,
            customExtras = setOf(EnrollmentAnalyticsProperties.ScreenNameProperty(screenName)),
            pageName = "enrollment"
        )
    )
}

/**
 * Unlike trackScreenButtonClick, this attaches no screen property, so the event only identifies
 * the page and the button.
 */
fun AnalyticsHelper.trackCustomButtonClick(
    event: AnalyticsEvent, buttonName: String
) {
    trackUxEvent(
        event = CommonUxEvent.CustomButtonEvent(
            buttonName = buttonName, customButtonEvent = event, pageName = "enrollment"
        )
    )
}

/**
 * The same field name is reported under TextFieldFocus when true and TextFieldUnfocus when false;
 * trackEnrollmentPayment routes here with the name "payment", so any LogEvent other than
 * EDITED_FIELD counts as an unfocus.
 */
fun AnalyticsHelper.trackTextFieldFocus(
    textFieldName: String, isFocused: Boolean
) {
    val textFieldEvent = when {
        isFocused -> CommonUxEvent.TextFieldFocus(textFieldName)
        else -> CommonUxEvent.TextFieldUnfocus(textFieldName)
    }

    trackUxEvent(event = textFieldEvent)
}

/** Same as [AnalyticsHelper.trackTextFieldFocus], for callers that pass the helper first. */
@JvmName("trackTextFieldFocusFor")
fun trackTextFieldFocus(analyticsHelper: AnalyticsHelper, textFieldName: String, isFocused: Boolean) =
    analyticsHelper.trackTextFieldFocus(textFieldName, isFocused)

/**
 * ButtonEvent is built from positional arguments here rather than named ones, so the argument
 * order must match its constructor.
 */
fun AnalyticsHelper.trackPrivacyPolicyClick() {
    trackUxEvent(
        CommonUxEvent.ButtonEvent(
            4,
            "privacy_policy",
            "enrollment"
        )
    )
}

/**
 * The button name is fixed to "back" while the event and screen come from the caller;
 * logEnrollmentEvent forwards here.
 */
fun AnalyticsHelper.trackBackButtonClick(event: AnalyticsEvent, screenName: String) {
    trackUxEvent(
        CommonUxEvent.CustomButtonEvent(
            buttonName = "back",
            customButtonEvent = event,
            customExtras = setOf(EnrollmentAnalyticsProperties.ScreenNameProperty(screenName)),
            pageName = "enrollment"
        )
    )
}

/**
 * Each call reports exactly one event, MenuOpened or MenuClosed, both under the "enrollment" page.
 */
fun AnalyticsHelper.trackMenuToggle(menuName: String, isOpen: Boolean) {
    when {
        isOpen -> {
            trackUxEvent(
                CommonUxEvent.MenuOpened(
                    menuName = menuName,
                    pageName = "enrollment"
                )
            )
        }

        else -> {
            trackUxEvent(
                CommonUxEvent.MenuClosed(
                    menuName = menuName,
                    pageName = "enrollment"
                )
            )
        }
    }
}

/**
 * The event is fixed to EnrollmentPhotoSelectorClicked, and no screen extra is attached.
 */
fun AnalyticsHelper.trackPhotoSelectorClick() {
    trackUxEvent(
        CommonUxEvent.CustomButtonEvent(
            buttonName = "photo_selector",
            customButtonEvent = EnrollmentAnalyticsEvents.EnrollmentPhotoSelectorClicked,
            pageName = "enrollment"
        )
    )
}

/**
 * Showing and hiding share one event name, with the visibility carried in toggleState, whereas
 * trackMenuToggle uses two separate event types.
 */
fun AnalyticsHelper.trackBottomSheetVisibility(name: String, visible: Boolean) {
    trackUxEvent(
        CommonUxEvent.CustomToggleEvent(
            toggleName = name,
            toggleState = visible,
            customToggleEventName = EnrollmentAnalyticsEvents.BottomSheetVisibilityUpdated,
            pageName = "enrollment"
        )
    )
}

/**
 * Unlike most calls in this file, this passes no page name; logFieldEdited reports list picks
 * through here.
 */
fun AnalyticsHelper.trackMenuItemSelected(menuName: String) {
    trackUxEvent(CommonUxEvent.MenuItemSelected(menuName = menuName))
}

/**
 * Payment form fields report a focus as EDITED_FIELD and a later unfocus as UNFOCUSED_FIELD.
 */
fun AnalyticsHelper.trackEnrollmentPayment(event: LogEvent) =
    trackTextFieldFocus("payment", event == LogEvent.EDITED_FIELD)

/** Same as trackScreenButtonClick, in the argument order the lambda callers use. */
fun AnalyticsHelper.logEnrollmentButtonClick(buttonName: String, event: AnalyticsEvent, screenName: String) =
    trackScreenButtonClick(buttonName, event, screenName)

/** Reports [event] as a back click on [screenName]. */
fun logEnrollmentEvent(event: AnalyticsEvent, analyticsHelper: AnalyticsHelper, screenName: String) =
    analyticsHelper.trackBackButtonClick(event, screenName)

/** A value picked for [fieldName] from a list counts as a selected menu item. */
fun AnalyticsHelper.logFieldEdited(fieldName: String) = trackMenuItemSelected(fieldName)

/**
 * This goes through trackCustomButtonClick, so the "next" click carries no screen property.
 */
fun AnalyticsHelper.trackNextButtonClick() =
    trackCustomButtonClick(EnrollmentAnalyticsEvents.EnrollmentNextButtonClicked, "next")

/** A verification method pick is reported with the picked method as its property. */
fun AnalyticsHelper.trackVerificationMethodSelected(method: EnrollmentVerificationMethod) = logEvent(
    EnrollmentAnalyticsEvents.EnrollmentVerificationMethodUpdated,
    setOf(EnrollmentAnalyticsProperties.EnrollmentVerificationMethodProperty(method.name)),
)

/** [AnalyticsHelper.trackScreenButtonClick] for callers that pass the helper first. */
@JvmName("trackScreenButtonClickFor")
fun trackScreenButtonClick(analyticsHelper: AnalyticsHelper, buttonLabel: String, eventType: AnalyticsEvent, screenContext: String) =
    analyticsHelper.trackScreenButtonClick(buttonLabel, eventType, screenContext)

/** [AnalyticsHelper.trackMenuToggle] for callers that pass the helper first. */
@JvmName("trackMenuToggleFor")
fun trackMenuToggle(analyticsHelper: AnalyticsHelper, menuName: String, isOpen: Boolean) =
    analyticsHelper.trackMenuToggle(menuName, isOpen)

/** [AnalyticsHelper.trackBottomSheetVisibility] for callers that pass the helper first. */
@JvmName("trackBottomSheetVisibilityFor")
fun trackBottomSheetVisibility(analyticsHelper: AnalyticsHelper, sheetName: String, isVisible: Boolean) =
    analyticsHelper.trackBottomSheetVisibility(sheetName, isVisible)
