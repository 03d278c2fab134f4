/*
 * Implements Dagger's Factory interface for PrePassDataBase in the testing package, with no fields
 * or injected inputs, so get has no dependencies to assemble an instance from.
 */
package com.pribedex.mobile.app.core.data.common.di.testing;

import com.pribedex.mobile.app.core.data.common.PrePassDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class TestDatabaseModule_ProvidePrePassDataBaseFactory implements Factory<PrePassDataBase> {
  @Override
  public PrePassDataBase get() {
    throw new NullPointerException();
  }
}
