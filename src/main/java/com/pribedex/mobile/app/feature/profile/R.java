package com.pribedex.mobile.app.feature.profile;

public final class R {
  public static final class drawable {
  }

  public static final class string {
  }
}
