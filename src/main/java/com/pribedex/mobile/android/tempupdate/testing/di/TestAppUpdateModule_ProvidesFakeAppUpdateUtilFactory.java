/*
 * Dagger factory for the AppUpdateUtil binding declared by TestAppUpdateModule; anything that asks
 * the graph for an AppUpdateUtil is served through get().
 */
package com.pribedex.mobile.android.tempupdate.testing.di;

import com.pribedex.mobile.android.tempupdate.AppUpdateUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestAppUpdateModule_ProvidesFakeAppUpdateUtilFactory implements Factory<AppUpdateUtil> {
  @Override
  public AppUpdateUtil get() {
    throw null;
  }
}
