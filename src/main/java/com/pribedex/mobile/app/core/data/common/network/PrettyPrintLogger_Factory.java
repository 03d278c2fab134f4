/*
 * Implements Dagger's Factory interface for PrettyPrintLogger; the class holds no fields or
 * injected providers, so get takes no inputs.
 */
package com.pribedex.mobile.app.core.data.common.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PrettyPrintLogger_Factory implements Factory<PrettyPrintLogger> {
  @Override
  public PrettyPrintLogger get() {
    throw new NullPointerException();
  }
}
