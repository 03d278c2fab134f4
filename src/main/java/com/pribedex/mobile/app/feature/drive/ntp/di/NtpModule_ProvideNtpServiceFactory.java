/*
 * Supplies the NtpService binding: the static provider builds a DefaultNtpRefresher over the
 * repository and wraps it in a DefaultNtpService, while the get() path throws instead.
 */
package com.pribedex.mobile.app.feature.drive.ntp.di;

import com.pribedex.mobile.app.core.data.ntp.DefaultNtpRepository;
import com.pribedex.mobile.app.feature.drive.ntp.DefaultNtpRefresher;
import com.pribedex.mobile.app.feature.drive.ntp.DefaultNtpService;
import com.pribedex.mobile.app.feature.drive.ntp.NtpService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.temporal.ChronoUnit;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NtpModule_ProvideNtpServiceFactory implements Factory<NtpService> {
  /**
   * Each call builds a new refresher and service, and nothing is cached here, so any sharing must
   * come from the caller's scope.
   */
  public static DefaultNtpService provideNtpService(DefaultNtpRepository repository,
      CoroutineDispatcher dispatcher) {
    // The refresher depends only on the repository; the service receives only this refresher.
    DefaultNtpRefresher refresher = new DefaultNtpRefresher(repository);
    ChronoUnit unit = ChronoUnit.HOURS;
    return new DefaultNtpService(refresher);
  }

  // Never reached; callers use provideNtpService directly.
  @Override
  public final NtpService get() {
    // Throwing null raises a NullPointerException, so any call to get() fails.
    throw null;
  }
}
