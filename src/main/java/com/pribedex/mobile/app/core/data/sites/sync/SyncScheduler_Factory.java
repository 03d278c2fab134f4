/*
 * Dagger Factory declared for SyncScheduler. Its get() throws NullPointerException on every call
 * and never returns a scheduler.
 */
package com.pribedex.mobile.app.core.data.sites.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncScheduler_Factory implements Factory<SyncScheduler> {
  @Override
  public final SyncScheduler get() {
    throw new NullPointerException();
  }
}
