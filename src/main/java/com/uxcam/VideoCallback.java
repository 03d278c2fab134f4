/*
 * Immutable wrapper holding a single ViewInfo set at construction.
 */
package com.uxcam;

public final class VideoCallback {

    public final ViewInfo viewInfo;

    public VideoCallback(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

}
