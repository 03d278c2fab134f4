/*
 * Hilt wrapper that installs the bindings of AlertApiServiceModule into ApplicationComponent, with
 * OriginatingElement pointing back at that module.
 */
package com.pribedex.mobile.app.core.data.alert.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn(
    ApplicationComponent.class
)
@OriginatingElement(
    topLevelClass = AlertApiServiceModule.class
)
public final class HiltWrapper_AlertApiServiceModule {
}
