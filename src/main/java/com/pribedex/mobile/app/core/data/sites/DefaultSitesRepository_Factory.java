/*
 * Dagger Factory declared for DefaultSitesRepository. Its get() takes no dependencies and throws
 * NullPointerException on every call, so it never returns a repository.
 */
package com.pribedex.mobile.app.core.data.sites;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultSitesRepository_Factory implements Factory<DefaultSitesRepository> {
  @Override
  public final DefaultSitesRepository get() {
    throw new NullPointerException();
  }
}
