/*
 * Declares a Dagger factory for FloatingBubbleServiceHelper with no fields or constructor
 * parameters, so get() takes no inputs to build from.
 */
package com.pribedex.mobile.tsp.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FloatingBubbleServiceHelper_Factory implements Factory<FloatingBubbleServiceHelper> {
  @Override
  public final FloatingBubbleServiceHelper get() {
    throw null;
  }
}
