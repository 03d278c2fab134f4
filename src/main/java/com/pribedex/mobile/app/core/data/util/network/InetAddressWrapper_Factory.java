/*
 * Dagger Factory that supplies InetAddressWrapper through its no-argument constructor. Because no
 * instance is cached, every get() call returns a new wrapper. The nested InstanceHolder class is
 * empty and keeps no state.
 */
package com.pribedex.mobile.app.core.data.util.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link dagger.internal.Factory} which creates instances of
 * {@link com.pribedex.mobile.app.core.data.util.network.InetAddressWrapper}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InetAddressWrapper_Factory implements Factory<InetAddressWrapper> {
  @Override
  public InetAddressWrapper get() {
    return new InetAddressWrapper();
  }

  public static final class InstanceHolder {
  }
}
