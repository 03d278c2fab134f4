/*
 * Members injector for WheelsInMotionReceiver whose injectMembers performs no assignments.
 */
package com.pribedex.mobile.tsp.receivers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WheelsInMotionReceiver_MembersInjector implements MembersInjector<WheelsInMotionReceiver> {
  @Override
  public void injectMembers(WheelsInMotionReceiver instance) {
  }
}
