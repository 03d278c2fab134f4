/*
 * Dagger Factory that supplies ProtoUserSerializer by calling its no-argument constructor. Nothing
 * is cached, so every get() call yields a new serializer. The nested InstanceHolder class is empty
 * and holds no state.
 */
package com.pribedex.mobile.app.core.data.user.local.serializers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link dagger.internal.Factory} which creates instances of
 * {@link com.pribedex.mobile.app.core.data.user.local.serializers.ProtoUserSerializer}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProtoUserSerializer_Factory implements Factory<ProtoUserSerializer> {
  @Override
  public ProtoUserSerializer get() {
    return new ProtoUserSerializer();
  }

  public static final class InstanceHolder {
  }
}
