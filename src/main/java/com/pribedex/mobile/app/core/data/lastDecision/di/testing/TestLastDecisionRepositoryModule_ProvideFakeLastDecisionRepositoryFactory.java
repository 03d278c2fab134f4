/*
 * Supplies the LastDecisionRepository binding through Dagger's Factory interface by forwarding
 * each request to the fake provider on TestLastDecisionRepositoryModule's singleton.
 */
package com.pribedex.mobile.app.core.data.lastDecision.di.testing;

import com.pribedex.mobile.app.core.domain.lastDecision.LastDecisionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class TestLastDecisionRepositoryModule_ProvideFakeLastDecisionRepositoryFactory implements Factory<LastDecisionRepository> {
  /**
   * Keeps no cache here, so each call goes back to the module's INSTANCE, and any sharing of the
   * fake across calls is decided there.
   */
  @Override
  public LastDecisionRepository get() {
    return TestLastDecisionRepositoryModule.INSTANCE.provideFakeLastDecisionRepository();
  }

  public static final class InstanceHolder {
  }
}
