/*
 * Replays one of six single-argument composables: Compose calls invoke() with a Composer and a
 * boxed mask, and caseId decides which composable receives the stored argument and that Composer.
 * The stored argument is cast to whatever the chosen composable takes, so it must match caseId or
 * the cast throws ClassCastException.
 */
package com.pribedex.mobile.android.ui.app;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;

import com.pribedex.mobile.android.ui.common.permissions.PushNotificationPermissionKt;
import com.pribedex.mobile.android.ui.login.PrePassLandingScreenKt;
import com.pribedex.mobile.app.core.analytics.uxcam.recorder.SensitiveComposableKt;
import com.pribedex.mobile.app.feature.drive.ui.DriveModeVehicleDisplay;
import com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitch implements Function2 {
    // Selects which composable is invoked again on recomposition.
    public final int caseId;
    public final int changed;
    public final Object argument;

    /**
     * Parameter order is argument, changed, caseId; changed is the mask from the first call and is
     * reused on every replay.
     */
    public ComposableSwitch(Object argument, int changed, int caseId) {
        this.caseId = caseId;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Cases 0, 1 and 3 pass updateChangedFlags(changed | 1), setting the lowest bit first;
        // cases 2, 4 and the default pass changed untouched and only null-check the boxed mask via
        // getClass().
        switch (this.caseId) {
            case 0:
                ((Integer) changedArg).intValue();
                PrePassAppKt.TagScreens((NavBackStackEntry) this.argument, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                ((Integer) changedArg).intValue();
                PushNotificationPermissionKt.PushNotificationPermission((Function1) this.argument, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                ((Integer) changedArg).getClass();
                PrePassLandingScreenKt.LandingScreenHeader((Modifier) this.argument, (Composer) composerArg, this.changed);
                break;
            case 3:
                ((Integer) changedArg).intValue();
                SensitiveComposableKt.SensitiveComposable((Function2) this.argument, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 4:
                ((Integer) changedArg).getClass();
                DriveModeViewKt.recomposeLandscapeLeftSpacer((RowScope) this.argument, (Composer) composerArg, this.changed);
                break;
            // Covers caseId 5 and every value outside 0 to 4, so any unknown id casts the argument
            // to DriveModeVehicleDisplay.
            default:
                ((Integer) changedArg).getClass();
                DriveModeViewKt.VehicleImageAndInformationSectionRecompose((DriveModeVehicleDisplay) this.argument, (Composer) composerArg, this.changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
