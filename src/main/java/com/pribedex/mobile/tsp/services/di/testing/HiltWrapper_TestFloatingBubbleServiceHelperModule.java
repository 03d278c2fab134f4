/*
 * Empty Dagger test module wrapping TestFloatingBubbleServiceHelperModule. Its TestInstallIn names
 * no components and no replaced modules.
 */
package com.pribedex.mobile.tsp.services.di.testing;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.testing.TestInstallIn;

@dagger.Module
@TestInstallIn(components = {}, replaces = {})
@OriginatingElement(
    topLevelClass = TestFloatingBubbleServiceHelperModule.class
)
public final class HiltWrapper_TestFloatingBubbleServiceHelperModule {
}
