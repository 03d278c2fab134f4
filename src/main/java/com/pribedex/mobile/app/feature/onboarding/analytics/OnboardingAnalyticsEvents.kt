/*
 * Defines a closed set of onboarding analytics events, each passing its fixed event name to
 * AnalyticsEvent.
 */
package com.pribedex.mobile.app.feature.onboarding.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent

sealed class OnboardingAnalyticsEvents(
	name: String
) : AnalyticsEvent(name) {

	data object OnboardingNextButtonClicked
		: OnboardingAnalyticsEvents(name = "onboarding_next_button_clicked")

}
