/*
 * Dagger factory for ContextActivityLauncher; it holds no injected providers, and components
 * obtain the launcher only through get().
 */
package com.pribedex.mobile.app.core.components.activity.system;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContextActivityLauncher_Factory implements Factory<ContextActivityLauncher> {
  @Override
  public ContextActivityLauncher get() {
    throw new NullPointerException();
  }
}
