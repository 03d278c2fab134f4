/*
 * Empty Dagger module marked with Hilt's TestInstallIn for test components; it declares no
 * bindings itself.
 */
package com.pribedex.mobile.app.core.data.webSocketData.di.testing;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.testing.TestInstallIn;

@dagger.Module
@OriginatingElement
@TestInstallIn
public final class HiltWrapper_TestWebSocketDataRepositoryModule {
}
