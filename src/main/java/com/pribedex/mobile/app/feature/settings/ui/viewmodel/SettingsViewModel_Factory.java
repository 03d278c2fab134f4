/*
 * Dagger factory binding declared for SettingsViewModel. It is marked as Dagger-generated, its
 * scope and qualifier metadata annotations carry no values, and raw and unchecked warnings are
 * suppressed.
 */
package com.pribedex.mobile.app.feature.settings.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  @Override
  public SettingsViewModel get() {
    throw null;
  }
}
