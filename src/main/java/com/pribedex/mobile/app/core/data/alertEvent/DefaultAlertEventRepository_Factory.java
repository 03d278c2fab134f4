/*
 * Dagger factory through which the generated component obtains DefaultAlertEventRepository
 * instances, by calling get() on the Factory interface.
 */
package com.pribedex.mobile.app.core.data.alertEvent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultAlertEventRepository_Factory implements Factory<DefaultAlertEventRepository> {
  @Override
  public final DefaultAlertEventRepository get() {
    throw null;
  }
}
