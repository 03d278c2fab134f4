/*
 * Empty factory class whose only member is an empty companion object.
 */
package com.uxcam.screenshot.capture

class OcclusionProcessorFactory {
  companion object
}
