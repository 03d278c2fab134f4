/*
 * Dagger Factory that supplies ProtoSessionDataSerializer through its no-argument constructor.
 * Each get() call therefore returns a new serializer with nothing injected into it.
 */
package com.pribedex.mobile.app.core.data.session.local.serializers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProtoSessionDataSerializer_Factory implements Factory<ProtoSessionDataSerializer> {
  @Override
  public final ProtoSessionDataSerializer get() {
    return new ProtoSessionDataSerializer();
  }

  public static final class InstanceHolder {
  }
}
