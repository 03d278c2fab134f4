/*
 * Extension functions on AnalyticsHelper that send analytics events through its logEvent. Two of
 * them send fixed location-permission-denied events. trackUxEvent turns each CommonUxEvent subtype
 * into its own set of properties, then logs the event with that set.
 */
package com.pribedex.mobile.app.core.ui.analytics.events

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsProperty
import com.pribedex.mobile.app.core.ui.analytics.properties.CommonUxAnalyticsProperty

/**
 * Both denied helpers send the same two properties, the location permission name and a "Denied"
 * status, and differ only in the event they send.
 */
fun AnalyticsHelper.sendMissingPermissionsDenied() =
    logEvent(
        event = CommonAnalyticsEvent.MissingPermissions,
        properties = setOf(
            CommonAnalyticsProperty.PermissionNameProperty("location_permission"),
            CommonAnalyticsProperty.PermissionStatusProperty("Denied")
        )
    )

fun AnalyticsHelper.sendPermissionStatusChangedDenied() =
    logEvent(
        event = CommonAnalyticsEvent.PermissionStatusChanged,
        properties = setOf(
            CommonAnalyticsProperty.PermissionNameProperty("location_permission"),
            CommonAnalyticsProperty.PermissionStatusProperty("Denied")
        )
    )

/**
 * The event object is both the event that gets logged and the source of its properties, so each
 * subtype's branch decides which fields are recorded.
 */
fun AnalyticsHelper.trackUxEvent(event: CommonUxEvent) {
    val properties = mutableSetOf<AnalyticsProperty<*>>()

    when (event) {
        is CommonUxEvent.ButtonEvent -> {
            // The button name is kept as given, but the page name is lowercased, so pageName
            // "Settings" is recorded as "settings".
            properties.add(CommonUxAnalyticsProperty.ButtonNameProperty(event.buttonName))
            properties.add(CommonUxAnalyticsProperty.PageProperty(event.pageName.lowercase()))
        }
        is CommonUxEvent.CustomButtonEvent -> {
            properties.add(CommonUxAnalyticsProperty.CustomButtonNameProperty(event.buttonName))
            properties.add(CommonUxAnalyticsProperty.PageProperty(event.pageName.lowercase()))
            // Custom extras go into the same set as the standard properties, after them.
            properties.addAll(event.customExtras)
        }
        is CommonUxEvent.ToggleEvent -> {
            properties.add(CommonUxAnalyticsProperty.ToggleNameProperty(event.toggleName.lowercase()))
            properties.add(CommonUxAnalyticsProperty.PageProperty(event.pageName.lowercase()))
            properties.add(CommonUxAnalyticsProperty.NewStateProperty(event.toggleState))
        }
        is CommonUxEvent.CustomToggleEvent -> {
            properties.add(CommonUxAnalyticsProperty.ToggleNameProperty(event.toggleName.lowercase()))
            properties.add(CommonUxAnalyticsProperty.NewStateProperty(event.toggleState))
            properties.add(CommonUxAnalyticsProperty.PageProperty(event.pageName.lowercase()))
            properties.addAll(event.customExtras)
        }
        is CommonUxEvent.TabClickedEvent -> {
            // A tab click records only the tab, with no page property and no lowercasing.
            properties.add(CommonUxAnalyticsProperty.TabNameProperty(event.tab))
        }
        is CommonUxEvent.TextFieldFocus -> {
            // Focus and unfocus record the same property, so only the event type tells them apart.
            properties.add(CommonUxAnalyticsProperty.TextFieldNameProperty(event.textFieldName.lowercase()))
        }
        is CommonUxEvent.TextFieldUnfocus -> {
            properties.add(CommonUxAnalyticsProperty.TextFieldNameProperty(event.textFieldName.lowercase()))
        }
        is CommonUxEvent.MenuOpened -> {
            // The three menu events record the same two lowercased properties and differ only by
            // event type.
            properties.add(CommonUxAnalyticsProperty.MenuNameProperty(event.menuName.lowercase()))
            properties.add(CommonUxAnalyticsProperty.PageProperty(event.pageName.lowercase()))
        }
        is CommonUxEvent.MenuClosed -> {
            properties.add(CommonUxAnalyticsProperty.MenuNameProperty(event.menuName.lowercase()))
            properties.add(CommonUxAnalyticsProperty.PageProperty(event.pageName.lowercase()))
        }
        is CommonUxEvent.MenuItemSelected -> {
            properties.add(CommonUxAnalyticsProperty.MenuNameProperty(event.menuName.lowercase()))
            properties.add(CommonUxAnalyticsProperty.PageProperty(event.pageName.lowercase()))
        }
    }

    // An event whose subtype has no branch is still logged, with an empty property set.
    logEvent(event, properties)
}
