/*
 * Members injector for the main activity; its injectMembers method sets nothing on the instance it
 * receives.
 */
package com.pribedex.mobile.android;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@SuppressWarnings({
	"unchecked",
	"rawtypes"
})
@QualifierMetadata
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
	@Override
	public void injectMembers(MainActivity instance) {
	}
}
