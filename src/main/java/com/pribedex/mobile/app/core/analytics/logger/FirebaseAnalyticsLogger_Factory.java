/*
 * Dagger Factory bound to FirebaseAnalyticsLogger, exposing get() as the single entry point a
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
public final class FirebaseAnalyticsLogger_Factory implements Factory<FirebaseAnalyticsLogger> {
  @Override
  public FirebaseAnalyticsLogger get() {
    throw null;
  }
}
