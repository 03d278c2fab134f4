/*
 * Dagger factory that hands NoOpLifecycleNavigator to the graph without injecting anything into
 * it.
 */
package com.pribedex.mobile.app.core.lifecycle.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoOpLifecycleNavigator_Factory implements Factory<NoOpLifecycleNavigator> {
  @Override
  public NoOpLifecycleNavigator get() {
    // The navigator has a no-argument constructor and no scope is set, so each get() call builds a
    // new instance.
    return new NoOpLifecycleNavigator();
  }

  public static final class InstanceHolder {
  }
}
