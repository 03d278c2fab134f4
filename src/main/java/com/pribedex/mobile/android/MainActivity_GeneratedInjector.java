/*
 * Entry point in the activity container; Hilt_MainActivity casts its component to this and calls
 * inject to fill the main activity.
 */
package com.pribedex.mobile.android;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
	topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivity_GeneratedInjector {
	void inject(MainActivity mainActivity);
}
