package com.uxcam;

/**
 * Information about a recorded view, handed to a VideoCallback.
 */
public class ViewInfo extends BaseInfo { }
