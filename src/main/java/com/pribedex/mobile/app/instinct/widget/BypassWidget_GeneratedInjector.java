/*
 * Declares the entry point through which Hilt's singleton component injects a BypassWidget.
 * Hilt_BypassWidget casts the component to this type and calls injectWidget on itself.
 */
package com.pribedex.mobile.app.instinct.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BypassWidget.class)
@InstallIn({SingletonComponent.class})
@GeneratedEntryPoint
public interface BypassWidget_GeneratedInjector {
    void injectWidget(BypassWidget widget);
}
