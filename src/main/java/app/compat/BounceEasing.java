/*
 * Groups static helpers that cast to OnBackInvokedDispatcher, read single edges of an Insets and
 * return fixed BlendMode constants, together with an Easing whose curve depends on kind. The only
 * constructor sets kind to 8, so instances built here take the default branch of transform and
 * return their input unchanged. The four-piece bounce curve runs only when kind is 7.
 */
package app.compat;

import android.graphics.BlendMode;
import android.graphics.Insets;
import android.window.OnBackInvokedDispatcher;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.animation.core.EasingKt;

public final class BounceEasing implements Easing {
    /**
     * Chooses the curve in transform: 7 selects the piecewise bounce, and every other value
     * selects the identity.
     */
    public final int kind;

    public BounceEasing() {
        this.kind = 8;
    }


    public static OnBackInvokedDispatcher toBackInvokedDispatcher(Object obj) {
        // Plain cast with no check, so an argument of another type throws ClassCastException and
        // null passes through as null.
        return (OnBackInvokedDispatcher) obj;
    }

    public static BlendMode getSaturation() {
        return BlendMode.SATURATION;
    }

    /**
     * Reads the field directly, so a null Insets throws NullPointerException; the other edge
     * getters behave the same way.
     */
    public static int getLeft(Insets insets) {
        return insets.left;
    }

    public static BlendMode getClear() {
        return BlendMode.CLEAR;
    }

    public static int getTop(Insets insets) {
        return insets.top;
    }

    public static BlendMode getColorBurn() {
        return BlendMode.COLOR_BURN;
    }

    public static BlendMode getColor() {
        return BlendMode.COLOR;
    }

    public static BlendMode getDstAtop() {
        return BlendMode.DST_ATOP;
    }

    public static BlendMode getLuminosity() {
        return BlendMode.LUMINOSITY;
    }

    public static BlendMode getSrcOver() {
        return BlendMode.SRC_OVER;
    }

    public static BlendMode getDst() {
        return BlendMode.DST;
    }

    public static BlendMode getDstOver() {
        return BlendMode.DST_OVER;
    }

    public static BlendMode getSrcIn() {
        return BlendMode.SRC_IN;
    }

    public static BlendMode getDstIn() {
        return BlendMode.DST_IN;
    }

    public static BlendMode getSrcOut() {
        return BlendMode.SRC_OUT;
    }

    public static BlendMode getDstOut() {
        return BlendMode.DST_OUT;
    }

    public static int getRight(Insets insets) {
        return insets.right;
    }

    public static BlendMode getSrc() {
        return BlendMode.SRC;
    }

    public static BlendMode getSrcAtop() {
        return BlendMode.SRC_ATOP;
    }

    public static int getBottom(Insets insets) {
        return insets.bottom;
    }

    public static BlendMode getHardLight() {
        return BlendMode.HARD_LIGHT;
    }

    public static BlendMode getSoftLight() {
        return BlendMode.SOFT_LIGHT;
    }

    public static BlendMode getDifference() {
        return BlendMode.DIFFERENCE;
    }

    public static BlendMode getExclusion() {
        return BlendMode.EXCLUSION;
    }

    public static BlendMode getMultiply() {
        return BlendMode.MULTIPLY;
    }

    public static BlendMode getHue() {
        return BlendMode.HUE;
    }

    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        switch (this.kind) {
            case 7:
                Easing bounce = EasingFunctionsKt.getEaseOutBounce();
                // The first segment is a single parabola rising from 0 at f = 0; for example, f =
                // 0.2 gives 7.5625 × 0.04 = 0.3025.
                if (f < 0.36363637f) {
                    return 7.5625f * f * f;
                }
                if (f < 0.72727275f) {
                    // Each later segment recentres f on the middle of its interval and adds an
                    // offset, which gives a smaller arc; at f = 0.54545456 this segment returns
                    // exactly 0.75.
                    float f2 = f - 0.54545456f;
                    return (7.5625f * f2 * f2) + 0.75f;
                }
                if (f < 0.90909094f) {
                    float f3 = f - 0.8181818f;
                    return (7.5625f * f3 * f3) + 0.9375f;
                }
                // The last segment covers f from 0.90909094 upward; at f = 1 the shifted value is
                // about 0.0455, its square times 7.5625 is about 0.015625, and adding 0.984375
                // gives 1, so the curve ends at 1.
                float f4 = f - 0.95454544f;
                return (7.5625f * f4 * f4) + 0.984375f;
            default:
                Easing linear = EasingKt.getLinearEasing();
                // Identity curve: the output equals the input, so 0.25 stays 0.25.
                return f;
        }
    }
}
