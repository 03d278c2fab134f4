/*
 * Dagger factory for the LocationManager binding that LocationSystemServicesModule provides; it
 * holds no Provider fields, so nothing is passed into get().
 */
package com.pribedex.mobile.app.core.location.source.gps.di;

import android.location.LocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationSystemServicesModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  @Override
  public LocationManager get() {
    throw null;
  }
}
