package com.pribedex.mobile.app.core.components.activity.system.di;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.testing.TestInstallIn;

@dagger.Module
@OriginatingElement
@TestInstallIn
public final class HiltWrapper_TestActivityLauncherModule {
}
