/*
 * Holds every argument of one FormFieldComponent call so Compose can run that call again when its
 * recompose scope is invalidated. Compose calls invoke with the current Composer and an Integer
 * that goes unused. invoke then replays the stored arguments, converting the three stored change
 * bitmasks and passing defaults unchanged. Every field is final, so each redraw uses the values
 * captured at construction.
 */
package com.pribedex.mobile.app.core.ui.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for FormFieldComponent.
 */
public final class FormFieldLambda implements Function2 {
    public final String text;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final boolean isError;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * The change bits are split over three ints because 22 real parameters need more bits than one
     * int holds; the three words stay in the order FormFieldComponent expects.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    /**
     * Bitmask of parameters the caller left at their defaults; it reaches FormFieldComponent
     * unchanged, with no force bit and no conversion.
     */
    public final int defaults;

    public FormFieldLambda(String text, Function1 onValueChange, Modifier modifier, boolean enabled,
            TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon,
            Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError,
            VisualTransformation visualTransformation, KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
            MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, int changed,
            int changed1, int changed2, int defaults) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Function2 receives erased Objects, so the Composer must be cast back; any other argument
        // type throws ClassCastException here.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Only the first word gets bit 0 ORed in, for example changed 0b0110 goes in as 0b0111;
        // the second and third words only pass through updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(changed2);
        // Arguments follow the constructor's order with the composer inserted before the three
        // change words; any reordering would bind values to the wrong parameters.
        FormFieldComponentKt.FormFieldComponent(text, onValueChange, modifier, enabled, textStyle, label,
                placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError,
                visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
                interactionSource, shape, colors, composer, updatedChanged, updatedChanged1, updatedChanged2,
                defaults);
        return Unit.INSTANCE;
    }
}
