/*
 * Holds the lazyClassKey constant, under IdentifierNameString, that belongs to the BindsModule
 * binding.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EnrollmentNavigationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyClassKey = 0;
}
