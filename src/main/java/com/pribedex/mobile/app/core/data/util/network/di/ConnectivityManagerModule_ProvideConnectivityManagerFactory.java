/*
 * Dagger Factory binding for Android's ConnectivityManager, named after the
 * provideConnectivityManager method of ConnectivityManagerModule. It holds no fields or injected
 * providers, so get() is its only member and receives nothing from the graph.
 */
package com.pribedex.mobile.app.core.data.util.network.di;

import android.net.ConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link dagger.internal.Factory} for
 * {@link android.net.ConnectivityManager}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectivityManagerModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  @Override
  public ConnectivityManager get() {
    throw null;
  }
}
