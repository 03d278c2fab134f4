/*
 * Assisted-injection factory interface that creates SyncWorker through the WorkerAssistedFactory
 * contract.
 */
package com.pribedex.mobile.app.core.data.sites.sync;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncWorker_AssistedFactory extends WorkerAssistedFactory<SyncWorker> {
}
