/*
 * Wraps a toggle callback so that each change is logged first. invoke builds a
 * CommonUxEvent.ToggleEvent from eventName, the new checked value and the screen tag
 * "settings_screen", sends it through trackUxEvent, and then forwards the same Boolean to
 * callback.
 */
package com.pribedex.mobile.app.feature.settings.ui.views;

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper;
import com.pribedex.mobile.app.core.ui.analytics.events.AnalyticsHelperUxEventExtensionsKt;
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleEventHandler
    implements Function1 {

  /**
   * Picks a branch in invoke. Each branch tracks the event and then forwards the value in the same
   * way.
   */
  public final int $opcode;
  public final AnalyticsHelper analyticsHelper;

  public final String eventName;

  public final Function1 callback;

  public ToggleEventHandler(AnalyticsHelper analyticsHelper, String eventName,
      Function1 callback, int opcode) {
    super();
    this.$opcode = opcode;
    this.analyticsHelper = analyticsHelper;
    this.eventName = eventName;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object obj) {
    Boolean checked = (Boolean) obj;
    switch ($opcode) {
      case 0 : {
        boolean booleanValue = checked;
        // Tracking runs before the callback, so the event is recorded even if the callback throws.
        // The two trailing false flags are the same for every event.
        CommonUxEvent.ToggleEvent event = new CommonUxEvent.ToggleEvent(this.eventName, booleanValue, "settings_screen", false, false);
        AnalyticsHelperUxEventExtensionsKt.trackUxEvent(this.analyticsHelper, event);
        this.callback.invoke(checked);
        break;
      }
      default : {
        boolean booleanValue = checked;
        CommonUxEvent.ToggleEvent event = new CommonUxEvent.ToggleEvent(this.eventName, booleanValue, "settings_screen", false, false);
        AnalyticsHelperUxEventExtensionsKt.trackUxEvent(this.analyticsHelper, event);
        this.callback.invoke(checked);
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
