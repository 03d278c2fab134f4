/*
 * Dagger Factory declared for DefaultSessionRemoteDataSource. It takes no dependencies, and its
 * get() throws NullPointerException on every call and never returns an instance.
 */
package com.pribedex.mobile.app.core.data.session.remote.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultSessionRemoteDataSource_Factory implements Factory<DefaultSessionRemoteDataSource> {
  @Override
  public final DefaultSessionRemoteDataSource get() {
    throw new NullPointerException();
  }
}
