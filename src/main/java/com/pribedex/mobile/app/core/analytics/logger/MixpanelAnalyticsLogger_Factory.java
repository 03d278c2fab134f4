/*
 * Dagger Factory bound to MixpanelAnalyticsLogger, exposing get() as the single entry point a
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
public final class MixpanelAnalyticsLogger_Factory implements Factory<MixpanelAnalyticsLogger> {
  @Override
  public MixpanelAnalyticsLogger get() {
    throw null;
  }
}
