/*
 * Dagger factory through which the generated component obtains DefaultAlertsInRangeRepository
 * instances, by calling get() on the Factory interface.
 */
package com.pribedex.mobile.app.core.data.alert;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultAlertsInRangeRepository_Factory implements Factory<DefaultAlertsInRangeRepository> {
  @Override
  public final DefaultAlertsInRangeRepository get() {
    throw null;
  }
}
