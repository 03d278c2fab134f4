/*
 * Dagger Factory that supplies ProtoB2CUserDataSerializer by calling its no-argument constructor.
 * Each get() call therefore yields a new instance with nothing injected into it.
 */
package com.pribedex.mobile.app.core.data.session.local.serializers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProtoB2CUserDataSerializer_Factory implements Factory<ProtoB2CUserDataSerializer> {
  @Override
  public final ProtoB2CUserDataSerializer get() {
    return new ProtoB2CUserDataSerializer();
  }

  public static final class InstanceHolder {
  }
}
