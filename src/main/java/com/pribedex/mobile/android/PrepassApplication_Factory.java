/*
 * Declares a dagger Factory for the application class, whose get method the container calls to
 * obtain a PrepassApplication.
 */
package com.pribedex.mobile.android;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
	"unchecked",
	"rawtypes",
	"KotlinInternal",
	"KotlinInternalInJava",
	"cast"
})
public final class PrepassApplication_Factory implements Factory<PrepassApplication> {
	@Override
	public final PrepassApplication get() {
		new PrepassApplication();
		throw null;
	}
}
