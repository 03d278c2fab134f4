/*
 * Dagger-generated factory that implements Factory for SyncOfflineSafetyAlertEventsUseCase, so a
 * component can request that use case through get().
 */
package com.pribedex.mobile.app.core.domain.alertEvent.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncOfflineSafetyAlertEventsUseCase_Factory implements Factory<SyncOfflineSafetyAlertEventsUseCase> {
  @Override
  public SyncOfflineSafetyAlertEventsUseCase get() {
    throw null;
  }
}
