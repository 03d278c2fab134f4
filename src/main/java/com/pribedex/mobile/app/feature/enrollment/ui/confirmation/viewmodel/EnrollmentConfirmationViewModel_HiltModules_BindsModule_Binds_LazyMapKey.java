/*
 * Holds one constant, KEY, fixed at 0 and marked with Dagger's @IdentifierNameString annotation.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class EnrollmentConfirmationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY = 0;
}
