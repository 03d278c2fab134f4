/*
 * Implements Dagger's Factory interface for PrettyPrintHttpLoggingInterceptor; the class holds no
 * fields or injected providers, so get takes no inputs.
 */
package com.pribedex.mobile.app.core.data.common.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PrettyPrintHttpLoggingInterceptor_Factory implements Factory<PrettyPrintHttpLoggingInterceptor> {
  @Override
  public PrettyPrintHttpLoggingInterceptor get() {
    throw new NullPointerException();
  }
}
