/*
 * Dagger factory for the VersionLoginTracker binding of TestVersionLoginTrackerModule; the
 * component requests that dependency by calling get() on this factory.
 */
package com.pribedex.mobile.android.testing.di;

import com.pribedex.mobile.android.data.local.sharedpreferences.VersionLoginTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestVersionLoginTrackerModule_ProvideFakeVersionLoginTrackerFactory implements Factory<VersionLoginTracker> {
  @Override
  public VersionLoginTracker get() {
    throw null;
  }
}
