/*
 * Implements Dagger's Factory for DefaultStringDateConverter; get() holds no construction logic,
 * and every call throws a NullPointerException.
 */
package com.pribedex.mobile.app.core.data.lastDecision;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class DefaultStringDateConverter_Factory implements Factory<DefaultStringDateConverter> {
  @Override
  public DefaultStringDateConverter get() {
    throw null;
  }
}
