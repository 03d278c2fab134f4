/*
 * Dagger factory for FirebaseRuntimeConfigMonitor; it holds no injected providers, and components
 * obtain the monitor only through get().
 */
package com.pribedex.mobile.app.core.config.monitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseRuntimeConfigMonitor_Factory implements Factory<FirebaseRuntimeConfigMonitor> {
  @Override
  public FirebaseRuntimeConfigMonitor get() {
    throw new NullPointerException();
  }
}
