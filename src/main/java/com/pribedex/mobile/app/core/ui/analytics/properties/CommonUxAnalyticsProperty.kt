package com.pribedex.mobile.app.core.ui.analytics.properties

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty

/**
 * Common UX analytics properties
 */
sealed class CommonUxAnalyticsProperty<T>(name: String, value: T) : AnalyticsProperty<T>(name, value) {
    /**
     * What page the user is on
     */
    data class PageProperty(
        val property: String,
    ) : CommonUxAnalyticsProperty<String>(
        name = CommonUxAnalyticsPropertyConstants.PAGE,
        value = property,
    )

    /**
     * Name of a button
     */
    data class ButtonNameProperty(
        val property: String,
    ) : CommonUxAnalyticsProperty<String>(
        name = CommonUxAnalyticsPropertyConstants.BUTTON_NAME,
        value = property,
    )

    /**
     * Name of a custom button
     */
    data class CustomButtonNameProperty(
        val property: String,
    ) : CommonUxAnalyticsProperty<String>(
        name = CommonUxAnalyticsPropertyConstants.CUSTOM_BUTTON_NAME,
        value = property,
    )

    /**
     * Name of a tab
     */
    data class TabNameProperty(
        val property: String,
    ) : CommonUxAnalyticsProperty<String>(
        name = CommonUxAnalyticsPropertyConstants.TAB_NAME,
        value = property,
    )

    /**
     * Name of a toggle
     */
    data class ToggleNameProperty(
        val property: String,
    ) : CommonUxAnalyticsProperty<String>(
        name = CommonUxAnalyticsPropertyConstants.TOGGLE_NAME,
        value = property,
    )

    /**
     * If a given toggle is enabled or disabled
     */
    data class NewStateProperty(
        val newState: Boolean,
    ) : CommonUxAnalyticsProperty<String>(
        name = CommonUxAnalyticsPropertyConstants.NEW_STATE,
        value = if (newState) "enabled" else "disabled",
    )

    /**
     * Name of some text field
     */
    data class TextFieldNameProperty(
        val property: String,
    ) : CommonUxAnalyticsProperty<String>(
        name = CommonUxAnalyticsPropertyConstants.TEXT_FIELD_NAME,
        value = property,
    )

    /**
     * Name of some menu
     */
    data class MenuNameProperty(
        val property: String,
    ) : CommonUxAnalyticsProperty<String>(
        name = CommonUxAnalyticsPropertyConstants.MENU_NAME,
        value = property,
    )
}
