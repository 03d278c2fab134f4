/*
 * Replays InternetErrorMessage inside a stored ColumnScope, with a stored flag and an unadjusted
 * mask, whenever it is invoked with a Composer. The Integer argument must be non-null but is
 * otherwise unused.
 */
package com.pribedex.mobile.android.ui.login;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginViewFooterComposable implements Function2 {
    public final ColumnScope scope;
    public final boolean enabled;
    public final int changed;

    public LoginViewFooterComposable(ColumnScope scope, boolean enabled, int changed) {
        this.scope = scope;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        LoginViewKt.InternetErrorMessage(this.scope, this.enabled, composer, this.changed);
        return Unit.INSTANCE;
    }
}
