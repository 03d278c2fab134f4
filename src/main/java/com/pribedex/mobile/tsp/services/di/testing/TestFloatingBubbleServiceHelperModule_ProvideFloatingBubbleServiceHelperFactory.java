/*
 * Test Dagger factory that provides a ServiceHelper for FloatingBubbleService by building a
 * NoOpServiceHelper inside get(). The nested InstanceHolder declares nothing.
 */
package com.pribedex.mobile.tsp.services.di.testing;

import com.pribedex.mobile.app.core.components.service.helper.NoOpServiceHelper;
import com.pribedex.mobile.app.core.components.service.helper.ServiceHelper;
import com.pribedex.mobile.tsp.services.FloatingBubbleService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestFloatingBubbleServiceHelperModule_ProvideFloatingBubbleServiceHelperFactory implements Factory<ServiceHelper<FloatingBubbleService>> {
  @Override
  public final ServiceHelper<FloatingBubbleService> get() {
    // Each call builds a new helper, so two injections never share one instance.
    return new NoOpServiceHelper<>();
  }

  public static final class InstanceHolder {
  }
}
