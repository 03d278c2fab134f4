/*
 * Members injector registered for OverlayScreenActivity; calls leave the instance untouched,
 * including a null one, since the body never reads it.
 */
package com.pribedex.mobile.app.feature.drive.overlay.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Has no members to inject; injectMembers does nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class OverlayScreenActivity_MembersInjector implements MembersInjector<OverlayScreenActivity> {
  @Override
  public void injectMembers(OverlayScreenActivity instance) {
  }
}
