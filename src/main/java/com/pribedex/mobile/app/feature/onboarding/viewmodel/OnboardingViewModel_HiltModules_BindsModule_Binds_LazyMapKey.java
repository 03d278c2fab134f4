/*
 * Holds one public static int, mapKey, tagged @IdentifierNameString, for the BindsModule binding
 * of OnboardingViewModel.
 */
package com.pribedex.mobile.app.feature.onboarding.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;
}
