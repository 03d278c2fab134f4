/*
 * Empty Dagger module installed into SingletonComponent on behalf of WidgetManagerBindsModule, the
 * class named in OriginatingElement.
 */
package com.pribedex.mobile.app.core.widget.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
        topLevelClass = WidgetManagerBindsModule.class
)
@dagger.Module
@InstallIn({SingletonComponent.class})
public final class HiltWrapper_WidgetManagerBindsModule {
}
