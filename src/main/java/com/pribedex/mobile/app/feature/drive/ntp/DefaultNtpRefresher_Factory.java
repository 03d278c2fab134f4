package com.pribedex.mobile.app.feature.drive.ntp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultNtpRefresher_Factory implements Factory<DefaultNtpRefresher> {
  // Never reached; the refresher is built by the NTP module's provider.
  @Override
  public final DefaultNtpRefresher get() {
    // throw null raises a NullPointerException, so any call through this factory fails.
    throw null;
  }
}
