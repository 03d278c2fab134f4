/*
 * Replays one of three composables with a stored callback, boolean, int and masks: the landscape
 * phone overlay header, the portrait header, or the no-vehicles retry view. The five-argument
 * constructor always sets selector 2, the retry view. The six-argument constructor takes the
 * selector from the caller, where 0 picks the landscape header and 1 the portrait header. Every
 * branch forces bit 0 of changed2 before updateChangedFlags.
 */
package com.pribedex.mobile.android.ui.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.app.feature.vehicle.components.NoVehiclesLoadedRetryKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginOverlayHeaderComposable implements Function2 {
    /**
     * Despite its name this is not the rebuilt mask: it is forwarded as the second argument of
     * each target, while changed2 is the mask that gets rebuilt.
     */
    public final int changed;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed2;
    public final int changedFlags;
    public final int selector;

    public LoginOverlayHeaderComposable(boolean enabled, int changed, Function0 onClick, int changed2, int changedFlags) {
        this.selector = 2;
        this.enabled = enabled;
        this.changed = changed;
        this.onClick = onClick;
        this.changed2 = changed2;
        this.changedFlags = changedFlags;
    }

    /**
     * Passing 2, or any value other than 0 and 1, here also routes to the retry view.
     */
    public LoginOverlayHeaderComposable(Function0 onClick, int changed, boolean enabled, int changed2, int changedFlags, int selector) {
        this.selector = selector;
        Function0 clickHandler = onClick;
        this.onClick = clickHandler;
        this.changed = changed;
        this.enabled = enabled;
        this.changed2 = changed2;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.selector) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed2 | 1);
                LoginOverlayKt.PhoneOverlayHeaderLandscape(this.onClick, this.changed, this.enabled, composer, updatedFlags, this.changedFlags);
                break;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed2 | 1);
                LoginOverlayKt.PhoneOverlayHeaderPortrait(this.onClick, this.changed, this.enabled, composer, updatedFlags, this.changedFlags);
                break;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed2 | 1);
                // The retry view takes the boolean first and the callback third, the reverse of
                // the header calls, though the same fields are passed.
                NoVehiclesLoadedRetryKt.NoVehiclesLoadedRetry(this.enabled, this.changed, this.onClick, composer, updatedFlags, this.changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
