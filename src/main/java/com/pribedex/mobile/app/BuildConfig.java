package com.pribedex.mobile.app;

public final class BuildConfig {

}
