/*
 * Matches a map entry whose value is a Bitmap when that bitmap has been recycled. Other entry or
 * value types throw ClassCastException.
 */
package com.uxcam.screenshot.capture;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class RecycledEntryPredicate implements Predicate {
    public final Function1 function = entry -> ((Bitmap) ((Map.Entry) entry).getValue()).isRecycled();

    @Override
    public final boolean test(Object o) {
        return (Boolean) function.invoke(o);
    }
}
