package com.uxcam.screenaction.models

import android.graphics.Rect
import org.json.JSONArray
import org.json.JSONObject

/**
 * One user interaction on a screen: the view or composable that was hit and what is known about it.
 */
class ScreenAction(
    val id: Int,
    var name: String,
    val bounds: Rect?,
    val position: Int,
    val className: String,
    val uxCamView: UXCamView?,
    val superClasses: JSONArray?,
) {
    var eventType: Int = -1
    var category: Int = -1
    var eventSource: String = ""
    var viewState: String? = null
    var displayText: String? = null
    val properties = JSONObject()

    fun setText(text: String) {
        displayText = text
    }

    fun addProperty(value: Any?, key: String) {
        properties.put(key, value)
    }

    fun updateViewName(viewName: String) {
        name = viewName
    }
}
