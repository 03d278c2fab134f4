/*
 * Handles back and close presses for the scaffold: invoke first records a button event through the
 * analytics helper, then forwards the press to the last entry in the scaffold state's handler list
 * for that icon. Kind 0 logs a back press on the select-vehicle screen and uses the start icon
 * handlers. Any other kind logs a close press on the drive-mode screen and uses the trailing icon
 * handlers. Tracking comes before the handler call, so the event is recorded even when the list is
 * empty or the handler throws.
 */
package com.pribedex.mobile.app.core.ui.components.appScaffold;

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper;
import com.pribedex.mobile.app.core.ui.analytics.events.AnalyticsHelperUxEventExtensionsKt;
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ScaffoldNavigationAction implements Function0<Unit> {
    public final int kind;
    public final AnalyticsHelper analyticsHelper;
    public final PrePassAppScaffoldState state;

    public /* synthetic */ ScaffoldNavigationAction(AnalyticsHelper analyticsHelper, PrePassAppScaffoldState prePassAppScaffoldState, int kind) {
        this.kind = kind;
        this.analyticsHelper = analyticsHelper;
        this.state = prePassAppScaffoldState;
    }

    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                AnalyticsHelperUxEventExtensionsKt.trackUxEvent(this.analyticsHelper, new CommonUxEvent.ButtonEvent(12, "back", "select_vehicle_screen"));
                PrePassAppScaffoldState prePassAppScaffoldState = this.state;
                // When no start icon handler is registered, nothing runs beyond the event already tracked.
                Function0 function0 = (Function0) CollectionsKt.lastOrNull(prePassAppScaffoldState.getStartIconHandlers());
                // Only the final list entry runs; earlier entries are skipped rather than chained.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                // Same order as the back path: the event is tracked first, then the last trailing icon
                // handler is invoked when there is one.
                AnalyticsHelperUxEventExtensionsKt.trackUxEvent(this.analyticsHelper, new CommonUxEvent.ButtonEvent(12, "close", "drive_mode_screen"));
                PrePassAppScaffoldState prePassAppScaffoldState2 = this.state;
                Function0 function02 = (Function0) CollectionsKt.lastOrNull(prePassAppScaffoldState2.getTrailingIconHandlers());
                if (function02 != null) {
                    function02.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
