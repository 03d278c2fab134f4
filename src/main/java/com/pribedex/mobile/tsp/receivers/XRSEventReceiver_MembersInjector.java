/*
 * Members injector for XRSEventReceiver whose injectMembers leaves the instance untouched.
 */
package com.pribedex.mobile.tsp.receivers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class XRSEventReceiver_MembersInjector implements MembersInjector<XRSEventReceiver> {
  @Override
  public void injectMembers(XRSEventReceiver instance) {
  }
}
