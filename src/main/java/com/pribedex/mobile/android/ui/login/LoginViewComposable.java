/*
 * Stores one set of login-view arguments and, when invoked with a Composer, passes the same eight
 * values to LoginViewBody, LoginViewActions or LoginViewForm depending on the selector. All three
 * targets share an identical parameter list, so only the selector decides which part of the view
 * is drawn. The mask goes through unchanged.
 */
package com.pribedex.mobile.android.ui.login;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginViewComposable implements Function2 {
    public final Function0 onClick;
    public final ColumnScope scope;
    public final boolean enabled;
    public final boolean loading;
    public final boolean first;
    public final boolean second;
    public final int changed;
    /**
     * A value of 0 picks the body and 1 the actions; any other value picks the form.
     */
    public final int selector;

    /**
     * Argument order differs from field order: the callback comes fourth, after the two state
     * flags, and is forwarded in that same position.
     */
    public LoginViewComposable(ColumnScope scope, boolean enabled, boolean loading, Function0 onClick, boolean first, boolean second, int changed, int selector) {
        this.selector = selector;
        ColumnScope columnScope = scope;
        this.scope = columnScope;
        boolean enabledValue = enabled;
        this.enabled = enabledValue;
        boolean loadingValue = loading;
        this.loading = loadingValue;
        Function0 clickHandler = onClick;
        this.onClick = clickHandler;
        boolean firstValue = first;
        this.first = firstValue;
        boolean secondValue = second;
        this.second = secondValue;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer;
        // composer is declared outside the switch but assigned in every branch before use. The
        // last branch has no break because nothing follows it.
        switch (this.selector) {
            case 0: {
                composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                LoginViewKt.LoginViewBody(this.scope, this.enabled, this.loading, this.onClick, this.first, this.second, composer, this.changed);
                break;
            }
            case 1: {
                composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                LoginViewKt.LoginViewActions(this.scope, this.enabled, this.loading, this.onClick, this.first, this.second, composer, this.changed);
                break;
            }
            default: {
                composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                LoginViewKt.LoginViewForm(this.scope, this.enabled, this.loading, this.onClick, this.first, this.second, composer, this.changed);
            }
        }
        return Unit.INSTANCE;
    }
}
