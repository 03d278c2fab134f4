/*
 * Groups two empty Dagger modules tied to TspLoadingViewModel by OriginatingElement. BindsModule
 * is installed in ViewModelComponent and KeyModule in SingletonComponent, and neither declares any
 * bindings.
 */
package com.pribedex.mobile.tsp.ui.loading;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = TspLoadingViewModel.class
)
public final class TspLoadingViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
