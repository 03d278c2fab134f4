/*
 * Hilt wrapper that installs the bindings of APIAlertImageServiceModule into ApplicationComponent,
 * with OriginatingElement pointing back at that source module.
 */
package com.pribedex.mobile.app.core.data.alertImage.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn(
    ApplicationComponent.class
)
@OriginatingElement(
    topLevelClass = APIAlertImageServiceModule.class
)
public final class HiltWrapper_APIAlertImageServiceModule {
}
