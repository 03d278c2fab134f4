/*
 * Dagger factory through which the graph obtains an EventObserverLifecycleMonitor; it holds no
 * Provider fields, so get() takes no injected dependencies.
 */
package com.pribedex.mobile.app.core.lifecycle.monitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventObserverLifecycleMonitor_Factory implements Factory<EventObserverLifecycleMonitor> {
  @Override
  public EventObserverLifecycleMonitor get() {
    throw null;
  }
}
