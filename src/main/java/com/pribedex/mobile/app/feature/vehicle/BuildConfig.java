package com.pribedex.mobile.app.feature.vehicle;

public final class BuildConfig {
}
