/*
 * Replays OrTextDivider within a stored ColumnScope, with a stored flag, size and two masks, when
 * invoked with a Composer, then returns Unit. Both masks go through as captured, with no
 * updateChangedFlags step. The Integer argument is cast and null-checked but otherwise ignored.
 */
package com.pribedex.mobile.android.ui.login;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginViewColumnComposable implements Function2 {
    public final ColumnScope scope;
    public final boolean enabled;
    public final float size;
    public final int changed;
    public final int changedFlags;

    public LoginViewColumnComposable(ColumnScope scope, boolean enabled, float size, int changed, int changedFlags) {
        this.scope = scope;
        this.enabled = enabled;
        this.size = size;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        LoginViewKt.OrTextDivider(this.scope, this.enabled, this.size, composer, this.changed, this.changedFlags);
        return Unit.INSTANCE;
    }
}
