package com.pribedex.mobile.app.core.ui;

public final class R {
  public static final class drawable {
  }

  public static final class string {
  }
}
