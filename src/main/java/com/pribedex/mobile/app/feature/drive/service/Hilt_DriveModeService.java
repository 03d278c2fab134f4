/*
 * Base for DriveModeService that builds its Hilt ServiceComponentManager on first demand and
 * injects the service once per instance when onCreate runs.
 */
package com.pribedex.mobile.app.feature.drive.service;

import com.pribedex.mobile.app.core.components.service.helper.BasicService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DriveModeService extends BasicService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second check inside the lock: without it, two threads that both passed the outer check
        // would each create a manager.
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
      // Set before injecting, so a repeated onCreate skips injection; super.onCreate() then runs
      // with members already injected.
      injected = true;
      ((DriveModeService_GeneratedInjector) generatedComponent()).injectDriveModeService((DriveModeService) this);
    }
    super.onCreate();
  }
}
