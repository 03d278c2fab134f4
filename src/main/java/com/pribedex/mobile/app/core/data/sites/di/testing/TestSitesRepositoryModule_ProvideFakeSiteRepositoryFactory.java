/*
 * Dagger Factory for the SitesRepository binding in the testing package. Each get() returns a new
 * instance of TestSitesRepositoryModule$provideFakeSiteRepository$1, so no two callers share one
 * repository object.
 */
package com.pribedex.mobile.app.core.data.sites.di.testing;

import com.pribedex.mobile.app.core.domain.sites.SitesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestSitesRepositoryModule_ProvideFakeSiteRepositoryFactory implements Factory<SitesRepository> {
  @Override
  public final SitesRepository get() {
    return new TestSitesRepositoryModule$provideFakeSiteRepository$1();
  }

  public static final class InstanceHolder {
  }
}
