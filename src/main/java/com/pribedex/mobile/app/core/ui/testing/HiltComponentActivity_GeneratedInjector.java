/*
 * Empty entry-point interface installed in ActivityComponent for HiltComponentActivity, the class
 * named in OriginatingElement; it declares no methods.
 */
package com.pribedex.mobile.app.core.ui.testing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = HiltComponentActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface HiltComponentActivity_GeneratedInjector {
}
