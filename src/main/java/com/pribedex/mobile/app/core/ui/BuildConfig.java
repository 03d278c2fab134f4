package com.pribedex.mobile.app.core.ui;

public final class BuildConfig {
  public static final String PLATFORM = "prepass";
}
