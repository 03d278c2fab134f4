/*
 * Dagger Factory declared for DefaultTollsCoordinator, with the scope and qualifier metadata
 * annotations that Dagger's graph processing reads for this binding.
 */
package com.pribedex.mobile.app.feature.drive.tolls;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultTollsCoordinator_Factory implements Factory<DefaultTollsCoordinator> {
	@Override
	public final DefaultTollsCoordinator get() {
		throw null;
	}
}
