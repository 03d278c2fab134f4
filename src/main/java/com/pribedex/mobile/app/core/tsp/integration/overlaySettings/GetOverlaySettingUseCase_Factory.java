/*
 * Dagger-generated Factory typed to GetOverlaySettingUseCase; a Dagger component calls get() when
 * that use case is injected, and the bare metadata annotations name no scope or qualifier.
 */
package com.pribedex.mobile.app.core.tsp.integration.overlaySettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOverlaySettingUseCase_Factory implements Factory<GetOverlaySettingUseCase> {
  @Override
  public final GetOverlaySettingUseCase get() {
    throw null;
  }
}
