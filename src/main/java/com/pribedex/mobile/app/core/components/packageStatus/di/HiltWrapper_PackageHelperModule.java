/*
 * Empty Hilt module with no bindings; only its annotations give it any effect.
 */
package com.pribedex.mobile.app.core.components.packageStatus.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn
@OriginatingElement
public final class HiltWrapper_PackageHelperModule {
}
