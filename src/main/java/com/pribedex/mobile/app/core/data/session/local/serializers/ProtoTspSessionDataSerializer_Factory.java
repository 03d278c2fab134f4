/*
 * Dagger Factory that supplies ProtoTspSessionDataSerializer by invoking its no-argument
 * constructor. Every get() call therefore produces a separate serializer instance that has no
 * injected dependencies.
 */
package com.pribedex.mobile.app.core.data.session.local.serializers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProtoTspSessionDataSerializer_Factory implements Factory<ProtoTspSessionDataSerializer> {
  @Override
  public final ProtoTspSessionDataSerializer get() {
    return new ProtoTspSessionDataSerializer();
  }

  public static final class InstanceHolder {
  }
}
