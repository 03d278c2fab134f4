/*
 * Dagger-generated factory for WorkManager, with a static helper that gets the WorkManager
 * instance for a Context as WorkManagerImpl.
 */
package com.pribedex.mobile.app.core.data.workmanager.di;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkManagerModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  @Override
  public WorkManager get() {
    throw null;
  }

  /**
   * Takes the Context that WorkManager.getInstance needs and returns the result as the concrete
   * WorkManagerImpl type.
   */
  public static WorkManagerImpl getWorkManagerImpl(Context context) {
    // The cast throws ClassCastException if the returned instance is not a WorkManagerImpl.
    return (WorkManagerImpl) WorkManager.Companion.getInstance(context);
  }
}
