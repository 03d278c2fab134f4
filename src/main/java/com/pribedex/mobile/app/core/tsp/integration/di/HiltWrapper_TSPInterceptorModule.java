/*
 * Hilt wrapper that installs the module named by OriginatingElement, TSPInterceptorModule, into
 * SingletonComponent, making its bindings part of the app-wide singleton graph.
 */
package com.pribedex.mobile.app.core.tsp.integration.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@dagger.Module
@OriginatingElement(
    topLevelClass = TSPInterceptorModule.class
)
public final class HiltWrapper_TSPInterceptorModule {
}
