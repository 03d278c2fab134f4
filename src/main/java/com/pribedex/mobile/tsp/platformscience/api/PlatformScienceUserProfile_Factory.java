/*
 * Dagger factory that makes a PlatformScienceUserProfile from a CoroutineDispatcher and an
 * IPsCoreIpcApiServices client, each taken from a provider the factory holds.
 */
package com.pribedex.mobile.tsp.platformscience.api;

import com.talnemex.ipc.core.IPsCoreIpcApiServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlatformScienceUserProfile_Factory implements Factory<PlatformScienceUserProfile> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<IPsCoreIpcApiServices> psCoreApiClientProvider;

  /**
   * Only stores the providers; no dispatcher or client is obtained until get is called.
   */
  public PlatformScienceUserProfile_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IPsCoreIpcApiServices> psCoreApiClientProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.psCoreApiClientProvider = psCoreApiClientProvider;
  }

  @Override
  public PlatformScienceUserProfile get() {
    // Each call asks both providers again, dispatcher first, and returns a new
    // PlatformScienceUserProfile; whether the dispatcher or client is reused depends on the
    // providers.
    return newInstance(ioDispatcherProvider.get(), psCoreApiClientProvider.get());
  }

  public static PlatformScienceUserProfile_Factory create(
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<IPsCoreIpcApiServices> psCoreApiClientProvider) {
    // javax.inject providers are wrapped with Providers.asDaggerProvider so the constructor
    // receives Dagger's Provider type.
    return new PlatformScienceUserProfile_Factory(Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(psCoreApiClientProvider));
  }

  public static PlatformScienceUserProfile_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IPsCoreIpcApiServices> psCoreApiClientProvider) {
    // Dagger providers are passed on without wrapping.
    return new PlatformScienceUserProfile_Factory(ioDispatcherProvider, psCoreApiClientProvider);
  }

  public static PlatformScienceUserProfile newInstance(CoroutineDispatcher ioDispatcher,
      IPsCoreIpcApiServices psCoreApiClient) {
    // Builds from ready values and skips the providers; get routes through here.
    return new PlatformScienceUserProfile(ioDispatcher, psCoreApiClient);
  }
}
