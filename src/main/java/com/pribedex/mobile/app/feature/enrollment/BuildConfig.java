package com.pribedex.mobile.app.feature.enrollment;

public final class BuildConfig {
}
