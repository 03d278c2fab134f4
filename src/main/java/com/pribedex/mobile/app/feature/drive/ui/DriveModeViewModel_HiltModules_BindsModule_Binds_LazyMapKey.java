/*
 * Holds one compile-time constant, lazyMapKeyId, tagged IdentifierNameString, for the lazy map key
 * of the DriveModeViewModel BindsModule binding.
 */
package com.pribedex.mobile.app.feature.drive.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class DriveModeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyMapKeyId = 0;
}
