/*
 * Holds one int constant, key, fixed at 0 and marked with IdentifierNameString, as the lazy map
 * key for the KeyModule provider.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EnrollmentFleetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
