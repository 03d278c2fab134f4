package com.pribedex.mobile.app.feature.onboarding;

public final class BuildConfig {
}
