package com.pribedex.mobile.app.feature.drive.overlay.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Has no injection methods of its own; the class body is empty.
 */
@QualifierMetadata
@DaggerGenerated
public final class OverlayScreenActivity_MembersInjector implements MembersInjector<OverlayScreenActivity> {
}
