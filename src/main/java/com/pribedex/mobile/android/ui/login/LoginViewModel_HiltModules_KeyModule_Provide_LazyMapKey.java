/*
 * Holds one compile-time int constant, key, marked for Dagger with IdentifierNameString; the class
 * has no other members.
 */
package com.pribedex.mobile.android.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  public static final int key = 0;

}
