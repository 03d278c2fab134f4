/*
 * Dagger Factory for NoOpAnalyticsHelper; get() calls the no-argument constructor, so each request
 * gets a new helper and nothing has to be injected first.
 */
package com.pribedex.mobile.app.core.analytics.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoOpAnalyticsHelper_Factory implements Factory<NoOpAnalyticsHelper> {
  @Override
  public NoOpAnalyticsHelper get() {
    return new NoOpAnalyticsHelper();
  }

  public static final class InstanceHolder {
  }
}
