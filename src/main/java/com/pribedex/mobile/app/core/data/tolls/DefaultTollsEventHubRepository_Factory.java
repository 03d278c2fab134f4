/*
 * Dagger Factory binding for DefaultTollsEventHubRepository, carrying Dagger's scope and qualifier
 * metadata annotations. It declares no fields and no constructor parameters, so get() is its only
 * member and draws on no other providers.
 */
package com.pribedex.mobile.app.core.data.tolls;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link dagger.internal.Factory} for
 * {@link com.pribedex.mobile.app.core.data.tolls.DefaultTollsEventHubRepository}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultTollsEventHubRepository_Factory implements Factory<DefaultTollsEventHubRepository> {
  @Override
  public DefaultTollsEventHubRepository get() {
    throw null;
  }
}
