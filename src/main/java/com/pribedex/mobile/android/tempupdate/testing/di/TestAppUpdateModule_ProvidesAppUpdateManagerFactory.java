/*
 * Dagger factory for the AppUpdateManager binding of TestAppUpdateModule; a Dagger component
 * obtains that dependency through this factory's get() method.
 */
package com.pribedex.mobile.android.tempupdate.testing.di;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestAppUpdateModule_ProvidesAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  @Override
  public AppUpdateManager get() {
    throw null;
  }
}
