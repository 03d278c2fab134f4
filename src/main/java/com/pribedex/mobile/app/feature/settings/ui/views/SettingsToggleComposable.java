/*
 * Replays a SelectAllToggle call on the Composer it is given, using the captured checked state,
 * callback and enabled flag.
 */
package com.pribedex.mobile.app.feature.settings.ui.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsToggleComposable
    implements Function2 {

  public final boolean checked;

  public final Function1 onCheckedChange;

  public final boolean enabled;

  public final int $$changed;

  public SettingsToggleComposable(boolean checked, Function1 onCheckedChange, boolean enabled, int i) {
    super();
    this.checked = checked;
    this.onCheckedChange = onCheckedChange;
    this.enabled = enabled;
    this.$$changed = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).intValue();
    // Bit 1 is ORed into the captured mask before updateChangedFlags, so 4 becomes 5. The Integer
    // argument is ignored.
    SettingsViewKt.SelectAllToggle(
        this.checked, this.onCheckedChange, this.enabled,
        (Composer) obj,
        RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    return Unit.INSTANCE;
  }
}
