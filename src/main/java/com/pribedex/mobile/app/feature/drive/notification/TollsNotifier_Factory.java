/*
 * Dagger Factory typed to TollsNotifier, with get() as its only provisioning method and no fields
 * of its own.
 */
package com.pribedex.mobile.app.feature.drive.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TollsNotifier_Factory implements Factory<TollsNotifier> {
    @Override
    public final TollsNotifier get() {
        throw null;
    }
}
