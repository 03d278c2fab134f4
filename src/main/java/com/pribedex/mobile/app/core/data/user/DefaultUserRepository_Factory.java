/*
 * Dagger Factory binding for DefaultUserRepository, marked with Dagger's scope and qualifier
 * metadata annotations. It has no fields or constructor parameters, so get() is its only member
 * and uses no other providers.
 */
package com.pribedex.mobile.app.core.data.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link dagger.internal.Factory} for
 * {@link com.pribedex.mobile.app.core.data.user.DefaultUserRepository}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultUserRepository_Factory implements Factory<DefaultUserRepository> {
  @Override
  public DefaultUserRepository get() {
    throw null;
  }
}
