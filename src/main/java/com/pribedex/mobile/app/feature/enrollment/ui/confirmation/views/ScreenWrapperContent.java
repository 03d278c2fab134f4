/*
 * Draws one of three wrappers chosen by type, with content held as a plain Object and cast to what
 * the chosen call needs. Type 0 treats content as a Modifier for EnrollFAQText, and type 1 treats
 * it as a ComponentActivity for EdgeToEdgeEffect. Any other value treats it as a composable
 * Function2 for PrePassTheme. Content of the wrong kind fails its cast with a ClassCastException.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.views;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.libs.designsystem.DesignSystemKt;
import com.pribedex.mobile.app.libs.designsystem.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenWrapperContent implements Function2 {

    public final int changed;
    public final int defaults;
    public final Object content;
    public final boolean enabled;
    public final int type;

    public ScreenWrapperContent(Object content, boolean enabled, int changed, int defaults, int type) {
        this.type = type;
        this.content = content;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        Composer it = (Composer) obj;

        switch (i) {
            case 0:
                Modifier modifier = (Modifier) content;
                // Every branch passes enabled, the defaults mask as stored, and changed with its
                // low bit set through updateChangedFlags.
                EnrollmentConfirmationScreenKt.EnrollFAQText(modifier, enabled, it, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
                break;
            case 1:
                ComponentActivity activity = (ComponentActivity) content;
                DesignSystemKt.EdgeToEdgeEffect(activity, enabled, it, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                break;
            default:
                Function2 function2 = (Function2) this.content;
                ThemeKt.PrePassTheme(enabled, function2, it, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                break;
        }

        return Unit.INSTANCE;
    }

    /**
     * Shorthand for the theme case: it fixes type at 2, which reaches the default branch, and
     * takes enabled before content.
     */
    public ScreenWrapperContent(boolean enabled, Function2 content, int changed, int defaults) {
        this.type = 2;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
