package com.pribedex.mobile.app.core.domain;

public final class BuildConfig {
}
