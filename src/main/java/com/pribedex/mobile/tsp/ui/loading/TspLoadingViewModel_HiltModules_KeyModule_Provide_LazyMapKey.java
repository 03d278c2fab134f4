/*
 * Same shape as the BindsModule key class: one int constant, lazyClassKey, annotated for Dagger.
 */
package com.pribedex.mobile.tsp.ui.loading;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class TspLoadingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyClassKey = 0;
}
