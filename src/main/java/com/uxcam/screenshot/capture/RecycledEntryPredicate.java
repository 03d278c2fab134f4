package com.uxcam.screenshot.capture;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Adapts the Kotlin function to Predicate; a null function result fails when unboxed.
 */
public final class RecycledEntryPredicate implements Predicate {
    public final Function1 function = BitmapPool$updateScreenDimensions$3.INSTANCE;

    @Override
    public final boolean test(Object o) {
        return (Boolean) BitmapPool$updateScreenDimensions$3.INSTANCE.invoke(o);
    }
}
