/*
 * Dagger Factory type registered for the PrePassCacheDataBase binding. It carries the generated,
 * qualifier and scope metadata annotations that Dagger uses to wire it into a component.
 */
package com.pribedex.mobile.app.core.data.common.di;

import com.pribedex.mobile.app.core.data.common.PrePassCacheDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CacheDatabaseModule_ProvideCachePrePassDataBaseFactory implements Factory<PrePassCacheDataBase> {
  @Override
  public PrePassCacheDataBase get() {
    throw null;
  }
}
