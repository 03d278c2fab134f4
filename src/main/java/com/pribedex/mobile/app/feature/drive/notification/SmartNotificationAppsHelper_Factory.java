/*
 * Implements Dagger's Factory for SmartNotificationAppsHelper, with get() as the single method the
 * graph calls for that helper and no fields.
 */
package com.pribedex.mobile.app.feature.drive.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartNotificationAppsHelper_Factory implements Factory<SmartNotificationAppsHelper> {
    @Override
    public final SmartNotificationAppsHelper get() {
        throw null;
    }
}
