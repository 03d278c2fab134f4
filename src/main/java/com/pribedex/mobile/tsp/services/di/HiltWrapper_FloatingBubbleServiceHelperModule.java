/*
 * Empty Dagger module wrapping FloatingBubbleServiceHelperModule. Its InstallIn list names no
 * components, and it declares no bindings.
 */
package com.pribedex.mobile.tsp.services.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn({})
@OriginatingElement(
    topLevelClass = FloatingBubbleServiceHelperModule.class
)
public final class HiltWrapper_FloatingBubbleServiceHelperModule {
}
