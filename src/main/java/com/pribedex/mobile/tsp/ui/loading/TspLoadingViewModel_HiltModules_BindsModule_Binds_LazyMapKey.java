/*
 * Holds a single int constant, lazyClassKey, under the IdentifierNameString and DaggerGenerated
 * annotations.
 */
package com.pribedex.mobile.tsp.ui.loading;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class TspLoadingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyClassKey = 0;
}
