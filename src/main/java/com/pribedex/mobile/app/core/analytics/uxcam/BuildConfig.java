package com.pribedex.mobile.app.core.analytics.uxcam;

public final class BuildConfig {

}
