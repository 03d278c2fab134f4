/*
 * Base for TollsService that creates its Hilt ServiceComponentManager lazily and runs the
 * TollsService member injection once, at the start of onCreate.
 */
package com.pribedex.mobile.app.feature.drive.service;

import com.pribedex.mobile.app.core.components.service.helper.BasicService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_TollsService extends BasicService implements GeneratedComponentManagerHolder {
  /**
   * Written once under componentLock; volatile publishes it to threads that read it without the
   * lock.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so concurrent first calls share one manager.
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((TollsService_GeneratedInjector) generatedComponent()).injectTollsService((TollsService) this);
    }
    super.onCreate();
  }
}
