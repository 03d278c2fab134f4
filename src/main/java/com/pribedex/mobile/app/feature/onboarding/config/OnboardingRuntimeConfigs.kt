package com.pribedex.mobile.app.feature.onboarding.config

/**
 * Stateless configuration holder for Onboarding feature.
 *
 * No long-lived state is held here.
 */
internal class OnboardingRuntimeConfigs
