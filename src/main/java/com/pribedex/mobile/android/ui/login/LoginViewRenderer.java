/*
 * Composable lambda that re-invokes LoginView with eleven captured arguments in field order plus
 * the Composer from its first argument; the second argument's value is ignored. Both masks pass
 * through updateChangedFlags, only changed with its forced bit.
 */
package com.pribedex.mobile.android.ui.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pribedex.mobile.android.ui.login.eld.LoginOverlayConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoginViewRenderer
implements Function2 {
    public final boolean showBanner;
    public final boolean showLogo;
    public final boolean showForm;
    public final boolean isLoading;
    public final LoginOverlayConfiguration config;
    public final boolean dismissable;
    public final Function0 onLogin;
    public final Function1 onChange;
    public final Function0 onForgotPassword;
    public final Function0 onSignUp;
    public final Function0 onHelp;
    public final int changed;
    public final int defaults;

    /**
     * Parameter names do not match the fields they fill: publisher sets isLoading, the boolean
     * onChange sets dismissable, and onForgotPassword, onSignUp, onHelp and onSettings fill
     * onChange, onForgotPassword, onSignUp and onHelp in turn; match by position, not by name.
     */
    public LoginViewRenderer(boolean showBanner, boolean showLogo, boolean showForm, boolean publisher, LoginOverlayConfiguration config, boolean onChange, Function0 onLogin, Function1 onForgotPassword, Function0 onSignUp, Function0 onHelp, Function0 onSettings, int changed, int defaults) {
        this.showBanner = showBanner;
        this.showLogo = showLogo;
        this.showForm = showForm;
        this.isLoading = publisher;
        this.config = config;
        this.dismissable = onChange;
        this.onLogin = onLogin;
        this.onChange = onForgotPassword;
        this.onForgotPassword = onSignUp;
        this.onSignUp = onHelp;
        this.onHelp = onSettings;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer)p1;
        Number number = (Number)p2;
        number.intValue();
        // defaults gets no OR with 1, so for example defaults 0 stays 0 before the update step
        // while changed 0 becomes 1.
        LoginViewKt.LoginView(this.showBanner, this.showLogo, this.showForm, this.isLoading, this.config, this.dismissable, this.onLogin, this.onChange, this.onForgotPassword, this.onSignUp, this.onHelp, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaults));
        return Unit.INSTANCE;
    }
}
