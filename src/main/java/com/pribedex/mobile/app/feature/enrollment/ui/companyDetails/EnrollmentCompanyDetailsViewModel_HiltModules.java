/*
 * Groups two empty Dagger modules, BindsModule and KeyModule, linked to
 * EnrollmentCompanyDetailsViewModel by OriginatingElement; each InstallIn lists no components.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = EnrollmentCompanyDetailsViewModel.class)
public final class EnrollmentCompanyDetailsViewModel_HiltModules {

    @InstallIn({})
    @dagger.Module
    public abstract static class BindsModule {
    }

    @InstallIn({})
    @dagger.Module
    public static final class KeyModule {
    }
}
