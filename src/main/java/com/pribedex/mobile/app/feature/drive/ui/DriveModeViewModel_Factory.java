/*
 * Declares the Dagger Factory binding for DriveModeViewModel, tagged with the scope and qualifier
 * metadata annotations read during Dagger's graph processing.
 */
package com.pribedex.mobile.app.feature.drive.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DriveModeViewModel_Factory implements Factory<DriveModeViewModel> {
	@Override
	public final DriveModeViewModel get() {
		throw null;
	}
}
