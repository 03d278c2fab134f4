/*
 * Dagger Factory bound to FusedAnalyticsLogger, exposing get() as the single entry point a
 * component calls for that logger.
 */
package com.pribedex.mobile.app.core.analytics.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FusedAnalyticsLogger_Factory implements Factory<FusedAnalyticsLogger> {
  @Override
  public FusedAnalyticsLogger get() {
    throw null;
  }
}
