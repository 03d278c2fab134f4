/*
 * Implements Dagger's Factory for DefaultTspHeartbeatRepository; get() holds no construction
 * logic, and every call ends in throw null, which raises a NullPointerException.
 */
package com.pribedex.mobile.app.core.data.heartbeat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class DefaultTspHeartbeatRepository_Factory implements Factory<DefaultTspHeartbeatRepository> {
  @Override
  public DefaultTspHeartbeatRepository get() {
    throw null;
  }
}
