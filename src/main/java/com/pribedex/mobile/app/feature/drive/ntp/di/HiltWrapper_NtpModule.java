/*
 * Empty module class carrying install and origin annotations, with no bindings.
 */
package com.pribedex.mobile.app.feature.drive.ntp.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module
@InstallIn
@OriginatingElement
public final class HiltWrapper_NtpModule {
}
