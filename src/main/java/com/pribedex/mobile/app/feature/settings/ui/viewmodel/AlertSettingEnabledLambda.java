/*
 * Wraps a zero-argument callback that reports whether alerts of one type are switched on, reading
 * shared preferences through the view model's GetAlertSettingUseCase. The view model and alert
 * type are captured at construction. Nothing is cached, so each invoke reads the preference value
 * as it stands at that moment.
 */
package com.pribedex.mobile.app.feature.settings.ui.viewmodel;

import com.pribedex.mobile.app.core.domain.alertSettings.usecases.GetAlertSettingUseCase;
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType;

import kotlin.jvm.functions.Function0;

public final class AlertSettingEnabledLambda
    implements Function0 {

  /**
   * Selects a branch in invoke. Each branch builds the same key and reads the same preference.
   */
  public final int $opcode;
  public final SettingsViewModel viewModel;
  public final AlertType alertType;

  public AlertSettingEnabledLambda(SettingsViewModel settingsViewModel, AlertType alertType,
      int opcode) {
    super();
    this.$opcode = opcode;
    this.viewModel = settingsViewModel;
    this.alertType = alertType;
  }

  // Reads the stored flag for the alert type; a missing type falls back to an empty key suffix.
  @Override
  public final Object invoke() {
    boolean enabled;
    switch ($opcode) {
      case 0 : {
        GetAlertSettingUseCase useCase = this.viewModel.getGetAlertSettingUseCase();
        String key = this.alertType != null ? this.alertType.getId() : null;
        String suffix = key == null ? "" : key;
        // Example: an alert type with id "x" gives the key app_prepass_shared_preference_x. A key
        // that was never written reads as false.
        enabled = useCase.getPreferences().getPreferences().getBoolean(
            "app_prepass_shared_preference_".concat(suffix), false);
        break;
      }
      default : {
        GetAlertSettingUseCase useCase = this.viewModel.getGetAlertSettingUseCase();
        String key = this.alertType != null ? this.alertType.getId() : null;
        String suffix = key == null ? "" : key;
        enabled = useCase.getPreferences().getPreferences().getBoolean(
            "app_prepass_shared_preference_".concat(suffix), false);
        break;
      }
    }
    // The value is returned boxed as a Boolean because Function0 returns Object.
    return enabled;
  }
}
