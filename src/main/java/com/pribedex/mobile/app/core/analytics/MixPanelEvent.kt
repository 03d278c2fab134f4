package com.pribedex.mobile.app.core.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent

/**
 * Events that go to Mixpanel, grouped by the screen they come from.
 */
object MixPanelEvent {
    sealed class DrawOverOtherAppsModal(name: String) : AnalyticsEvent(name, MIXPANEL) {
        data object AllowAccessClicked : DrawOverOtherAppsModal("draw_over_other_apps_modal_allow_access_clicked")

        data object NotNowClicked : DrawOverOtherAppsModal("draw_over_other_apps_modal_not_now_clicked")
    }
}
