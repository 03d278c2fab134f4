package com.pribedex.mobile.app.feature.settings;

public final class BuildConfig {
}
