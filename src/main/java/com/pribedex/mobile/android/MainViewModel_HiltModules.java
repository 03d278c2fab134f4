/*
 * Holds the two container modules for the main view model, both installed in the singleton
 * component; neither declares any binding in this code.
 */
package com.pribedex.mobile.android;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
	topLevelClass = MainViewModel.class
)
public final class MainViewModel_HiltModules {
	@Module
	@InstallIn(SingletonComponent.class)
	public static abstract class BindsModule {
	}

	@Module
	@InstallIn(SingletonComponent.class)
	public static final class KeyModule {
	}
}
