/*
 * Records profile-screen button clicks as common UX button events through the analytics helper.
 */
package com.pribedex.mobile.app.feature.profile.analytics

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent

public fun AnalyticsHelper.logProfileButtonClick(buttonName: String?) {
    // A null buttonName is sent as the text "null", because toString on a null String reference
    // returns that word.
    this.trackUxEvent(
        event = CommonUxEvent.ButtonEvent(12, buttonName.toString(), "user_profile_screen"),
    )
}
