/*
 * Holds one public static int, mapKey, tagged @IdentifierNameString, for the KeyModule provide
 * binding of UserProfileViewModel.
 */
package com.pribedex.mobile.app.feature.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class UserProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;
}
