/*
 * Empty Dagger module marked for Hilt installation, linked through OriginatingElement to
 * SiteApiServiceModule.
 */
package com.pribedex.mobile.app.core.data.sites.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn
@OriginatingElement(
    topLevelClass = SiteApiServiceModule.class
)
public final class HiltWrapper_SiteApiServiceModule {
}
