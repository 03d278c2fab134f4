/*
 * Composable lambda that re-invokes LoginWithoutELDButton with the captured modifier, two flags
 * and click callback, taking the Composer from its first argument and ignoring the value of the
 * second.
 */
package com.pribedex.mobile.android.ui.login;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginActionWrapper implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onClick;
    public final int changed;

    public LoginActionWrapper(Modifier modifier, boolean enabled, boolean visible, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer)p1;
        Number number = (Number)p2;
        number.intValue();
        // changed is forwarded as captured, with no forced bit and no updateChangedFlags step.
        LoginViewKt.LoginWithoutELDButton(this.modifier, this.enabled, this.visible, this.onClick, $composer, this.changed);
        return Unit.INSTANCE;
    }
}
