/*
 * Dagger Factory binding for DefaultUpdateRepository, marked with Dagger's scope and qualifier
 * metadata annotations. It has no fields or constructor parameters, so get() is its only member
 * and uses no other providers.
 */
package com.pribedex.mobile.app.core.data.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link dagger.internal.Factory} for
 * {@link com.pribedex.mobile.app.core.data.update.DefaultUpdateRepository}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultUpdateRepository_Factory implements Factory<DefaultUpdateRepository> {
  @Override
  public DefaultUpdateRepository get() {
    throw null;
  }
}
