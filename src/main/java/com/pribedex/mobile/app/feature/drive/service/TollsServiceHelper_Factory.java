/*
 * Dagger Factory binding that supplies TollsServiceHelper, carrying the scope and qualifier
 * metadata annotations read during Dagger's graph processing.
 */
package com.pribedex.mobile.app.feature.drive.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TollsServiceHelper_Factory implements Factory<TollsServiceHelper> {
	@Override
	public final TollsServiceHelper get() {
		throw null;
	}
}
