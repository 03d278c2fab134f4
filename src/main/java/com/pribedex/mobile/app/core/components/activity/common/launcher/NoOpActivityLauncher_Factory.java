/*
 * Dagger factory for NoOpActivityLauncher, which takes no dependencies, so get() can build one
 * directly.
 */
package com.pribedex.mobile.app.core.components.activity.common.launcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoOpActivityLauncher_Factory implements Factory<NoOpActivityLauncher> {
  @Override
  public NoOpActivityLauncher get() {
    // Uses the no-argument constructor, so each call yields a separate instance.
    return new NoOpActivityLauncher();
  }

  public static final class InstanceHolder {
  }
}
