/*
 * Factory implementation for SystemTrayDriveModeNotifier; get() is the one method Dagger calls for
 * this notifier, and the class has no fields.
 */
package com.pribedex.mobile.app.feature.drive.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SystemTrayDriveModeNotifier_Factory implements Factory<SystemTrayDriveModeNotifier> {
    @Override
    public final SystemTrayDriveModeNotifier get() {
        throw null;
    }
}
