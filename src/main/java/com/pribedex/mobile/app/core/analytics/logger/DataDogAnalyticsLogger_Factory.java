/*
 * Dagger Factory bound to DataDogAnalyticsLogger, exposing get() as the single entry point a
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
public final class DataDogAnalyticsLogger_Factory implements Factory<DataDogAnalyticsLogger> {
  @Override
  public DataDogAnalyticsLogger get() {
    throw null;
  }
}
