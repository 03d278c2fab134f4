package com.pribedex.mobile.app.feature.settings;

public final class R {
  public static final class string {
  }
}
