/*
 * Defines a closed set of internal onboarding analytics properties, each handing a name and a
 * typed value to AnalyticsProperty.
 */
package com.pribedex.mobile.app.feature.onboarding.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import com.pribedex.mobile.app.libs.utility.extensions.toSnakeCase

internal sealed class OnboardingAnalyticsProperties<out T>(
	name: String,
	value: T
) : AnalyticsProperty<T>(name = name, value = value) {

	/**
	 * Passes screenName through toSnakeCase as the value sent upward, while the screenName field
	 * keeps the text it was given.
	 */
	data class ScreenNameProperty(
		val screenName: String = "welcome_to_prepass_screen"
	) : OnboardingAnalyticsProperties<String>(name = "screen", value = screenName.toSnakeCase())

}
