/*
 * Sends one stored kind to a single preview composable. The targets come from the button, frame,
 * divider, spinner, modal, checkbox, progress, search bar, dropdown, switch, navigation and theme
 * files, plus the TSP drive-permission views. Each case either unboxes or null-checks the Integer
 * argument and then discards it. Two flag conventions are used, and each case always uses the same
 * one: some targets receive changed exactly as stored, while others receive it with the lowest bit
 * set and normalised by updateChangedFlags.
 */
package com.pribedex.mobile.app.libs.designsystem.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.app.libs.designsystem.theme.ThemeKt;
import com.pribedex.mobile.tsp.ui.common.permissions.TspDrivePermissionViewKt;
import com.pribedex.mobile.tsp.ui.common.permissions.TspDrivePermissionsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewDispatcher implements Function2 {

    // Selects which preview composable is rendered.
    public final int kind;
    /**
     * Passed to the chosen target either raw or forced, depending on the case.
     */
    public final int changed;

    /**
     * changed comes before kind here, the reverse of the field order. Both are int, so a swap
     * compiles and renders the wrong preview.
     */
    public PreviewDispatcher(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A null Integer throws NullPointerException in every case, through getClass or intValue,
        // even though its value is never used.
        Integer num = (Integer) obj2;
        int value1 = this.kind;
        switch (value1) {
            // Cases 0 to 2 are ButtonsKt previews and pass changed without forcing or normalising
            // it.
            case 0:
                num.getClass();
                ButtonsKt.PrePassButtonLeadingIconPreview(composer, this.changed);
                return Unit.INSTANCE;
            // Differs from case 0 only in which ButtonsKt preview it renders.
            case 1:
                num.getClass();
                ButtonsKt.PrePassTextButtonPreview(composer, this.changed);
                return Unit.INSTANCE;
            case 2:
                num.getClass();
                ButtonsKt.PrePassOutlinedButtonColorPreview(composer, this.changed);
                return Unit.INSTANCE;
            // From here through case 16, each target receives changed with its lowest bit set and
            // normalised. For example, a stored 0 is passed as updateChangedFlags(1).
            case 3:
                num.intValue();
                DashedFrameKt.DashedFramePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Cases 4 and 5 both render DividersKt previews, one per divider style.
            case 4:
                num.intValue();
                DividersKt.DashedDividerPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                DividersKt.HorizontalContentDividerPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                LoadingSpinnerKt.LoadingSpinnerPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Cases 7 and 8 render the modal preview with one button and with two buttons.
            case 7:
                num.intValue();
                ModalKt.PrePassModalPreview1Button(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                ModalKt.PrePassModalPreview2Button(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Cases 9 to 12 cover the four checkbox combinations of checked or unchecked and
            // enabled or disabled.
            case 9:
                num.intValue();
                PrePassCheckBoxKt.PreviewCheckboxCheckedDisabled(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                num.intValue();
                PrePassCheckBoxKt.PreviewCheckboxUncheckedDisabled(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                num.intValue();
                PrePassCheckBoxKt.PreviewCheckboxCheckedEnabled(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                num.intValue();
                PrePassCheckBoxKt.PreviewCheckboxUncheckedEnabled(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                num.intValue();
                ProgressIndicatorKt.PrePassLinearProgressIndicatorPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Cases 14 and 15 render the search bar empty and non-empty.
            case 14:
                num.intValue();
                SearchBarKt.SearchBarEmptyPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                num.intValue();
                SearchBarKt.SearchBarNonEmptyPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                num.intValue();
                TextFieldWithDropdownKt.PreviewTextFieldWithDropdown(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                num.getClass();
                ToggleSwitchKt.SwitchPrePassCheckedPreview(composer, this.changed);
                return Unit.INSTANCE;
            // Cases 17 to 20 are the toggle-switch previews and go back to passing changed raw,
            // like cases 0 to 2.
            case 18:
                num.getClass();
                ToggleSwitchKt.SwitchPrePassUncheckedDisabledPreview(composer, this.changed);
                return Unit.INSTANCE;
            case 19:
                num.getClass();
                ToggleSwitchKt.SwitchPrePassCheckedDisabledPreview(composer, this.changed);
                return Unit.INSTANCE;
            case 20:
                num.getClass();
                ToggleSwitchKt.SwitchPrePassUncheckedPreview(composer, this.changed);
                return Unit.INSTANCE;
            // Cases 21 and 22 render the top-navigation previews, forced and normalised like cases
            // 3 to 16.
            case 21:
                num.intValue();
                TopNavigationKt.TopNavigationNoPrePassIconPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                num.intValue();
                TopNavigationKt.TopNavigationPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Cases 23 and 24 render ThemeKt previews and pass changed raw.
            case 23:
                num.getClass();
                ThemeKt.PreviewThemeOnCardView(composer, this.changed);
                return Unit.INSTANCE;
            case 24:
                num.getClass();
                ThemeKt.PreviewThemeOnAlertDialog(composer, this.changed);
                return Unit.INSTANCE;
            // Case 25 calls TspDrivePermissionView. It is the only target here whose name has no
            // Preview in it.
            case 25:
                num.intValue();
                TspDrivePermissionViewKt.TspDrivePermissionView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                num.intValue();
                TspDrivePermissionViewKt.PreviewTspDrivePermissionView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Case 27, case 28 and the default branch all render TspDrivePermissionsScreen
            // previews.
            case 27:
                num.intValue();
                TspDrivePermissionsScreenKt.PreviewTspDrivePermissionsScreenLocation(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                num.intValue();
                TspDrivePermissionsScreenKt.PreviewTspDrivePermissionsScreenAppearOnTop(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any kind outside 0 to 28, negatives included, renders the notification screen
            // preview, so an out-of-range kind still draws something instead of failing.
            default:
                num.intValue();
                TspDrivePermissionsScreenKt.PreviewTspDrivePermissionsScreenNotification(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
