/*
 * Dagger factory through which the generated component obtains DefaultAlertSettingsRepository
 * instances, by calling get() on the Factory interface.
 */
package com.pribedex.mobile.app.core.data.alertSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultAlertSettingsRepository_Factory implements Factory<DefaultAlertSettingsRepository> {
  @Override
  public final DefaultAlertSettingsRepository get() {
    throw null;
  }
}
