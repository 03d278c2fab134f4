package com.pribedex.mobile.app.libs.tspinterceptor;

public final class BuildConfig {}
