package com.pribedex.mobile.app.core.components.activity.system.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn
@OriginatingElement
public final class HiltWrapper_ActivityLauncherModule {
}
