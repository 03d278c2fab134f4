/*
 * Builds a ScreenAction for a touched view from a UXCamView wrapper, using its class name, trimmed
 * superclass chain, resource name and bounds, plus state read according to the widget type.
 * Top-level actions (isTop) leave the id and description empty, skip widget state and get event
 * type -1. The companion holds the helpers and a weak map that keeps one text watcher per
 * EditText, so repeated actions on the same field replace listeners instead of stacking them.
 */
package com.uxcam.internals.screenaction

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import com.uxcam.screenaction.models.ScreenAction
import com.uxcam.screenaction.models.UXCamView
import com.uxcam.screenaction.utils.Util
import com.uxcam.screenaction.views.ViewSystemScreenActionProvider
import java.util.ArrayList
import java.util.WeakHashMap
import org.json.JSONArray

class ViewScreenActionProvider : ViewSystemScreenActionProvider {

    override fun provideScreenAction(uxCamView: UXCamView, y: Float, isTop: Boolean): ScreenAction? {
        val view = uxCamView.view.get()
        return try {
            // Throws when the weak reference has been cleared, and the outer catch turns that into
            // a null result.
            view!!
            val className = view::class.java.name
            val superClasses = getSuperclassNames(view::class.java)
            val viewId = view.id
            val context: Context? = Util.appContext
            var resourceName = ""
            try {
                resourceName = view.resources.getResourceName(view.id)
            } catch (e: Exception) {
                // views without a resource entry keep an empty name
            }
            val uxcamId = if (isTop) "" else resourceName

            val rect = uxCamView.rect
            val position = uxCamView.position
            val contentDesc = if (isTop) "" else className

            val action = ScreenAction(
                viewId,
                uxcamId,
                rect,
                position,
                contentDesc,
                uxCamView,
                superClasses
            )
            if (!isTop) {
                val text = uxCamView.viewName
                action.updateViewName(text)
                action.eventType = uxCamView.eventType
                applyViewState(view, action)
            } else {
                action.eventType = -1
            }
            // Every built action, top or not, is tagged with this event source.
            action.eventSource = "onTouchEvent"

            action
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {

        /**
         * Weak keys let a discarded EditText be collected together with its watcher entry.
         */
        private val textWatchers = WeakHashMap<EditText, TextChangeWatcher>()

        @JvmStatic
        fun getSuperclassNames(clas: Class<*>): JSONArray {
            val list = ArrayList<Class<*>>()
            var currentClass = clas
            // Collects every ancestor class up to and including Object.
            while (currentClass.superclass != null) {
                currentClass = currentClass.superclass
                list.add(currentClass)
            }
            // drop the direct superclass
            list.removeAt(0)
            // drop Object
            if (list.size > 0) {
                list.removeAt(list.lastIndex)
            }

            var index = 0
            val maxSuperclasses = 4

            // For C extends B1 extends B2 … B6 extends Object, the walk gives B1..B6 plus Object.
            // Trimming leaves B2..B6, and the cap of four returns B2, B3, B4, B5.
            return JSONArray().apply {
                for (superClass in list) {
                    if (index >= maxSuperclasses) {
                        break
                    }
                    put(superClass.name)
                    index += 1
                }
            }
        }

        @JvmStatic
        fun applyViewState(view: View, action: ScreenAction) {
            when (view) {
                is EditText -> {
                    // Detaches the watcher left by an earlier action first, so edits are credited
                    // only to the newest action for this field.
                    textWatchers.remove(view)?.let { view.removeTextChangedListener(it) }
                    val watcher = TextChangeWatcher(action)
                    view.addTextChangedListener(watcher)
                    textWatchers[view] = watcher
                }
                is CompoundButton -> action.viewState = if (view.isChecked) "on" else "off"
                is SeekBar -> action.viewState = view.progress.toString()
                is ImageView -> action.addProperty(view.contentDescription, "content_desc")
                is ViewGroup -> {
                    val children = arrayListOf<UXCamView>()
                    val viewRect = Rect()
                    val uxWebView = UXCamView(view, viewRect)
                    // The wrapper is built with an empty Rect only to ask whether the group
                    // scrolls, and scroll offsets are recorded only when it does.
                    if (uxWebView.isScrollable) {
                        action.addProperty(view.scrollX, "scroll_x")
                        action.addProperty(view.scrollY, "scroll_y")
                    }
                }
            }
        }
    }
}
