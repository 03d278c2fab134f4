/*
 * Composable lambda that re-invokes one of four composables chosen by kind: SelectEldButton,
 * AppUpdateHandler, BottomNavigationUiItem or VehicleDescription. The boolean flag and the untyped
 * first and second slots take a different type per kind and are cast in invoke, so a kind paired
 * with the wrong objects throws ClassCastException only when invoked. No defaults mask is captured
 * or passed.
 */
package com.pribedex.mobile.android.ui.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.android.tempupdate.AppUpdateUtil;
import com.pribedex.mobile.android.ui.update.AppUpdateHandlerKt;
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState;
import com.pribedex.mobile.app.core.ui.components.navigation.BottomNavItem;
import com.pribedex.mobile.app.core.ui.components.navigation.BottomNavigationUiItemKt;
import com.pribedex.mobile.app.feature.vehicle.CurrentVehicleViewKt;
import com.pribedex.mobile.app.feature.vehicle.state.currentvehicle.CurrentVehicleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContentWrapper implements Function2 {
    public final boolean flag;
    public final int changed;
    public final Object first;
    public final Object second;
    // Selects which composable this lambda renders.
    public final int kind;

    /**
     * Always kind 1: appUpdateUtil goes to first and the scaffold state named debounceJob to
     * second for AppUpdateHandler.
     */
    public ScaffoldContentWrapper(boolean flag, AppUpdateUtil appUpdateUtil, PrePassAppScaffoldState debounceJob, int changed) {
        this.kind = 1;
        this.flag = flag;
        this.first = appUpdateUtil;
        this.second = debounceJob;
        this.changed = changed;
    }

    /**
     * Generic form: kind 2 expects a BottomNavItem as value, while kind 0 or any kind outside 1 to
     * 3 expects a Modifier for SelectEldButton; onGrpcTunnelClose fills flag and originalOffset
     * fills changed.
     */
    public ScaffoldContentWrapper(Object value, boolean onGrpcTunnelClose, Function0 onCancel, int originalOffset, int kind) {
        this.kind = kind;
        this.first = value;
        this.flag = onGrpcTunnelClose;
        this.second = onCancel;
        this.changed = originalOffset;
    }

    /**
     * Kind 3 renders VehicleDescription.
     */
    public ScaffoldContentWrapper(CurrentVehicleState currentVehicle, Function0 onCtaClick, boolean showGoLogger, int cachedValue) {
        // cachedValue is stored as the changed mask.
        this.kind = 3;
        this.first = currentVehicle;
        this.second = onCtaClick;
        this.flag = showGoLogger;
        this.changed = cachedValue;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 2: {
                Composer $composer = (Composer)p1;
                Number number = (Number)p2;
                number.intValue();
                // Kinds 1 and 2 set the forced bit and pass changed through updateChangedFlags;
                // kind 3 and the fallback forward it unaltered.
                BottomNavigationUiItemKt.BottomNavigationUiItem((BottomNavItem)this.first, this.flag, (Function0)this.second, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer)p1;
                Number number = (Number)p2;
                number.intValue();
                AppUpdateHandlerKt.AppUpdateHandler(this.flag, (AppUpdateUtil)this.first, (PrePassAppScaffoldState)this.second, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer $composer = (Composer)p1;
                Number number = (Number)p2;
                number.intValue();
                CurrentVehicleViewKt.VehicleDescription((CurrentVehicleState)this.first, (Function0)this.second, this.flag, $composer, this.changed);
                return Unit.INSTANCE;
            }
        }
        // Fallback for kind 0 and any unmatched kind passed to the generic constructor, for
        // example kind 9.
        Composer $composer = (Composer)p1;
        Number number = (Number)p2;
        number.intValue();
        LoginViewKt.SelectEldButton((Modifier)this.first, this.flag, (Function0)this.second, $composer, this.changed);
        return Unit.INSTANCE;
    }
}
