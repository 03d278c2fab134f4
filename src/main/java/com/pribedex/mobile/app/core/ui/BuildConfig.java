package com.pribedex.mobile.app.core.ui;

public final class BuildConfig {
}
