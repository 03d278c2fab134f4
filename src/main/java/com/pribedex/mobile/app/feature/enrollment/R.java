package com.pribedex.mobile.app.feature.enrollment;

public final class R {
  public static final class drawable {
  }

  public static final class string {
  }
}
