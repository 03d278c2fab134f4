/*
 * Dagger Factory declared for DefaultTollsEventHubLocationManager, with the scope and qualifier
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
public final class DefaultTollsEventHubLocationManager_Factory implements Factory<DefaultTollsEventHubLocationManager> {
	@Override
	public final DefaultTollsEventHubLocationManager get() {
		throw null;
	}
}
