/*
 * Supplies the ServiceHelper<DriveModeService> binding for the test module, so tests that swap in
 * TestDriveModeServiceHelperModule receive a NoOpServiceHelper as the drive-mode service helper.
 */
package com.pribedex.mobile.app.feature.drive.service.di.testing;

import com.pribedex.mobile.app.core.components.service.helper.NoOpServiceHelper;
import com.pribedex.mobile.app.core.components.service.helper.ServiceHelper;
import com.pribedex.mobile.app.feature.drive.service.DriveModeService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestDriveModeServiceHelperModule_BindsDriveModeServiceHelperFactory implements Factory<ServiceHelper<DriveModeService>> {
	@Override
	public final ServiceHelper<DriveModeService> get(
	) {
		// A new instance is built on every call; nothing here caches or shares it between
		// injections.
		return new NoOpServiceHelper<>();
	}

	public static final class InstanceHolder {
	}
}
