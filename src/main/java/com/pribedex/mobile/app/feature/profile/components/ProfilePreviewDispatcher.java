/*
 * Compose restart callback with thirty branches, chosen by kind, that call banner, user profile,
 * settings, vehicle, pinning and button preview composables. invoke casts its two arguments to
 * Composer and Integer and then makes the chosen call. Two flag conventions appear: kinds 0 to 10,
 * 16, 28 and the default pass changedFlags unchanged after a getClass null check, while kinds 11
 * to 15 and 17 to 27 pass updateChangedFlags(changedFlags | 1) after unboxing.
 */
package com.pribedex.mobile.app.feature.profile.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.app.feature.settings.ui.views.SettingsViewKt;
import com.pribedex.mobile.app.feature.vehicle.CurrentVehicleViewKt;
import com.pribedex.mobile.app.feature.vehicle.SelectVehicleViewKt;
import com.pribedex.mobile.app.feature.vehicle.components.PinActionKt;
import com.pribedex.mobile.app.feature.vehicle.components.PinnningErrorModalKt;
import com.pribedex.mobile.app.feature.vehicle.components.VehicleListItemKt;
import com.pribedex.mobile.app.libs.designsystem.component.ButtonsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfilePreviewDispatcher implements Function2 {
    // Selects which composable is restarted
    public final int kind;
    /**
     * This is used as is for some kinds and with its lowest bit set for others; the field itself
     * never changes.
     */
    public final int changedFlags;

    /**
     * changedFlags comes first and kind second, so swapped arguments still compile but select the
     * wrong branch.
     */
    public ProfilePreviewDispatcher(int changedFlags, int kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The Composer and Integer casts run before the switch, so a wrong argument type fails
        // with ClassCastException whatever the kind.
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Kinds group by callee: 0 and 1 are banners, 2 to 5 user profile, 6 to 10 settings, 11 to
        // 14 current vehicle, 15 to 21 select vehicle, 22 to 24 pinning, 25 to 27 list items, and
        // 28 and the default buttons.
        switch (i) {
            case 0:
                // getClass only makes a null Integer fail with NullPointerException; its result
                // and the Integer's value are ignored.
                num.getClass();
                CustomerFeedbackBannerKt.CustomerFeedbackBannerCollapsedPreview(composer, this.changedFlags);
                break;
            case 1:
                num.getClass();
                CustomerFeedbackBannerKt.CustomerFeedbackBannerExpandedPreview(composer, this.changedFlags);
                break;
            case 2:
                num.getClass();
                UserProfileViewKt.UserProfileViewPreview(composer, this.changedFlags);
                break;
            case 3:
                num.getClass();
                UserProfileViewKt.UserProfileViewAdminPreview(composer, this.changedFlags);
                break;
            case 4:
                num.getClass();
                UserProfileViewKt.UserProfileViewUserAdminPreview(composer, this.changedFlags);
                break;
            case 5:
                num.getClass();
                UserProfileViewKt.TspUserProfileViewPreview(composer, this.changedFlags);
                break;
            case 6:
                num.getClass();
                // Kind 6 makes the same call as kind 10, with the same flags.
                SettingsViewKt.SettingsViewPreview(composer, this.changedFlags);
                break;
            case 7:
                num.getClass();
                SettingsViewKt.SettingsViewWithAlertsPreview(composer, this.changedFlags);
                break;
            case 8:
                num.getClass();
                SettingsViewKt.SettingsViewSectionsItemNotEnabledPreview(composer, this.changedFlags);
                break;
            case 9:
                num.getClass();
                SettingsViewKt.SettingsViewSectionsItemEnabledPreview(composer, this.changedFlags);
                break;
            case 10:
                num.getClass();
                SettingsViewKt.SettingsViewPreview(composer, this.changedFlags);
                break;
            case 11:
                // Unboxing also fails on null, and the value itself is discarded.
                num.intValue();
                // Setting the lowest bit before updateChangedFlags turns, for example,
                // changedFlags 0 into 1 and 6 into 7, while odd values stay the same.
                CurrentVehicleViewKt.CurrentVehicleViewTabletLandscapePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 12:
                num.intValue();
                CurrentVehicleViewKt.CurrentVehicleViewPhoneLandscapePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 13:
                num.intValue();
                CurrentVehicleViewKt.CurrentVehicleViewTabletPortraitPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 14:
                num.intValue();
                CurrentVehicleViewKt.CurrentVehicleViewPhonePortraitPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 15:
                num.intValue();
                SelectVehicleViewKt.RowItemContentPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 16:
                num.getClass();
                // Unlike the select-vehicle kinds around it, kind 16 passes changedFlags
                // unchanged.
                SelectVehicleViewKt.NoItemFound(composer, this.changedFlags);
                break;
            case 17:
                num.intValue();
                SelectVehicleViewKt.SelectVehicleViewPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 18:
                num.intValue();
                SelectVehicleViewKt.RowItemContentNotPinnedPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 19:
                num.intValue();
                SelectVehicleViewKt.SelectVehicleViewWithInternetPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 20:
                num.intValue();
                SelectVehicleViewKt.SelectVehicleViewWithVehiclesPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 21:
                num.intValue();
                SelectVehicleViewKt.RowItemContentIsExpandedPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 22:
                num.intValue();
                PinActionKt.PinActionUnpinnedPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 23:
                num.intValue();
                PinActionKt.PinActionPinnedPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 24:
                num.intValue();
                PinnningErrorModalKt.PinningErrorModalPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 25:
                num.intValue();
                VehicleListItemKt.VehicleListItemPinnedPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 26:
                num.intValue();
                VehicleListItemKt.VehicleListItemSelectedPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 27:
                num.intValue();
                VehicleListItemKt.VehicleListItemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 28:
                num.getClass();
                ButtonsKt.PrePassButtonPreview(composer, this.changedFlags);
                break;
            // Kind 28 is the last explicit case, so 29 and every larger or negative kind reach
            // this branch.
            default:
                num.getClass();
                ButtonsKt.PrePassOutlinedButtonPreview(composer, this.changedFlags);
                break;
        }
        // Every branch breaks to here, so invoke always returns Unit.
        return Unit.INSTANCE;
    }
}
