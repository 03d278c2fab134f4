/*
 * Members injector for BaseBroadcastReceiver whose injectMembers leaves the instance unchanged.
 */
package com.pribedex.mobile.tsp.receivers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseBroadcastReceiver_MembersInjector implements MembersInjector<BaseBroadcastReceiver> {
  @Override
  public void injectMembers(BaseBroadcastReceiver instance) {
  }
}
