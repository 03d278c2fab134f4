/*
 * Dagger factory for NoOpPackageHelper, which needs no dependencies, so get() can construct one
 * directly.
 */
package com.pribedex.mobile.app.core.components.packageStatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoOpPackageHelper_Factory implements Factory<NoOpPackageHelper> {
  @Override
  public NoOpPackageHelper get() {
    // Uses the no-argument constructor, so each call yields a separate instance.
    return new NoOpPackageHelper();
  }

  public static final class InstanceHolder {
  }
}
