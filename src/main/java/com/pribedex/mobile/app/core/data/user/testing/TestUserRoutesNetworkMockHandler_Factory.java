/*
 * Dagger Factory for TestUserRoutesNetworkMockHandler. Each get() call constructs a fresh handler
 * and writes its userIds, username and enabled fields directly before returning it, so every
 * instance starts from the same preset values. Nothing is shared or cached between calls.
 */
package com.pribedex.mobile.app.core.data.user.testing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.collections.CollectionsKt;

/**
 * A {@link dagger.internal.Factory} which creates instances of
 * {@link com.pribedex.mobile.app.core.data.user.testing.TestUserRoutesNetworkMockHandler}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TestUserRoutesNetworkMockHandler_Factory implements Factory<TestUserRoutesNetworkMockHandler> {
  @Override
  public TestUserRoutesNetworkMockHandler get() {
    TestUserRoutesNetworkMockHandler handler = new TestUserRoutesNetworkMockHandler();
    // Preset test data served by the mock handler
    handler.userIds = CollectionsKt.k(new Integer[]{123, 10288, 34004, 68851});
    handler.username = "useradmin";
    handler.enabled = true;
    // The handler is returned only after all three fields are assigned, so callers always receive
    // it with the presets in place.
    return handler;
  }

  public static final class InstanceHolder {
  }
}
