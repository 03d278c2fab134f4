/*
 * Holds one int constant, LAZY_KEY, in a class carrying Dagger's DaggerGenerated and
 * IdentifierNameString annotations.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EnrollmentCompanyDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int LAZY_KEY = 0;
}
