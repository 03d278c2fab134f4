/*
 * Dagger Factory bound to GetActiveWidgetIdsUseCase; get() is the single method through which the
 * graph asks for that use case, and the class holds no fields.
 */
package com.pribedex.mobile.app.core.widget.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetActiveWidgetIdsUseCase_Factory implements Factory<GetActiveWidgetIdsUseCase> {
    @Override
    public final GetActiveWidgetIdsUseCase get() {
        throw null;
    }
}
