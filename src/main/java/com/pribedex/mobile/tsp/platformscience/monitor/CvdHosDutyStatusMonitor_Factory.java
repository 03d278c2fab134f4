/*
 * Builds CvdHosDutyStatusMonitor objects from four providers: the application Context, the
 * PlatformScienceUserProfile, an application CoroutineScope and a main CoroutineDispatcher. get()
 * reads each provider once, in that order, and passes the values to newInstance, which calls the
 * monitor's constructor directly. No monitor is stored, so each get() yields a new one unless the
 * graph scopes this binding. The two create overloads differ only in provider type, and
 * javax.inject providers are adapted before they are stored.
 */
package com.pribedex.mobile.tsp.platformscience.monitor;

import android.content.Context;

import com.pribedex.mobile.tsp.platformscience.api.PlatformScienceUserProfile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CvdHosDutyStatusMonitor_Factory implements Factory<CvdHosDutyStatusMonitor> {
  /**
   * The four provider fields are fixed at construction and read only in get(), so a provider that
   * fails shows up when a monitor is requested, not when the factory is built.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<PlatformScienceUserProfile> psProfileManagerProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public CvdHosDutyStatusMonitor_Factory(Provider<Context> applicationContextProvider,
      Provider<PlatformScienceUserProfile> psProfileManagerProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.psProfileManagerProvider = psProfileManagerProvider;
    this.appScopeProvider = appScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public CvdHosDutyStatusMonitor get() {
    // Every call pulls fresh values from all four providers, so an unscoped dependency gives a
    // different object to each monitor.
    return newInstance(applicationContextProvider.get(), psProfileManagerProvider.get(), appScopeProvider.get(), mainDispatcherProvider.get());
  }

  public static CvdHosDutyStatusMonitor_Factory create(
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<PlatformScienceUserProfile> psProfileManagerProvider,
      javax.inject.Provider<CoroutineScope> appScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // Each javax.inject provider is adapted separately with Providers.asDaggerProvider, keeping
    // the same argument order as the constructor.
    return new CvdHosDutyStatusMonitor_Factory(Providers.asDaggerProvider(applicationContextProvider), Providers.asDaggerProvider(psProfileManagerProvider), Providers.asDaggerProvider(appScopeProvider), Providers.asDaggerProvider(mainDispatcherProvider));
  }

  public static CvdHosDutyStatusMonitor_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<PlatformScienceUserProfile> psProfileManagerProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new CvdHosDutyStatusMonitor_Factory(applicationContextProvider, psProfileManagerProvider, appScopeProvider, mainDispatcherProvider);
  }

  /**
   * Direct construction for callers that already hold all four dependencies; the arguments are
   * passed through unchanged.
   */
  public static CvdHosDutyStatusMonitor newInstance(Context applicationContext,
      PlatformScienceUserProfile psProfileManager, CoroutineScope appScope,
      CoroutineDispatcher mainDispatcher) {
    return new CvdHosDutyStatusMonitor(applicationContext, psProfileManager, appScope, mainDispatcher);
  }
}
