/*
 * Holds the property-name keys that each CommonUxAnalyticsProperty subtype passes as its name;
 * each key here is used by exactly one subtype.
 */
package com.pribedex.mobile.app.core.ui.analytics.properties

@Suppress("TooManyFunctions")
internal object CommonUxAnalyticsPropertyConstants {
    const val PAGE = "page"
    const val BUTTON_NAME = "button_name"
    const val CUSTOM_BUTTON_NAME = "custom_button_name"
    const val TAB_NAME = "tab_name"
    const val TOGGLE_NAME = "toggle_name"
    const val NEW_STATE = "new_state"
    const val TEXT_FIELD_NAME = "text_field_name"
    const val MENU_NAME = "menu_name"
}
