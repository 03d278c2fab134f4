/*
 * Implements Dagger's Factory interface for PrePassCacheDataBase in the test module package; it
 * keeps no fields or injected inputs, so get has nothing to build from.
 */
package com.pribedex.mobile.app.core.data.common.di.testing;

import com.pribedex.mobile.app.core.data.common.PrePassCacheDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class TestCacheDatabaseModule_ProvideCachePrePassDataBaseFactory implements Factory<PrePassCacheDataBase> {
  @Override
  public PrePassCacheDataBase get() {
    throw new NullPointerException();
  }
}
