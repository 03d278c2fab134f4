/*
 * Dagger factory through which the generated component obtains DefaultAlertImageRepository
 * instances, by calling get() on the Factory interface.
 */
package com.pribedex.mobile.app.core.data.alertImage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultAlertImageRepository_Factory implements Factory<DefaultAlertImageRepository> {
  @Override
  public final DefaultAlertImageRepository get() {
    throw null;
  }
}
