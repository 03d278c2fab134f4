package com.pribedex.mobile.app.instinct.widget;

public final class BuildConfig {
}
