/*
 * Implements Dagger's Factory interface for TestMockWebServerDispatcher in the mock testing
 * package; the class holds no fields or injected providers, so get takes no inputs.
 */
package com.pribedex.mobile.app.core.data.common.network.mock.testing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class TestMockWebServerDispatcher_Factory implements Factory<TestMockWebServerDispatcher> {
  @Override
  public TestMockWebServerDispatcher get() {
    throw new NullPointerException();
  }
}
