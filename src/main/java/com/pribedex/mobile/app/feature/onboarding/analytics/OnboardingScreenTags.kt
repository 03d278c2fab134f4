/*
 * Defines a closed set of onboarding screen tags, each a singleton that passes a fixed name to
 * ScreenTag.
 */
package com.pribedex.mobile.app.feature.onboarding.analytics

import com.pribedex.mobile.app.core.analytics.common.recorder.ScreenTag

internal sealed class OnboardingScreenTags(name: String) : ScreenTag(name = name) {

	object WelcomeToPrePassOnboardingScreen : OnboardingScreenTags(
		name = "welcome_to_prepass_onboarding_screen"
	)
}
