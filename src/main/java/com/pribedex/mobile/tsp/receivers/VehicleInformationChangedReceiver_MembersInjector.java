/*
 * Members injector for VehicleInformationChangedReceiver whose injectMembers leaves the instance
 * as it is.
 */
package com.pribedex.mobile.tsp.receivers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class VehicleInformationChangedReceiver_MembersInjector implements MembersInjector<VehicleInformationChangedReceiver> {
  @Override
  public void injectMembers(VehicleInformationChangedReceiver instance) {
  }
}
