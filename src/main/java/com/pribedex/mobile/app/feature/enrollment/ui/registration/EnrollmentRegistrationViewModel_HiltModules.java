/*
 * Groups two Hilt modules tied to EnrollmentRegistrationViewModel, both installed in
 * ActivityRetainedComponent; their bodies are empty, so they declare no bindings of their own.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = EnrollmentRegistrationViewModel.class)
public final class EnrollmentRegistrationViewModel_HiltModules {

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }
}
