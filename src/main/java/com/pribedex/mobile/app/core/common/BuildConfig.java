package com.pribedex.mobile.app.core.common;

public final class BuildConfig {

}
