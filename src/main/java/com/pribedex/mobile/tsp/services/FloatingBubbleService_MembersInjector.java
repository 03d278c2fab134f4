/*
 * Dagger members injector for FloatingBubbleService. injectMembers receives an already constructed
 * service, and the injector holds no fields of its own.
 */
package com.pribedex.mobile.tsp.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FloatingBubbleService_MembersInjector implements MembersInjector<FloatingBubbleService> {
  @Override
  public void injectMembers(FloatingBubbleService instance) {
    throw null;
  }
}
