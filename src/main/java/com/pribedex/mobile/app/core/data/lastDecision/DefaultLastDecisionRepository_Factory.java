/*
 * Implements Dagger's Factory for DefaultLastDecisionRepository; get() holds no construction
 * logic, and every call throws a NullPointerException.
 */
package com.pribedex.mobile.app.core.data.lastDecision;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class DefaultLastDecisionRepository_Factory implements Factory<DefaultLastDecisionRepository> {
  @Override
  public DefaultLastDecisionRepository get() {
    throw null;
  }
}
