/*
 * Defines the shared UX analytics events as data classes under one abstract base, each fixing an
 * event name and carrying screen fields such as page, menu, button or toggle names. The base
 * forwards the name and flags to UXAnalyticsEvent and re-exposes them as eventName, isSticky and
 * isTimed. Every subclass hands the base a false important flag and then overrides isSticky with
 * its own important property; most override isTimed the same way. The two custom variants take
 * their name and timing from another AnalyticsEvent instead of a fixed string.
 */
package com.pribedex.mobile.app.core.ui.analytics.events

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent
import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import com.pribedex.mobile.app.core.analytics.common.recorder.UXAnalyticsEvent

/**
 * Common Analytics events that can be shared throughout different screens.
 */
abstract class CommonUxEvent(
    name: String,
    important: Boolean,
    marketingEvent: Boolean = false
) : UXAnalyticsEvent(
    name = name,
    isSticky = important,
    isTimed = marketingEvent,
) {
    /**
     * Final, so no subclass can replace the name; the custom variants change it only through the
     * constructor argument they pass up.
     */
    final override val eventName = name
    override val isSticky = important
    override val isTimed = marketingEvent

    /**
     * No isTimed override here, so a tab click always reports the base value, which is false.
     */
    data class TabClickedEvent(
        val tab: String,
        val important: Boolean = false
    ) : CommonUxEvent(
        name = "tab_clicked",
        important = false,
        marketingEvent = false
    ) {
        /**
         * The subclass property wins over the false passed to the base, e.g.
         * TabClickedEvent("home", important = true).isSticky is true.
         */
        override val isSticky = important
    }

    data class MenuOpened(
        val menuName: String,
        val pageName: String,
        val important: Boolean = false,
        val marketingEvent: Boolean = false
    ) : CommonUxEvent(
        name = "menu_opened",
        important = false,
        marketingEvent = marketingEvent
    ) {
        override val isSticky = important
        override val isTimed = marketingEvent
    }

    /**
     * Unlike MenuOpened and MenuClosed, this defaults to timed and to page "enrollment", so
     * MenuItemSelected("x").isTimed is true.
     */
    data class MenuItemSelected(
        val menuName: String,
        val pageName: String = "enrollment",
        val important: Boolean = false,
        val marketingEvent: Boolean = true
    ) : CommonUxEvent(
        name = "menu_item_selected",
        important = false,
        marketingEvent = marketingEvent
    ) {
        override val isSticky = important
        override val isTimed = marketingEvent
    }

    data class MenuClosed(
        val menuName: String,
        val pageName: String,
        val important: Boolean = false,
        val marketingEvent: Boolean = false
    ) : CommonUxEvent(
        name = "menu_closed",
        important = false,
        marketingEvent = marketingEvent
    ) {
        override val isSticky = important
        override val isTimed = marketingEvent
    }

    /**
     * The base always receives marketingEvent false here, yet isTimed still follows the property
     * through the override below.
     */
    data class ToggleEvent(
        val toggleName: String,
        val toggleState: Boolean,
        val pageName: String = "settings_screen",
        val important: Boolean = false,
        val marketingEvent: Boolean = false
    ) : CommonUxEvent(
        name = "toggle_clicked",
        important = false,
        marketingEvent = false
    ) {
        override val isSticky = important
        override val isTimed = marketingEvent
    }

    /**
     * Through the mask constructor, defaults = 4 gives 4 and 8 = 0, so marketingEvent is true;
     * defaults = 12 gives 8, so it is false; important always keeps its default false there.
     */
    data class ButtonEvent(
        val buttonName: String,
        val pageName: String,
        val important: Boolean = false,
        val marketingEvent: Boolean = false
    ) : CommonUxEvent(
        name = "button_clicked",
        important = false,
        marketingEvent = marketingEvent
    ) {
        /**
         * The form the callers use: defaults is the mask of defaulted parameters (bit 2 important,
         * bit 3 marketingEvent); a marketingEvent that is not defaulted is true.
         */
        constructor(defaults: Int, buttonName: String, pageName: String) :
            this(buttonName, pageName, marketingEvent = defaults and 8 == 0)

        override val isSticky = important
        override val isTimed = marketingEvent
    }

    /**
     * TextFieldFocus and TextFieldUnfocus both default to timed events on page "enrollment".
     */
    data class TextFieldFocus(
        val textFieldName: String,
        val pageName: String = "enrollment",
        val important: Boolean = false,
        val marketingEvent: Boolean = true
    ) : CommonUxEvent(
        name = "text_field_focus",
        important = false,
        marketingEvent = marketingEvent
    ) {
        override val isSticky = important
        override val isTimed = marketingEvent
    }

    data class TextFieldUnfocus(
        val textFieldName: String,
        val pageName: String = "enrollment",
        val important: Boolean = false,
        val marketingEvent: Boolean = true
    ) : CommonUxEvent(
        name = "text_field_unfocus",
        important = false,
        marketingEvent = marketingEvent
    ) {
        override val isSticky = important
        override val isTimed = marketingEvent
    }

    /**
     * Name and isTimed are read from customButtonEvent once at construction; data class equality
     * compares the constructor fields, not the derived eventName.
     */
    data class CustomButtonEvent(
        val buttonName: String,
        val customButtonEvent: AnalyticsEvent,
        val customExtras: Set<AnalyticsProperty<*>> = emptySet(),
        val pageName: String,
        val important: Boolean = false,
    ) : CommonUxEvent(
        name = customButtonEvent.eventName,
        important = false,
        marketingEvent = customButtonEvent.isTimed,
    ) {
        override val isSticky = important
    }

    /**
     * pageName has no default but follows a defaulted parameter, so callers must pass it by name
     * unless customExtras is given positionally.
     */
    data class CustomToggleEvent(
        val toggleName: String,
        val toggleState: Boolean,
        val customToggleEventName: AnalyticsEvent,
        val customExtras: Set<AnalyticsProperty<*>> = emptySet(),
        val pageName: String,
        val important: Boolean = false,
    ) : CommonUxEvent(
        name = customToggleEventName.eventName,
        important = false,
        marketingEvent = customToggleEventName.isTimed,
    ) {
        override val isSticky = important
    }
}
