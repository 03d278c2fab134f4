package com.uxcam.screenaction.utils;

/**
 * Interface for providing session time.
 */
public interface SessionTimeProvider {
}
