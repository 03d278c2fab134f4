/*
 * Dagger factory for the FirebaseCrashlytics binding of TestFirebaseModule; the component requests
 * that dependency by calling get() on this factory.
 */
package com.pribedex.mobile.android.testing.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestFirebaseModule_ProvideFirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  @Override
  public FirebaseCrashlytics get() {
    throw null;
  }
}
