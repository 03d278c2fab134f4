/*
 * Factory for the KeyModule entry of DriveModeViewModel: get() has no dependencies and returns
 * Boolean.TRUE on every call, so every lookup sees the same constant.
 */
package com.pribedex.mobile.app.feature.drive.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DriveModeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
	@Override
	public final Boolean get(
	) {
		return Boolean.TRUE;
	}

	public static final class InstanceHolder {
	}
}
