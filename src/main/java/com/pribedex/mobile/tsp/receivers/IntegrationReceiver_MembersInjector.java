/*
 * Members injector for IntegrationReceiver whose injectMembers sets nothing on the given instance.
 */
package com.pribedex.mobile.tsp.receivers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class IntegrationReceiver_MembersInjector implements MembersInjector<IntegrationReceiver> {
  @Override
  public void injectMembers(IntegrationReceiver instance) {
  }
}
