/*
 * A Hilt entry point in the SingletonComponent that injects an HOSDutyStatusReceiver.
 * Hilt_HOSDutyStatusReceiver casts the component to this interface to fill in the receiver's
 * fields.
 */
package com.pribedex.mobile.tsp.platformscience.receivers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HOSDutyStatusReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface HOSDutyStatusReceiver_GeneratedInjector {
  void injectHOSDutyStatusReceiver(HOSDutyStatusReceiver receiver);
}
