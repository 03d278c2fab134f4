/*
 * Dagger factory through which the graph obtains a GMSLocationSource; it holds no Provider fields
 * for injected dependencies.
 */
package com.pribedex.mobile.app.core.location.source.gps;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GMSLocationSource_Factory implements Factory<GMSLocationSource> {
  @Override
  public GMSLocationSource get() {
    throw null;
  }
}
