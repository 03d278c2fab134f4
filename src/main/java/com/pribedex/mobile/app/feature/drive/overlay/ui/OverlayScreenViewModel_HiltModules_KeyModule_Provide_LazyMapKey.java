/*
 * Constant-only class with one public static final int, provideKey, and no other members.
 */
package com.pribedex.mobile.app.feature.drive.overlay.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class OverlayScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideKey = 0;
}
