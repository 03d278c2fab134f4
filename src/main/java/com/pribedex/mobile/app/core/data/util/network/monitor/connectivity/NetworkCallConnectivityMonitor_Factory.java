/*
 * Dagger-generated factory that implements Factory for NetworkCallConnectivityMonitor, so a
 * component can request instances of that type through get().
 */
package com.pribedex.mobile.app.core.data.util.network.monitor.connectivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkCallConnectivityMonitor_Factory implements Factory<NetworkCallConnectivityMonitor> {
  @Override
  public NetworkCallConnectivityMonitor get() {
    throw null;
  }
}
