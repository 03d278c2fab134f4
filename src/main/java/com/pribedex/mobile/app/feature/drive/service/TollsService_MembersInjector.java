/*
 * MembersInjector for TollsService whose injectMembers body is empty, so calling it assigns
 * nothing on the passed instance.
 */
package com.pribedex.mobile.app.feature.drive.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TollsService_MembersInjector implements MembersInjector<TollsService> {
	@Override
	public void injectMembers(TollsService instance) {
	}
}
