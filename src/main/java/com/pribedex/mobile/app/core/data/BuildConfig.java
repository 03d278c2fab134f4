package com.pribedex.mobile.app.core.data;

public final class BuildConfig {
}
