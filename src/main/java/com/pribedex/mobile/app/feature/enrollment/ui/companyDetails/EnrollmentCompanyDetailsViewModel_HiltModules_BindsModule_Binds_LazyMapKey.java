/*
 * Holds a single int constant, LAZY_KEY, in a class marked DaggerGenerated and
 * IdentifierNameString.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EnrollmentCompanyDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int LAZY_KEY = 0;
}
