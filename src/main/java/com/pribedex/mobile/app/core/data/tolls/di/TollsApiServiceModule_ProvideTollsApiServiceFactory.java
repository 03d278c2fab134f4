/*
 * Dagger Factory binding for the TollsApiService type, named after the provideTollsApiService
 * method of TollsApiServiceModule. It holds no fields or injected providers, so get() is its only
 * member and receives no dependencies from the graph.
 */
package com.pribedex.mobile.app.core.data.tolls.di;

import com.pribedex.mobile.app.core.data.tolls.remote.TollsApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link dagger.internal.Factory} for
 * {@link com.pribedex.mobile.app.core.data.tolls.remote.TollsApiService}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TollsApiServiceModule_ProvideTollsApiServiceFactory implements Factory<TollsApiService> {
  @Override
  public TollsApiService get() {
    throw null;
  }
}
