/*
 * Implements the SyncWorker assisted factory. Its create method receives a Context and
 * WorkerParameters, then throws NullPointerException without building a worker.
 */
package com.pribedex.mobile.app.core.data.sites.sync;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SyncWorker_AssistedFactory_Impl implements SyncWorker_AssistedFactory {
  @Override
  public final SyncWorker create(Context context, WorkerParameters workerParameters) {
    throw new NullPointerException();
  }
}
