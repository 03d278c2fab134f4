/*
 * Implements Dagger's Factory interface for WebSocketClient; the class holds no fields or injected
 * providers, so get takes no inputs.
 */
package com.pribedex.mobile.app.core.data.common.websocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class WebSocketClient_Factory implements Factory<WebSocketClient> {
  @Override
  public WebSocketClient get() {
    throw new NullPointerException();
  }
}
