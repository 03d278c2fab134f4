/*
 * Dagger factory for PrePassPackageHelper; it holds no injected providers, and components obtain
 * the helper only through get().
 */
package com.pribedex.mobile.app.core.components.packageStatus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrePassPackageHelper_Factory implements Factory<PrePassPackageHelper> {
  @Override
  public PrePassPackageHelper get() {
    throw new NullPointerException();
  }
}
