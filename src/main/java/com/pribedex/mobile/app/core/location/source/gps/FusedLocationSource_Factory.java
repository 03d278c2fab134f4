/*
 * Dagger factory through which the graph obtains a FusedLocationSource; it holds no Provider
 * fields for injected dependencies.
 */
package com.pribedex.mobile.app.core.location.source.gps;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FusedLocationSource_Factory implements Factory<FusedLocationSource> {
  @Override
  public FusedLocationSource get() {
    throw null;
  }
}
