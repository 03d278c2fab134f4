/*
 * Replays a SettingsView call. It stores the export, alert, tolling and overlay states, the
 * vehicle, the loading flag, three hoisted states and the screen's callbacks, then passes them all
 * to SettingsView together with the Composer it receives. No field is changed after construction,
 * so every replay sends the same values.
 */
package com.pribedex.mobile.app.feature.settings.ui.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle;
import com.pribedex.mobile.app.feature.settings.csv.ExportCsvState;
import com.pribedex.mobile.app.feature.settings.model.SettingsAlertState;
import com.pribedex.mobile.app.feature.settings.model.ShowOverlayScreenAlertState;
import com.pribedex.mobile.app.feature.settings.model.TollingVerificationState;
import com.pribedex.mobile.app.libs.utility.MutableHoistedState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsViewComposable
    implements Function2 {

  public final ExportCsvState exportCsvState;
  /**
   * The first of two hoisted states, which are passed in this order. Swapping them would swap
   * their roles inside SettingsView.
   */
  public final MutableHoistedState hoistedState;
  public final MutableHoistedState hoistedStateSecond;
  public final SettingsAlertState alertState;
  public final TollingVerificationState tollingState;
  public final ShowOverlayScreenAlertState overlayAlertState;
  public final Vehicle vehicle;
  public final Function0 onBack;

  public final Function0 onExport;

  public final Function1 onAlertChange;

  public final Function1 onTollingChange;

  public final Function1 onOverlayChange;

  public final Function2 onItemClick;

  public final Function1 onToggleChange;
  public final boolean isLoading;
  /**
   * Third hoisted state. It is placed after isLoading in the call rather than next to the other
   * two.
   */
  public final MutableHoistedState analyticsState;
  public final int $$changed;
  public final int $$changed1;
  public final int $$default;
  /**
   * Parameter order matches SettingsView apart from the Composer. The three trailing ints are the
   * first change mask, the second change mask and the default mask, in that order.
   */
  public SettingsViewComposable(ExportCsvState exportCsvState,
      MutableHoistedState mutableHoistedState,
      MutableHoistedState mutableHoistedState2, SettingsAlertState settingsAlertState,
      TollingVerificationState tollingVerificationState,
      ShowOverlayScreenAlertState showOverlayScreenAlertState, Vehicle vehicle,
      Function0 onBack, Function0 onExport,
      Function1 onAlertChange, Function1 onTollingChange, Function1 onOverlayChange,
      Function2 onItemClick, Function1 onToggleChange, boolean isLoading, MutableHoistedState analyticsState, int i,
      int i2, int i3) {
    super();
    this.exportCsvState = exportCsvState;
    this.hoistedState = mutableHoistedState;
    this.hoistedStateSecond = mutableHoistedState2;
    this.alertState = settingsAlertState;
    this.tollingState = tollingVerificationState;
    this.overlayAlertState = showOverlayScreenAlertState;
    this.vehicle = vehicle;
    this.onBack = onBack;
    this.onExport = onExport;
    this.onAlertChange = onAlertChange;
    this.onTollingChange = onTollingChange;
    this.onOverlayChange = onOverlayChange;
    this.onItemClick = onItemClick;
    this.onToggleChange = onToggleChange;
    this.isLoading = isLoading;
    this.analyticsState = analyticsState;
    this.$$changed = i;
    this.$$changed1 = i2;
    this.$$default = i3;
  }

  @Override
  public final Object invoke(Object composer, Object intValue) {
    ((Integer) intValue).intValue();
    // Example: a $$changed of 6 becomes 7 before updateChangedFlags. $$changed1 goes through
    // updateChangedFlags without that bit, and $$default is passed untouched.
    SettingsViewKt.SettingsView(
        this.exportCsvState,
        this.hoistedState,
        this.hoistedStateSecond,
        this.alertState,
        this.tollingState,
        this.overlayAlertState,
        this.vehicle,
        this.onBack,
        this.onExport,
        this.onAlertChange,
        this.onTollingChange,
        this.onOverlayChange,
        this.onItemClick,
        this.onToggleChange,
        this.isLoading,
        this.analyticsState,
        (Composer) composer,
        RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
        RecomposeScopeImplKt.updateChangedFlags(this.$$changed1),
        this.$$default);
    return Unit.INSTANCE;
  }
}
