/*
 * Hilt wrapper that installs the bindings of AlertEventApiServiceModule into ApplicationComponent,
 * with OriginatingElement pointing back at that source module.
 */
package com.pribedex.mobile.app.core.data.alertEvent.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn(
    ApplicationComponent.class
)
@OriginatingElement(
    topLevelClass = AlertEventApiServiceModule.class
)
public final class HiltWrapper_AlertEventApiServiceModule {
}
