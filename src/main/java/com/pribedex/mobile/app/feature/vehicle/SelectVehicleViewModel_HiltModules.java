/*
 * Groups the Hilt modules tied to SelectVehicleViewModel through OriginatingElement. BindsModule
 * is installed in ViewModelComponent and KeyModule in ActivityRetainedComponent, so each belongs
 * to that component's lifetime.
 */
package com.pribedex.mobile.app.feature.vehicle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SelectVehicleViewModel.class
)
public final class SelectVehicleViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
