/*
 * Empty Dagger module marked for Hilt installation, linked through OriginatingElement to
 * SitesDaoModule.
 */
package com.pribedex.mobile.app.core.data.sites.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn
@OriginatingElement(
    topLevelClass = SitesDaoModule.class
)
public final class HiltWrapper_SitesDaoModule {
}
