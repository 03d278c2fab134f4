/*
 * Dagger factory that hands NoOpNotificationHelper to the graph without injecting anything into
 * it.
 */
package com.pribedex.mobile.app.core.notification.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoOpNotificationHelper_Factory implements Factory<NoOpNotificationHelper> {
  @Override
  public NoOpNotificationHelper get() {
    // The helper has a no-argument constructor and no scope is set, so each get() call builds a
    // new instance.
    return new NoOpNotificationHelper();
  }

  public static final class InstanceHolder {
  }
}
