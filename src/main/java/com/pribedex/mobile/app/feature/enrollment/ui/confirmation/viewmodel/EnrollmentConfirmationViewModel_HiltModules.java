/*
 * Holds two Hilt module classes, BindsModule and KeyModule. Each is marked @Module and @InstallIn
 * and declares no members.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class EnrollmentConfirmationViewModel_HiltModules {

    @Module
    @InstallIn
    public static abstract class BindsModule {
    }

    @Module
    @InstallIn
    public static final class KeyModule {
    }
}
