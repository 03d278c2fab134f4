/*
 * Groups two empty Dagger modules for EnrollmentImportVehiclesViewModel, both installed in Hilt's
 * ViewModelComponent. OriginatingElement ties them to that view model class.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = EnrollmentImportVehiclesViewModel.class)
public final class EnrollmentImportVehiclesViewModel_HiltModules {
    @InstallIn({ViewModelComponent.class})
    @dagger.Module
    public abstract static class BindsModule {
    }

    @InstallIn({ViewModelComponent.class})
    @dagger.Module
    public static final class KeyModule {
    }
}
