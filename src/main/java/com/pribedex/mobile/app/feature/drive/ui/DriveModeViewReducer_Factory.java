/*
 * Factory that builds a new DriveModeViewReducer through its no-argument constructor on each get()
 * call, so each injection site receives its own reducer instance.
 */
package com.pribedex.mobile.app.feature.drive.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DriveModeViewReducer_Factory implements Factory<DriveModeViewReducer> {
	@Override
	public final DriveModeViewReducer get() {
		return new DriveModeViewReducer();
	}

	public static final class InstanceHolder {
	}
}
