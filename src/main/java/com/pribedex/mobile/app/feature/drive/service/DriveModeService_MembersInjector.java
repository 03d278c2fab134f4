/*
 * MembersInjector for DriveModeService whose injectMembers body is empty, so calling it assigns
 * nothing on the instance passed in.
 */
package com.pribedex.mobile.app.feature.drive.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DriveModeService_MembersInjector implements MembersInjector<DriveModeService> {
  @Override
  public void injectMembers(DriveModeService instance) {
  }
}
