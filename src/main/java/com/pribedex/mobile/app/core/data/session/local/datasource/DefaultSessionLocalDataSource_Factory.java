/*
 * Dagger Factory declared for DefaultSessionLocalDataSource. It takes no dependencies, and its
 * get() throws NullPointerException on every call and never returns an instance.
 */
package com.pribedex.mobile.app.core.data.session.local.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultSessionLocalDataSource_Factory implements Factory<DefaultSessionLocalDataSource> {
  @Override
  public final DefaultSessionLocalDataSource get() {
    throw new NullPointerException();
  }
}
