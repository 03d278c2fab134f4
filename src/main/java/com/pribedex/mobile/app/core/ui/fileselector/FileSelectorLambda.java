/*
 * Holds every argument of one FileSelector call, from the modifier and uri through the content,
 * result and dismiss callbacks, so the call can be repeated with a Composer. invoke reads the
 * Composer from its first argument and discards the Integer second argument. It then forwards the
 * stored values in the order the constructor took them, followed by the composer and two flag
 * ints.
 */
package com.pribedex.mobile.app.core.ui.fileselector;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FileSelectorLambda implements Function2 {
    public final Modifier modifier;
    public final Uri uri;
    public final boolean allowMultiple;
    public final boolean showPreview;
    public final String title;
    /**
     * The set is stored as given and handed to FileSelector unchanged.
     */
    public final Set mimeTypes;
    public final Function2 content;
    public final Function1 onResult;
    public final Function0 onDismiss;
    public final String label;
    /**
     * Only this value is adjusted before each repeated call, while flags is passed through as
     * stored.
     */
    public final int changedFlags;
    public final int flags;

    public FileSelectorLambda(Modifier modifier, Uri uri, boolean allowMultiple, boolean showPreview, String title, Set mimeTypes, Function2 content, Function1 onResult, Function0 onDismiss, String label, int changedFlags, int flags) {
        this.modifier = modifier;
        this.uri = uri;
        this.allowMultiple = allowMultiple;
        this.showPreview = showPreview;
        this.title = title;
        this.mimeTypes = mimeTypes;
        this.content = content;
        this.onResult = onResult;
        this.onDismiss = onDismiss;
        this.label = label;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        int ignored = ((Integer) b).intValue();
        // Sets bit 0 of the stored flags, then lets the Compose runtime's updateChangedFlags
        // rewrite them for this call.
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FileSelectorKt.FileSelector(this.modifier, this.uri, this.allowMultiple, this.showPreview, this.title, this.mimeTypes, this.content, this.onResult, this.onDismiss, this.label, composer, flags1, this.flags);
        return Unit.INSTANCE;
    }
}
