/*
 * Holds one int constant tied to the binds module's lazy map key.
 */
package com.pribedex.mobile.android;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
	public static final int BINDS_LAZY_MAP_KEY = 0;
}
