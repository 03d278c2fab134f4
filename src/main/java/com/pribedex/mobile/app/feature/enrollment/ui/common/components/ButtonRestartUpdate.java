/*
 * Replays one of three bottom-sheet controls with a Composer: the accept button, the reject
 * button, or a checkbox with a label. The first constructor takes an explicit index and stores a
 * Function0 callback and a Function2 content payload. The second fixes index 2 and stores a
 * Function1 callback and a TextStyle. invoke casts callback and payload back to the types its
 * branch expects, so the first constructor must be given index 0 or 1 for those casts to hold.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonRestartUpdate implements Function2<Composer, Integer, Unit> {
    public final int index;
    public final Modifier modifier;
    public final boolean checked;
    public final boolean enabled;
    public final String text;
    /**
     * Typed as the common Function supertype because the buttons store a Function0 and the
     * checkbox stores a Function1.
     */
    public final Function callback;
    // Holds the button content lambda or, for the checkbox, its text style.
    public final Object payload;
    public final int changed;
    public final int defaults;

    public ButtonRestartUpdate(Modifier modifier, boolean checked, boolean enabled, String text, Function0 callback, Function2 payload, int changed, int defaults, int index) {
        this.index = index;
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.text = text;
        this.callback = callback;
        this.payload = payload;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        int selector = this.index;
        // getClass() here only checks num for null, throwing NullPointerException if it is; the
        // number itself is never read.
        num.getClass();
        switch (selector) {
            case 0:
                // Both button branches forward changed as stored, while the checkbox branch sets
                // its lowest bit and runs it through updateChangedFlags.
                EnrollmentBottomSheetContentKt.AcceptBottomButton(this.modifier, this.checked, this.enabled, this.text, (Function0) this.callback, (Function2) this.payload, composer, this.changed, this.defaults);
                return Unit.INSTANCE;
            case 1:
                EnrollmentBottomSheetContentKt.RejectBottomButton(this.modifier, this.checked, this.enabled, this.text, (Function0) this.callback, (Function2) this.payload, composer, this.changed, this.defaults);
                return Unit.INSTANCE;
            default:
                CheckboxWithLabelKt.CheckboxWithLabel(this.modifier, this.checked, (Function1) this.callback, this.text, (TextStyle) this.payload, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always selects the checkbox branch; the argument order follows CheckboxWithLabel rather than
     * the button constructor.
     */
    public ButtonRestartUpdate(Modifier modifier, boolean checked, Function1 callback, String text, TextStyle payload, boolean enabled, int changed, int defaults) {
        this.index = 2;
        this.modifier = modifier;
        this.checked = checked;
        this.callback = callback;
        this.text = text;
        this.payload = payload;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }
}
