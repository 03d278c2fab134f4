/*
 * Dagger-generated factory that supplies the WebSocketDataRepository binding by building an
 * instance of a class declared with TestWebSocketDataRepositoryModule.
 */
package com.pribedex.mobile.app.core.data.webSocketData.di.testing;

import com.pribedex.mobile.app.core.domain.webSocketData.WebSocketDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestWebSocketDataRepositoryModule_ProvideFakeGetWebSocketDataRepositoryFactory implements Factory<WebSocketDataRepository> {
  /**
   * The declared return type is the WebSocketDataRepository interface, so injection sites see only
   * that interface.
   */
  @Override
  public WebSocketDataRepository get() {
    // Creates a new object on every call with its no-argument constructor; nothing is cached, so
    // repeated calls return distinct instances.
    return new TestWebSocketDataRepositoryModule$provideFakeGetWebSocketDataRepository$1();
  }

  public static final class InstanceHolder {
  }
}
