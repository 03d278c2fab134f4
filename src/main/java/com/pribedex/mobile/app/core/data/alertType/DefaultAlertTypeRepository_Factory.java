/*
 * Dagger factory through which the generated component obtains DefaultAlertTypeRepository
 * instances, by calling get() on the Factory interface.
 */
package com.pribedex.mobile.app.core.data.alertType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultAlertTypeRepository_Factory implements Factory<DefaultAlertTypeRepository> {
  @Override
  public final DefaultAlertTypeRepository get() {
    throw null;
  }
}
