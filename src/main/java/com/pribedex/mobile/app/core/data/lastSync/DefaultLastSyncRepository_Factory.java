/*
 * Implements Dagger's Factory for DefaultLastSyncRepository; get() holds no construction logic,
 * and every call throws a NullPointerException.
 */
package com.pribedex.mobile.app.core.data.lastSync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class DefaultLastSyncRepository_Factory implements Factory<DefaultLastSyncRepository> {
  @Override
  public DefaultLastSyncRepository get() {
    throw null;
  }
}
