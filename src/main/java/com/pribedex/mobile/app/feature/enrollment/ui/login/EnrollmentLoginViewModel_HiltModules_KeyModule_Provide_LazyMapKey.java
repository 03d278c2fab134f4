/*
 * Carries a single compile-time int constant, KEY, set to zero and tagged with
 * IdentifierNameString.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EnrollmentLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
