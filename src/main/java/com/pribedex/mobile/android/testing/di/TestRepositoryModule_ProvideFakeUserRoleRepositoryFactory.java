/*
 * Dagger factory for the UserRoleRepository binding of TestRepositoryModule; the component
 * requests that dependency by calling get() on this factory.
 */
package com.pribedex.mobile.android.testing.di;

import com.pribedex.mobile.android.domain.repositories.UserRoleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestRepositoryModule_ProvideFakeUserRoleRepositoryFactory implements Factory<UserRoleRepository> {
  @Override
  public UserRoleRepository get() {
    throw null;
  }
}
