/*
 * Captures the arguments of one renderSectionItem call so the call can be replayed as a Function2
 * of composer and flags. Every value is fixed at construction and passed through unchanged, in the
 * same order the constructor takes them.
 */
package com.pribedex.mobile.app.feature.settings.ui.views;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsItemComposable
    implements Function2 {

  public final String title;
  public final FontWeight fontWeight;
  public final boolean isChecked;

  public final Shape shape;
  public final boolean isEnabled;
  public final boolean toggleState;

  public final Function1 onToggleChange;

  public final long sectionBackground;

  /**
   * Change mask captured from the original call. It is forwarded as is, without the extra bit that
   * the other settings wrappers add.
   */
  public final int $$changed;

  /**
   * Bit mask marking which parameters use their defaults, forwarded unchanged.
   */
  public final int $$default;

  public SettingsItemComposable(String title, FontWeight fontWeight, boolean isChecked, Shape shape,
      boolean isEnabled, boolean toggleState, Function1 onToggleChange, long sectionBackground, int i, int i2) {
    super();
    this.title = title;
    this.fontWeight = fontWeight;
    this.isChecked = isChecked;
    this.shape = shape;
    this.isEnabled = isEnabled;
    this.toggleState = toggleState;
    this.onToggleChange = onToggleChange;
    this.sectionBackground = sectionBackground;
    this.$$changed = i;
    this.$$default = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).intValue();
    SettingsViewKt.renderSectionItem(
        this.title,
        this.fontWeight,
        this.isChecked,
        this.shape,
        this.isEnabled,
        this.toggleState,
        this.onToggleChange,
        this.sectionBackground,
        (Composer) obj,
        this.$$changed,
        this.$$default);
    return Unit.INSTANCE;
  }
}
