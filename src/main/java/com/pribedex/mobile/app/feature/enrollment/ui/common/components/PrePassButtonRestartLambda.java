/*
 * Replays one of three composable calls with a Composer, chosen by the constructor that built the
 * instance. The constructor taking Strings selects the dialog text-box button (index 0), the one
 * taking a List selects the states drop-down (index 1), and the one taking ButtonColors selects
 * PrePassButton (index 2). The generic fields first, second, third and callback hold different
 * types per branch. invoke casts them back before forwarding them with the modifier, enabled flag,
 * composer and adjusted changed flags.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pribedex.mobile.app.libs.designsystem.component.ButtonsKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class PrePassButtonRestartLambda implements Function2<Composer, Integer, Unit> {
    public final int index;
    public final Modifier modifier;
    /**
     * Per index: first holds the main text, the expanded-change callback or the ButtonColors;
     * second holds the second text, the item list or the PaddingValues; third holds the third
     * text, the item-selected callback or the content lambda.
     */
    public final Object first;
    public final boolean enabled;
    public final Object second;
    public final Object third;
    /**
     * A Function0 for the dialog button and PrePassButton, and the Function4 item content for the
     * drop-down.
     */
    public final Function callback;
    public final int changed;
    public final int defaults;

    /**
     * Fixes index 2 so invoke takes the default branch; the argument order mirrors PrePassButton,
     * with the click callback first.
     */
    public PrePassButtonRestartLambda(Function0 callback, Modifier modifier, boolean enabled, ButtonColors first, PaddingValues second, Function3 third, int changed, int defaults) {
        this.index = 2;
        this.callback = callback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Each branch sets the lowest bit of changed and runs it through updateChangedFlags, so
     * changed 6 goes in as updateChangedFlags(7), while defaults is passed as stored. num is only
     * unboxed, which throws NullPointerException for null.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        int selector = this.index;
        switch (selector) {
            // These casts hold because the index-0 constructor accepts Strings for all three texts
            // and a Function0 callback.
            case 0:
                String text = (String) this.first;
                String secondText = (String) this.second;
                String thirdText = (String) this.third;
                Function0<Unit> onConfirm = (Function0) this.callback;
                num.intValue();
                EnrollmentDialogTextBoxButtonKt.EnrollmentDialogTextBoxButton(this.modifier, text, this.enabled, secondText, thirdText, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                // The drop-down takes enabled before onExpandedChange and the item list after it,
                // so the fields are reordered here rather than passed in storage order.
                Function1 onExpandedChange = (Function1) this.first;
                List items = (List) this.second;
                Function1 onItemSelected = (Function1) this.third;
                Function4 itemContent = (Function4) this.callback;
                num.intValue();
                StatesDropDownKt.StatesDropDown(this.modifier, this.enabled, onExpandedChange, items, onItemSelected, itemContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Since index is final and each constructor sets 0, 1 or 2, only the ButtonColors
            // constructor reaches this branch.
            default:
                Function0<Unit> onClick = (Function0) this.callback;
                ButtonColors buttonColors = (ButtonColors) this.first;
                PaddingValues paddingValues = (PaddingValues) this.second;
                Function3 content = (Function3) this.third;
                num.intValue();
                ButtonsKt.PrePassButton(onClick, this.modifier, this.enabled, buttonColors, paddingValues, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets index 0; the argument order matches EnrollmentDialogTextBoxButton.
     */
    public PrePassButtonRestartLambda(Modifier modifier, String first, boolean enabled, String second, String third, Function0 callback, int changed, int defaults) {
        this.index = 0;
        this.modifier = modifier;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets index 1; the argument order matches StatesDropDown, with the modifier first and the
     * Function4 item content last.
     */
    public PrePassButtonRestartLambda(Modifier modifier, boolean enabled, Function1 first, List second, Function1 third, Function4 callback, int changed, int defaults) {
        this.index = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }
}
