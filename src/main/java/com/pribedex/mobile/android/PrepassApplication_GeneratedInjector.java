/*
 * Entry point in the singleton container; Hilt_PrepassApplication calls its inject method from
 * onCreate to fill the application's dependencies.
 */
package com.pribedex.mobile.android;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
	topLevelClass = PrepassApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface PrepassApplication_GeneratedInjector {
	void inject(PrepassApplication prepassApplication);
}
