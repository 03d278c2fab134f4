/*
 * Implements Dagger's Factory for TspApiService so a graph can request one through get(); that
 * method builds no service, and every call throws a NullPointerException.
 */
package com.pribedex.mobile.app.core.data.heartbeat.di;

import com.pribedex.mobile.app.core.data.heartbeat.remote.TspApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class TspApiServiceModule_ProvideTspApiServiceFactory implements Factory<TspApiService> {
  @Override
  public TspApiService get() {
    throw null;
  }
}
