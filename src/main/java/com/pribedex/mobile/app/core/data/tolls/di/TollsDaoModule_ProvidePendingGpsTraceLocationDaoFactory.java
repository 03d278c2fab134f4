/*
 * Dagger Factory binding for PendingGpsTraceLocationDao, named after the
 * providePendingGpsTraceLocationDao method of TollsDaoModule. The class keeps no fields and takes
 * no other providers, leaving get() as its only member, with no dependencies passed in from the
 * component.
 */
package com.pribedex.mobile.app.core.data.tolls.di;

import com.pribedex.mobile.app.core.data.tolls.local.PendingGpsTraceLocationDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link dagger.internal.Factory} for
 * {@link com.pribedex.mobile.app.core.data.tolls.local.PendingGpsTraceLocationDao}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TollsDaoModule_ProvidePendingGpsTraceLocationDaoFactory implements Factory<PendingGpsTraceLocationDao> {
  @Override
  public PendingGpsTraceLocationDao get() {
    throw null;
  }
}
