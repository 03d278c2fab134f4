/*
 * Implements Dagger's Factory contract for DefaultWidgetManager, with get() as the one method the
 * graph calls to request that type; it has no fields.
 */
package com.pribedex.mobile.app.core.widget;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultWidgetManager_Factory implements Factory<DefaultWidgetManager> {
    @Override
    public final DefaultWidgetManager get() {
        throw null;
    }
}
