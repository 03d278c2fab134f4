package com.pribedex.mobile.app.feature.onboarding;

public final class R {
  public static final class mipmap {
  }

  public static final class string {
  }
}
