package com.pribedex.mobile.app.feature.vehicle;

public final class R {
  public static final class drawable {
  }

  public static final class string {
  }
}
