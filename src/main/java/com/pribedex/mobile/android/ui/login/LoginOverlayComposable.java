/*
 * Captures every argument of LoginOverlay at construction and replays the call when invoked with a
 * Composer, returning Unit. Only the first mask is adjusted on replay; the list, callbacks,
 * boolean and second mask reach LoginOverlay exactly as stored. The list reference is held
 * directly, so it is shared with whoever built the instance.
 */
package com.pribedex.mobile.android.ui.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginOverlayComposable
implements Function2 {
    public final int mode;
    public final List items;
    public final int index;
    public final int count;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final int changed;
    public final int changedFlags;

    public LoginOverlayComposable(int mode, List items, int index, int count, Function0 onConfirm, Function0 onDismiss, boolean enabled, int changed, int changedFlags) {
        this.mode = mode;
        this.items = items;
        this.index = index;
        this.count = count;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).intValue();
        // Bit 0 is forced on, so changed 0 reaches updateChangedFlags as 1 and changed 4 as 5. The
        // unboxed flags value on the line above is discarded.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LoginOverlayKt.LoginOverlay(this.mode, this.items, this.index, this.count, this.onConfirm, this.onDismiss, this.enabled, composer, updatedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
