/*
 * Dagger Factory bound to PrePassAnalyticsHelper, exposing get() as the single entry point a
 * component calls for that helper type.
 */
package com.pribedex.mobile.app.core.analytics.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrePassAnalyticsHelper_Factory implements Factory<PrePassAnalyticsHelper> {
  @Override
  public PrePassAnalyticsHelper get() {
    throw null;
  }
}
