package com.uxcam.screenshot.model;

import java.util.List;

/**
 * An occlusion that the app sets for all screens, for the listed screens only, or for all but the
 * listed ones.
 */
public interface UXCamOcclusion {
    boolean isWithoutGesture();

    List<String> getScreens();

    boolean getExcludeMentionedScreens();
}
