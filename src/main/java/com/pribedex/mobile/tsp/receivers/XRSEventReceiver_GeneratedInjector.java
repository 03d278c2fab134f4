/*
 * A Hilt entry point in the SingletonComponent that Hilt_XRSEventReceiver uses to inject an
 * XRSEventReceiver.
 */
package com.pribedex.mobile.tsp.receivers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = XRSEventReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface XRSEventReceiver_GeneratedInjector {
  void injectXRSEventReceiver(XRSEventReceiver receiver);
}
