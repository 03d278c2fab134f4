package com.uxcam.screenaction.views.properties

/**
 * Marks the classifier that gives a view its name and event type.
 */
interface GetViewNameAndEventType
