/*
 * Dagger Factory that builds TspLocalSessionValidator with its no-argument constructor. Each get()
 * call hands out a new validator, and no dependencies are passed into it.
 */
package com.pribedex.mobile.app.core.data.session.remote.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TspLocalSessionValidator_Factory implements Factory<TspLocalSessionValidator> {
  @Override
  public final TspLocalSessionValidator get() {
    return new TspLocalSessionValidator();
  }

  public static final class InstanceHolder {
  }
}
