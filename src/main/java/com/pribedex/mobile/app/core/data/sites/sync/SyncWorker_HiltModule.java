/*
 * Hilt module installed in SingletonComponent. It binds the SyncWorker assisted factory into a
 * string-keyed map of WorkerAssistedFactory entries.
 */
package com.pribedex.mobile.app.core.data.sites.sync;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SyncWorker.class
)
public interface SyncWorker_HiltModule {
  /**
   * The key is SyncWorker's fully qualified class name, so the factory can be found by worker
   * class name; this string must change if the class is renamed or moved.
   */
  @Binds
  @IntoMap
  @StringKey("com.pribedex.mobile.app.core.data.sites.sync.SyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncWorker_AssistedFactory factory);
}
