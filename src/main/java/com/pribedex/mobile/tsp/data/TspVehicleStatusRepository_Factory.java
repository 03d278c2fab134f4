/*
 * Dagger Factory type for TspVehicleStatusRepository with no providers; get builds nothing and
 * throws a NullPointerException, since throw null throws one.
 */
package com.pribedex.mobile.tsp.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TspVehicleStatusRepository_Factory implements Factory<TspVehicleStatusRepository> {
  @Override
  public TspVehicleStatusRepository get() {
    throw null;
  }
}
