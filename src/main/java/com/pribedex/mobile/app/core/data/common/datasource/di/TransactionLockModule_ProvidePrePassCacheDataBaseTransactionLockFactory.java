/*
 * Dagger Factory type for a further TransactionLock binding. It carries the generated, qualifier
 * and scope metadata annotations that Dagger reads when wiring the component.
 */
package com.pribedex.mobile.app.core.data.common.datasource.di;

import com.pribedex.mobile.app.core.data.common.datasource.TransactionLock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TransactionLockModule_ProvidePrePassCacheDataBaseTransactionLockFactory implements Factory<TransactionLock> {
  @Override
  public TransactionLock get() {
    throw null;
  }
}
