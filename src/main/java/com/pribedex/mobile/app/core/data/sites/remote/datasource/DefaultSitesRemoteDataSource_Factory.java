/*
 * Dagger Factory declared for DefaultSitesRemoteDataSource. It takes no dependencies, and its
 * get() throws NullPointerException on every call and never returns an instance.
 */
package com.pribedex.mobile.app.core.data.sites.remote.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultSitesRemoteDataSource_Factory implements Factory<DefaultSitesRemoteDataSource> {
  @Override
  public final DefaultSitesRemoteDataSource get() {
    throw new NullPointerException();
  }
}
