/*
 * Annotated Dagger factory class for SyncWorker that declares no members.
 */
package com.pribedex.mobile.app.core.data.sites.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncWorker_Factory {
}
