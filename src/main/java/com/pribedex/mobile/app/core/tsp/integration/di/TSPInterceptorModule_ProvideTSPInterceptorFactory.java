/*
 * Dagger-generated Factory for TSPInterceptor, called through get() when a component needs that
 * interceptor; the argument-free ScopeMetadata and QualifierMetadata annotations record no scope
 * or qualifier.
 */
package com.pribedex.mobile.app.core.tsp.integration.di;

import com.pribedex.mobile.app.libs.tspinterceptor.TSPInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TSPInterceptorModule_ProvideTSPInterceptorFactory implements Factory<TSPInterceptor> {
  @Override
  public final TSPInterceptor get() {
    throw null;
  }
}
