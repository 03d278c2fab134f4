package com.pribedex.mobile.app.feature.drive;

public final class BuildConfig {
}
