/*
 * Compose restart callback for showClickableItem. It keeps that item's arguments and, when invoked
 * with a Composer and an Integer, calls showClickableItem again with the same values.
 */
package com.pribedex.mobile.app.feature.profile.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserProfileViewRenderer implements Function2 {
    public final String title;
    public final String subtitle;
    public final Painter icon;
    public final Modifier modifier;
    /**
     * The color is kept as a raw long and forwarded without conversion as showClickableItem's
     * fifth argument.
     */
    public final long color;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public UserProfileViewRenderer(String title, String subtitle, Painter painter, Modifier modifier, long color, Function0 onClick, int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = painter;
        this.modifier = modifier;
        this.color = color;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer; the Integer is only checked through
        // getClass, and its value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Unlike ProfileComponentRenderer, both flag values go through unchanged, with no lowest
        // bit set.
        UserProfileViewKt.showClickableItem(this.title, this.subtitle, this.icon, this.modifier, this.color, this.onClick, composer, this.changedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
