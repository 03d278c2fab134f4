package com.pribedex.mobile.app.core.notification.common;

public final class R {
  public static final class string {
  }
}
