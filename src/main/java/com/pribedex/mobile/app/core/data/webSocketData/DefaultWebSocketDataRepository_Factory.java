/*
 * Dagger-generated factory that implements Factory for DefaultWebSocketDataRepository, so a
 * component can request that repository through get().
 */
package com.pribedex.mobile.app.core.data.webSocketData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultWebSocketDataRepository_Factory implements Factory<DefaultWebSocketDataRepository> {
  @Override
  public DefaultWebSocketDataRepository get() {
    throw null;
  }
}
