/*
 * Dagger factory that answers every get() with a newly constructed MutexTransactionLock, exposed
 * as TransactionLock. It holds no state and caches nothing, so two get() calls hand out two
 * separate lock objects.
 */
package com.pribedex.mobile.app.core.data.common.datasource.di;

import com.pribedex.mobile.app.core.data.common.datasource.MutexTransactionLock;
import com.pribedex.mobile.app.core.data.common.datasource.TransactionLock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TransactionLockModule_ProvideMutexTransactionLockFactory implements Factory<TransactionLock> {
  @Override
  public TransactionLock get() {
    return new MutexTransactionLock();
  }

  public static final class InstanceHolder {
  }
}
