/*
 * Derives a scaled screenshot size from the screen size, the window's top inset and a requested
 * size percent. The percent, clamped to 0..1, gives one scale factor measured against the view
 * width. A cap of 720 when DeviceInfo.isLargeScreen is true, or 560 otherwise, gives a second
 * factor measured against the view height. Neither factor exceeds 1. The Result keeps the
 * percent-scaled pair, padding that rounds its second value up to a multiple of 16, and a flag
 * that is 1 in portrait and 0 in landscape.
 */
package com.uxcam.screenshot.utils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

public final class ScreenshotBitmapCalculator {

    public static Result calculate(Context context, Rect windowInfo, double screenshotSizePercent) {
        Point realSize = DeviceInfo.getScreenSize(context);
        boolean isLandscape = realSize.x > realSize.y;
        int maxDim = DeviceInfo.isLargeScreen(context) ? 720 : 560;

        int screenWidth = realSize.x;
        int screenHeight = realSize.y;
        int screenHeightWithoutStatusBar = screenHeight - Math.max(0, windowInfo.top);

        int viewWidth = isLandscape ? screenHeightWithoutStatusBar : screenWidth;
        int viewHeight = isLandscape ? screenWidth : screenHeightWithoutStatusBar;
        float viewWidthF = viewWidth;
        float viewHeightF = viewHeight;

        // Percent-based scaling first
        double clampedPercent = Math.max(0.0, Math.min(1.0, screenshotSizePercent));
        // The max with 1 keeps the target at least one pixel, and the max with 1.0F below avoids
        // dividing by zero.
        float targetPercentDim = Math.max(1, (int) Math.round(viewWidth * clampedPercent));
        float percentScaleFactor = Math.min(targetPercentDim / Math.max(1.0F, viewWidthF), 1.0F);

        // Max-dimension cap second
        float maxDimScaleFactor = Math.min(maxDim / Math.max(1.0F, viewHeightF), 1.0F);

        int scaledWidthFromPercent = Math.round(screenWidth * percentScaleFactor);
        int scaledHeightFromPercent = Math.round(screenHeightWithoutStatusBar * percentScaleFactor);
        int scaledWidthFromMax = Math.round(screenWidth * maxDimScaleFactor);
        int scaledHeightFromMax = Math.round(screenHeightWithoutStatusBar * maxDimScaleFactor);

        if (isLandscape) {
            // Padding that rounds the second dimension up to a multiple of 16
            int alignPadding = (16 - scaledWidthFromPercent % 16) % 16;
            // Landscape reverses each pair, so the first value is the scaled view width in both
            // orientations.
            return new Result(scaledHeightFromPercent, scaledWidthFromPercent, scaledHeightFromMax,
                    scaledWidthFromMax, alignPadding, percentScaleFactor, maxDimScaleFactor, 0);
        }

        // Example: a 1080x2400 portrait small screen with top 80 and percent 0.5 gives factor 0.5
        // and a size of 540x1160. Since 1160 % 16 = 8, the padding is 8.
        int alignPadding = (16 - scaledHeightFromPercent % 16) % 16;
        return new Result(scaledWidthFromPercent, scaledHeightFromPercent, scaledWidthFromMax,
                scaledHeightFromMax, alignPadding, percentScaleFactor, maxDimScaleFactor, 1);
    }

    public static final class Result {
        public final int portrait;
        public final int landscape;
        public final int alignPadding;
        public final int useFullViewSize;

        public Result(int portrait, int landscape, int scaledBitmapWidth, int scaledBitmapHeight,
                      int alignPadding, float scaleFactor, float finalScale, int useFullViewSize) {
            this.portrait = portrait;
            this.landscape = landscape;
            this.alignPadding = alignPadding;
            this.useFullViewSize = useFullViewSize;
        }
    }
}
