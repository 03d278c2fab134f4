/*
 * Compose restart callback that re-runs one of four composable calls with the arguments it
 * captured: UserProfileView, either of two PrePassOutlinedButton overloads, or PrePassChip. The
 * arguments sit in generic Object fields whose meaning shifts with kind, and invoke casts each
 * field back to what that branch's callee expects, so a constructor and its kind must agree on
 * what every slot holds. Each branch takes the Composer from the first argument, sets the lowest
 * bit of changedFlags and forwards defaultFlags unchanged.
 */
package com.pribedex.mobile.app.feature.profile.components;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.pribedex.mobile.app.core.domain.common.models.DeviceInfoWithSyncData;
import com.pribedex.mobile.app.feature.profile.state.UserInfoState;
import com.pribedex.mobile.app.libs.designsystem.component.ButtonsKt;
import com.pribedex.mobile.app.libs.designsystem.component.ChipKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProfileComponentRenderer implements Function2 {
    // 0: profile view, 1 and 2: outlined buttons, 3: chip
    public final int kind;
    /**
     * Holds a UserInfoState in kind 0 and a Modifier in kinds 1 to 3.
     */
    public final Object primary;
    /**
     * Every callee takes this flag: it is the third argument in kinds 0 to 2 and the second in the
     * chip call.
     */
    public final boolean enabled;
    /**
     * Holds a DeviceInfoWithSyncData in kind 0, ButtonColors in kinds 1 and 2, and a Shape in kind
     * 3.
     */
    public final Object secondary;
    /**
     * Holds the first Function0 in kind 0, the click handler in kinds 1 and 2, and ChipColors in
     * kind 3.
     */
    public final Object callback;
    /**
     * Holds the second Function0 in kind 0, a BorderStroke in kinds 1 and 2, and a ChipElevation
     * in kind 3.
     */
    public final Object border;
    /**
     * Holds the third Function0 in kind 0, PaddingValues in kind 1, a Function2 in kind 2, and a
     * BorderStroke in kind 3.
     */
    public final Object extra;
    /**
     * This is typed only as kotlin.Function: it holds a Function1 in kind 0, a Function3 in kind
     * 1, and a Function2 in kinds 2 and 3.
     */
    public final Function content;
    /**
     * This is never modified; each invoke derives a fresh value from it, so repeated restarts all
     * start from the flags given at construction.
     */
    public final int changedFlags;
    /**
     * This is forwarded unchanged as the last argument of every callee.
     */
    public final int defaultFlags;

    /**
     * Used for kinds 1 and 2: for kind 1 obj must be PaddingValues and content a Function3, for
     * kind 2 both must be Function2. callback takes the click handler and primary the modifier.
     */
    public ProfileComponentRenderer(Function0 function0, Modifier modifier, boolean enabled, ButtonColors buttonColors, BorderStroke borderStroke, Object obj, Function content, int changedFlags, int defaultFlags, int kind) {
        // Unlike the other two constructors, this one takes kind from the caller instead of fixing
        // it.
        this.kind = kind;
        this.callback = function0;
        this.primary = modifier;
        this.enabled = enabled;
        this.secondary = buttonColors;
        this.border = borderStroke;
        this.extra = obj;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0, 1 or 2 runs the chip branch.
        switch (this.kind) {
            case 0:
                UserInfoState userInfoState = (UserInfoState) this.primary;
                DeviceInfoWithSyncData deviceInfoWithSyncData = (DeviceInfoWithSyncData) this.secondary;
                Function0 function0 = (Function0) this.callback;
                Function0 function02 = (Function0) this.border;
                Function0 function03 = (Function0) this.extra;
                Function1 function1 = (Function1) this.content;
                // obj is the Composer. obj2 must be an Integer, because the next statement casts
                // and unboxes it, but its value is not used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int a;
                // This sets the lowest bit before the runtime's updateChangedFlags processes the
                // mask; for example, changedFlags 4 (0b100) goes in as 5 (0b101).
                a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The three captured Function0 values are passed in the order callback, border,
                // extra, followed by the Function1 held in content.
                UserProfileViewKt.UserProfileView(userInfoState, deviceInfoWithSyncData, this.enabled, function0, function02, function03, function1, composer, a, this.defaultFlags);
                break;
            case 1:
                Function0 function04 = (Function0) this.callback;
                Modifier modifier = (Modifier) this.primary;
                ButtonColors buttonColors = (ButtonColors) this.secondary;
                BorderStroke borderStroke = (BorderStroke) this.border;
                PaddingValues paddingValues = (PaddingValues) this.extra;
                Function3 function3 = (Function3) this.content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int a2;
                a2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Because its sixth and seventh arguments are PaddingValues and a Function3, this
                // call binds to a different PrePassOutlinedButton overload than kind 2 uses.
                ButtonsKt.PrePassOutlinedButton(function04, modifier, this.enabled, buttonColors, borderStroke, paddingValues, function3, composer2, a2, this.defaultFlags);
                break;
            case 2:
                Function0 function05 = (Function0) this.callback;
                Modifier modifier2 = (Modifier) this.primary;
                ButtonColors buttonColors2 = (ButtonColors) this.secondary;
                BorderStroke borderStroke2 = (BorderStroke) this.border;
                Function2 function2 = (Function2) this.extra;
                Function2 function22 = (Function2) this.content;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int a3;
                a3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Casting extra and content to Function2 selects the overload that takes two
                // Function2 arguments in those positions.
                ButtonsKt.PrePassOutlinedButton(function05, modifier2, this.enabled, buttonColors2, borderStroke2, function2, function22, composer3, a3, this.defaultFlags);
                break;
            default:
                Modifier modifier3 = (Modifier) this.primary;
                Shape shape = (Shape) this.secondary;
                // In this branch, callback holds ChipColors and extra holds a BorderStroke, so the
                // field names do not describe their contents.
                ChipColors chipColors = (ChipColors) this.callback;
                ChipElevation chipElevation = (ChipElevation) this.border;
                BorderStroke borderStroke3 = (BorderStroke) this.extra;
                Function2 function23 = (Function2) this.content;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int a4;
                a4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Here the Modifier comes first and enabled second, and no click handler is
                // passed.
                ChipKt.PrePassChip(modifier3, this.enabled, shape, chipColors, chipElevation, borderStroke3, function23, composer4, a4, this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This fixes kind at 0 and stores the UserProfileView arguments in primary, secondary,
     * callback, border, extra and content, in the order the call reads them back.
     */
    public ProfileComponentRenderer(UserInfoState userInfoState, DeviceInfoWithSyncData deviceInfoWithSyncData, boolean enabled, Function0 function0, Function0 function02, Function0 function03, Function1 function1, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.primary = userInfoState;
        this.secondary = deviceInfoWithSyncData;
        this.enabled = enabled;
        this.callback = function0;
        this.border = function02;
        this.extra = function03;
        this.content = function1;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * This fixes kind at 3, putting ChipColors in callback and the BorderStroke in extra, which
     * matches the casts in invoke's default branch.
     */
    public ProfileComponentRenderer(Modifier modifier, boolean enabled, Shape shape, ChipColors chipColors, ChipElevation chipElevation, BorderStroke borderStroke, Function2 function2, int changedFlags, int defaultFlags) {
        this.kind = 3;
        this.primary = modifier;
        this.enabled = enabled;
        this.secondary = shape;
        this.callback = chipColors;
        this.border = chipElevation;
        this.extra = borderStroke;
        this.content = function2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
