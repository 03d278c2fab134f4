/*
 * Re-invokes one of thirty composables that take only a Composer and a changed mask, when Compose
 * calls it with a Composer and an Integer. The object holds no callbacks, only a final selector
 * and a final mask, so one instance always targets the same function. invoke casts the first
 * argument, unboxes or null-checks the second, dispatches on kind through a switch and returns
 * Unit from every branch. Kinds 0 to 28 each name a different function, and every other value runs
 * the drive mode preview.
 */
package com.pribedex.mobile.android.ui.common.modals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.android.ui.debug.DebugScreenKt;
import com.pribedex.mobile.android.ui.eula.EulaViewKt;
import com.pribedex.mobile.android.ui.login.LoginOverlayKt;
import com.pribedex.mobile.android.ui.login.LoginViewKt;
import com.pribedex.mobile.android.ui.login.PrePassLandingScreenKt;
import com.pribedex.mobile.app.core.ui.components.CodeTextFieldKt;
import com.pribedex.mobile.app.core.ui.components.KeepScreenOnKt;
import com.pribedex.mobile.app.core.ui.components.PageTitleTextKt;
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldKt;
import com.pribedex.mobile.app.core.ui.components.navigation.BottomNavigationKt;
import com.pribedex.mobile.app.core.ui.components.navigation.BottomNavigationUiItemKt;
import com.pribedex.mobile.app.core.ui.fileselector.FileSelectorKt;
import com.pribedex.mobile.app.core.ui.modal.DrawOverOtherAppsModalKt;
import com.pribedex.mobile.app.core.ui.modal.LocationRequestModalKt;
import com.pribedex.mobile.app.core.ui.modal.TspLocationRequestModalKt;
import com.pribedex.mobile.app.core.ui.modal.VehicleUnavailableModalKt;
import com.pribedex.mobile.app.feature.drive.ui.DriveModeViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda whose kind selects the preview composable that is invoked again.
public final class ModalPreviewLambda implements Function2 {
    /**
     * Changed mask from the call that created this object; each branch forwards this field, never
     * the Integer that invoke receives.
     */
    public final int $$changed;
    /**
     * Selects the target in invoke; values outside 0 to 28 are not rejected and all reach the
     * default branch.
     */
    public final int kind;

    public ModalPreviewLambda(int changed, int kind) {
        this.kind = kind;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException if anything other than a Composer and an Integer is
        // passed in.
        Composer composer = (Composer) obj;
        Integer changedArg = (Integer) obj2;
        switch (this.kind) {
            case 0:
                // In branches that call intValue the result is discarded, so the call only fails
                // fast on a null argument. These branches OR 1 into the captured mask, setting
                // Compose's force bit, and let updateChangedFlags adjust it before the call; a
                // captured 6 becomes 7 before that adjustment.
                changedArg.intValue();
                EulaRequestModalKt.RequestEulaModalPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                changedArg.intValue();
                DebugScreenKt.DebugScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                changedArg.intValue();
                DebugScreenKt.PreviewCompatDebugItem(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 3:
                changedArg.intValue();
                EulaViewKt.EulaViewButtonPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Kinds 4 to 9 all target LoginOverlayKt and share the same unbox-and-force mask
            // handling.
            case 4:
                changedArg.intValue();
                LoginOverlayKt.TabletLandscapeOverlay(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 5:
                changedArg.intValue();
                LoginOverlayKt.PreviewCircularSquareText(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 6:
                changedArg.intValue();
                LoginOverlayKt.PreviewPrePassOverlayLandScapeSmallPhone(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 7:
                changedArg.intValue();
                LoginOverlayKt.PreviewPrePassOverlayPortrait(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 8:
                changedArg.intValue();
                LoginOverlayKt.TabletPortraitPrePassOverlay(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 9:
                changedArg.intValue();
                LoginOverlayKt.PreviewPrePassOverlayLandScape(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 10:
                // Kinds 10 to 14 use getClass only as a null check and pass the captured mask
                // unchanged, with no force bit and no updateChangedFlags, so a captured 6 reaches
                // the preview as 6.
                changedArg.getClass();
                LoginViewKt.LoginViewPreview(composer, this.$$changed);
                return Unit.INSTANCE;
            case 11:
                changedArg.getClass();
                LoginViewKt.LoginViewLandscapePreview(composer, this.$$changed);
                return Unit.INSTANCE;
            case 12:
                changedArg.getClass();
                LoginViewKt.LoginViewTabletPreview(composer, this.$$changed);
                return Unit.INSTANCE;
            case 13:
                changedArg.getClass();
                LoginViewKt.LoginViewTabletLandscapePreview(composer, this.$$changed);
                return Unit.INSTANCE;
            case 14:
                changedArg.getClass();
                LoginViewKt.LoginViewSmallPhonePreview(composer, this.$$changed);
                return Unit.INSTANCE;
            // From kind 15 through kind 27 the force-bit handling of the first branches resumes.
            case 15:
                changedArg.intValue();
                PrePassLandingScreenKt.PreviewWelcomeLoginScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 16:
                changedArg.intValue();
                CodeTextFieldKt.CodeTextFieldPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Kind 17 calls KeepScreenOn itself rather than a preview function, with the same mask
            // handling as its neighbours.
            case 17:
                changedArg.intValue();
                KeepScreenOnKt.KeepScreenOn(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 18:
                changedArg.intValue();
                PageTitleTextKt.PreviewPageTitleText(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 19:
                changedArg.intValue();
                PrePassAppScaffoldKt.PrePassScaffoldPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 20:
                changedArg.intValue();
                BottomNavigationKt.BottomNavigationPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 21:
                changedArg.intValue();
                BottomNavigationUiItemKt.BottomNavigationUiItemSelectedPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 22:
                changedArg.intValue();
                BottomNavigationUiItemKt.BottomNavigationUiItemUnselectedPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 23:
                changedArg.intValue();
                FileSelectorKt.PreviewFileSelector(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 24:
                changedArg.intValue();
                DrawOverOtherAppsModalKt.DrawOverOtherAppModalPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 25:
                changedArg.intValue();
                LocationRequestModalKt.LocationRequestModalPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 26:
                changedArg.intValue();
                TspLocationRequestModalKt.TSPLocationRequestModalPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 27:
                changedArg.intValue();
                VehicleUnavailableModalKt.VehicleUnavailableModalPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Kind 28 and the default branch use the raw-mask handling of kinds 10 to 14.
            case 28:
                changedArg.getClass();
                DriveModeViewKt.previewFollowTransponderDecision(composer, this.$$changed);
                return Unit.INSTANCE;
            // Reached for kind 29 and for any other unmatched value, negative ones included.
            default:
                changedArg.getClass();
                DriveModeViewKt.previewDriveModeView(composer, this.$$changed);
                return Unit.INSTANCE;
        }
    }
}
