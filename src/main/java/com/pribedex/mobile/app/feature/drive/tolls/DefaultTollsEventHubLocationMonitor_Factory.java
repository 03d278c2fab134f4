/*
 * Dagger Factory declared for DefaultTollsEventHubLocationMonitor, with the scope and qualifier
 * metadata annotations that Dagger's graph processing reads for this binding.
 */
package com.pribedex.mobile.app.feature.drive.tolls;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultTollsEventHubLocationMonitor_Factory implements Factory<DefaultTollsEventHubLocationMonitor> {
	@Override
	public final DefaultTollsEventHubLocationMonitor get() {
		throw null;
	}
}
