/*
 * Declares a dagger Factory for MainViewModel, whose get method the container calls when a
 * MainViewModel instance is requested.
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
public final class MainViewModel_Factory implements Factory<MainViewModel> {
	@Override
	public final MainViewModel get() {
		throw null;
	}
}
