package com.pribedex.mobile.app.feature.profile;

public final class BuildConfig {
}
