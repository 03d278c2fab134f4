/*
 * Dagger factory for the FirebaseRemoteConfig binding of TestFirebaseModule; the component
 * requests that dependency by calling get() on this factory.
 */
package com.pribedex.mobile.android.testing.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestFirebaseModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    throw null;
  }
}
