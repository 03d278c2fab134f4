/*
 * Dagger-generated Factory for TspIntegrationManager, the provider a component calls get() on for
 * that type; its argument-free metadata annotations record no scope or qualifier.
 */
package com.pribedex.mobile.app.core.tsp.integration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TspIntegrationManager_Factory implements Factory<TspIntegrationManager> {
  @Override
  public final TspIntegrationManager get() {
    throw null;
  }
}
