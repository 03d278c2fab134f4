/*
 * Holds one int constant tied to the key module's lazy map key.
 */
package com.pribedex.mobile.android;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
	public static final int PROVIDE_LAZY_MAP_KEY = 0;
}
