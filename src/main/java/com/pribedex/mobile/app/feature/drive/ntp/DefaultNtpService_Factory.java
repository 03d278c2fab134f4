package com.pribedex.mobile.app.feature.drive.ntp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultNtpService_Factory implements Factory<DefaultNtpService> {
  // Never reached; the service is built by the NTP module's provider.
  @Override
  public final DefaultNtpService get() {
    // throw null raises a NullPointerException, so any call through this factory fails.
    throw null;
  }
}
