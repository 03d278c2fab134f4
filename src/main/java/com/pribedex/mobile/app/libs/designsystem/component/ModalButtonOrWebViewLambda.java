/*
 * Serves as one restart block for three composables chosen by $classId: the confirm button, the
 * dismiss button, or PrePassWebView. Because the targets take different parameter types, most
 * fields are typed Object or Function and are cast to the target's types inside invoke. The stored
 * values must therefore match the chosen classId. The constructor sets $classId first and the rest
 * in parameter order. Every branch forwards modifier, enabled, the Composer and both flag words
 * the same way.
 */
package com.pribedex.mobile.app.libs.designsystem.component;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.pribedex.mobile.android.ui.common.webview.PrePassWebChromeClient;
import com.pribedex.mobile.android.ui.common.webview.PrePassWebViewClient;
import com.pribedex.mobile.android.ui.common.webview.PrePassWebViewKt;
import com.pribedex.mobile.android.ui.common.webview.PrePassWebViewNavigator;
import com.pribedex.mobile.android.ui.common.webview.PrePassWebViewState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ModalButtonOrWebViewLambda implements Function2<Composer, Integer, Unit> {
    public final Object $border;
    public final Object $colors;
    public final Function $content;
    public final Object $contentPadding;
    /**
     * Holds the click callback in the two button cases and the PrePassWebViewState in the web view
     * case.
     */
    public final Object $controllerState;
    public final Object $elevation;
    public final boolean $enabled;
    public final Object $interactionSource;
    /**
     * In the web view case this slot carries the PrePassWebViewNavigator, not a Shape.
     */
    public final Object $shape;
    // 0 restarts the confirm button, 1 the dismiss button, any other value the web view
    public final int $classId;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;

    public ModalButtonOrWebViewLambda(Object controllerState, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object interactionSource, Function content, int changed, int defaultFlags, int classId) {
        this.$classId = classId;
        this.$controllerState = controllerState;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$shape = shape;
        this.$colors = colors;
        this.$elevation = elevation;
        this.$border = border;
        this.$contentPadding = contentPadding;
        this.$interactionSource = interactionSource;
        this.$content = content;
        // Flag words shared by all three branches. $$changed always gets bit 0 and
        // updateChangedFlags, and $$default is passed as stored.
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        switch (this.$classId) {
            case 0:
                // The casts run here, not in the constructor. A stored object that is not a
                // Function0, Shape, ButtonColors or the other button types throws
                // ClassCastException at this point, while null passes every cast.
                ModalKt.PrePassModelConfirmButton((Function0) this.$controllerState, this.$modifier, this.$enabled, (Shape) this.$shape, (ButtonColors) this.$colors, (ButtonElevation) this.$elevation, (BorderStroke) this.$border, (PaddingValues) this.$contentPadding, (MutableInteractionSource) this.$interactionSource, (Function3) this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                break;
            case 1:
                // Same casts and argument order as the confirm branch; only the called function
                // differs.
                ModalKt.PrePassModelDismissButton((Function0) this.$controllerState, this.$modifier, this.$enabled, (Shape) this.$shape, (ButtonColors) this.$colors, (ButtonElevation) this.$elevation, (BorderStroke) this.$border, (PaddingValues) this.$contentPadding, (MutableInteractionSource) this.$interactionSource, (Function3) this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                break;
            default:
                // Same field slots read differently: shape is the navigator, colors, elevation and
                // border are Function1 callbacks, contentPadding is the web view client,
                // interactionSource the chrome client, and content a Function1.
                PrePassWebViewKt.PrePassWebView((PrePassWebViewState) this.$controllerState, this.$modifier, this.$enabled, (PrePassWebViewNavigator) this.$shape, (Function1) this.$colors, (Function1) this.$elevation, (Function1) this.$border, (PrePassWebViewClient) this.$contentPadding, (PrePassWebChromeClient) this.$interactionSource, (Function1) this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                break;
        }
    }
}
