package com.uxcam.internals.screenaction

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.WindowManager

import com.uxcam.screenaction.models.ViewRootData
import com.uxcam.screenaction.utils.ReflectionUtil

/**
 * Collects the window root views of an activity.
 * Uses reflection to read the window manager's mWindowManager (or mGlobal) object
 * and its mRoots and mParams lists.
 *
 * Returns every root view that is currently shown, with its screen bounds and
 * layout params.
 */
abstract class WindowRootCollector {

    companion object {
        @JvmStatic
        fun getWindowRootViews(activity: Activity): ArrayList<ViewRootData> {
            val result = arrayListOf<ViewRootData>()

            // Navigate to WindowManagerGlobal
            val wmUtil: Any? = try {
                ReflectionUtil.findField(activity.windowManager.javaClass, "mWindowManager")
                ReflectionUtil.readField(activity.windowManager, "mWindowManager")
            } catch (t: Throwable) {
                // If reading mWindowManager fails in any way, the window manager's mGlobal field
                // is read instead.
                ReflectionUtil.readField(activity.windowManager, "mGlobal")
            }

            val roots = try { ReflectionUtil.getFieldValue(wmUtil, "mRoots") } catch (t: Throwable) { null }
            val params = try { ReflectionUtil.getFieldValue(wmUtil, "mParams") } catch (t: Throwable) { null }

            val rootArray = (roots as List<*>).toTypedArray()
            val paramArray = (params as List<WindowManager.LayoutParams>).toTypedArray()

            // mRoots and mParams are parallel lists: the params at index i belong to root i.
            for (i in rootArray.indices) {
                val rootView = (try { ReflectionUtil.getFieldValue(rootArray[i], "mView") } catch (t: Throwable) { null }) as View
                val location = IntArray(2)
                rootView.getLocationOnScreen(location)
                // Screen position plus size, e.g. location (0, 63) with a 1080x2337 view gives
                // Rect(0, 63, 1080, 2400).
                val rect = Rect(location[0], location[1],
                    location[0] + rootView.width, location[1] + rootView.height)
                // Roots that are not shown are dropped, so the result can be shorter than mRoots.
                if (rootView.isShown) {
                    result.add(ViewRootData(rootView, rect, paramArray[i]))
                }
            }
            return result
        }
    }
}
