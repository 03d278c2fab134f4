/*
 * Factory for the key module's Boolean value: get returns Boolean.TRUE on every call, so each
 * request yields the same boxed instance. The nested holder class declares no members.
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
public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
	@Override
	public final Boolean get() {
		return Boolean.TRUE;
	}

	public static final class InstanceHolder {
	}
}
