package com.uxcam.internals.screenaction

import android.content.Context
import android.graphics.Rect
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.TimePicker

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.uxcam.screenaction.di.ScreenActionModule
import com.uxcam.screenaction.models.UXCamView
import com.uxcam.screenaction.utils.Util
import com.uxcam.screenaction.views.occlusion.OccludedViewChecker
import com.uxcam.screenaction.views.occlusion.OccludedViewCheckerImpl
import com.uxcam.screenaction.views.properties.GetViewNameAndEventType

/**
 * Determines the event type of a view and extracts its visible text label.
 *
 * The classification:
 *   FAB views, Button, ImageButton, ActionMenuItemView (not CompoundButton) → event type 1 (button)
 *   EditText → event type 2 (text input)
 *   CompoundButton → event type 3 (toggle)
 *   SeekBar → event type 4 (slider)
 *   ImageView → event type 12
 *   DatePicker → event type 10
 *   TimePicker → event type 11
 *   Menu elements → event type 13
 *   ViewGroup → event type 5/6 (group/scrollable)
 *   TextView → event type 7
 *   anything else → event type -1
 *
 * Also walks child trees to extract text labels for named views.
 */
object ViewEventTypeResolver : GetViewNameAndEventType {

    /**
     * Called with depth 0, it scans at most three levels of layouts (depths 0, 1 and 2); depth 3
     * does nothing.
     */
    @JvmStatic
    fun assignViewNameFromText(currentLayout: ViewGroup, gestureView: UXCamView, depth: Int) {
        if (depth != 3) {
            for (i in 0 until currentLayout.getChildCount()) {
                val childView = currentLayout.getChildAt(i)
                val checker: OccludedViewChecker? = ScreenActionModule.getInstance().getOccludedViewChecker()
                val isOccluded = if (checker != null) {
                    (checker as OccludedViewCheckerImpl).isOccluded(childView)
                } else {
                    null
                }
                // The first occluded child ends the scan of this layout, skipping its remaining
                // siblings.
                if (isOccluded == true) return
                // Only an empty name is filled, from the first TextView found; an existing name is
                // never replaced.
                if (childView is TextView && gestureView.viewName.isEmpty()) {
                    gestureView.viewName = childView.getText().toString()
                    return
                }
                // A return inside the nested call ends only that nested scan; siblings at this
                // level are still checked.
                if (childView is ViewGroup) assignViewNameFromText(childView, gestureView, depth + 1)
            }
        }
    }

    /**
     * Depth-first; only non-ViewGroup views are added, each with an empty Rect, so empty groups
     * add nothing.
     */
    @JvmStatic
    fun collectLeafViews(viewGroup: ViewGroup, result: ArrayList<UXCamView>) {
        for (i in 0 until viewGroup.getChildCount()) {
            val child = viewGroup.getChildAt(i)
            if (child is ViewGroup) collectLeafViews(child, result)
            else result.add(UXCamView(child, Rect()))
        }
    }

    @JvmStatic
    fun classifyEventType(view: View, uxCamView: UXCamView) {
        val context: Context? = Util.appContext

        // Reading a static field of the Material class fails when the library is missing
        try {
            FloatingActionButton::class.java
            if (view is FloatingActionButton) {
                uxCamView.eventType = 1
                return
            }
        } catch (ignored: ClassNotFoundException) {}

        try {
            ExtendedFloatingActionButton::class.java
            if (view is ExtendedFloatingActionButton) {
                uxCamView.eventType = 1
                return
            }
        } catch (ignored: ClassNotFoundException) {}

        // 3. Buttons and button-like views → event type 1
        // Condition: (view is Button OR ImageButton OR contains("ActionMenuItemView")) AND NOT (view is CompoundButton)
        val isButtonLike = view is Button ||
            view is ImageButton ||
            view.javaClass.name.contains("ActionMenuItemView")
        // CompoundButton extends Button, so toggles must be excluded here to reach event type 3
        // below.
        if (isButtonLike && view !is CompoundButton) {
            // Only a Button supplies its text; an ImageButton or menu item view keeps its current
            // viewName.
            if (view is Button) {
                uxCamView.viewName = view.getText().toString()
            }
            uxCamView.eventType = 1
            return
        }

        when {
            // Branch order matters: EditText is also a TextView, so it must be matched before the
            // TextView case.
            view is EditText -> {
                // A missing hint gives an empty name rather than null.
                val hint = view.getHint()?.toString() ?: ""
                uxCamView.eventType = 2
                uxCamView.viewName = hint
            }
            view is CompoundButton -> {
                val label = view.getText().toString()
                uxCamView.eventType = 3
                uxCamView.viewName = label
            }
            view is SeekBar -> {
                uxCamView.eventType = 4
            }
            view is ImageView -> {
                uxCamView.eventType = 12
            }
            // DatePicker and TimePicker are ViewGroups, so they must be matched before the
            // ViewGroup case.
            view is DatePicker -> {
                uxCamView.eventType = 10
            }
            view is TimePicker -> {
                uxCamView.eventType = 11
            }
            view is Menu || view is MenuItem -> {
                uxCamView.eventType = 13
            }
            view is ViewGroup -> {
                val list = arrayListOf<UXCamView>()
                collectLeafViews(view, list)
                // Takes the first TextView text found within three levels as the group name, if
                // the name is still empty.
                assignViewNameFromText(view, uxCamView, 0)
                // A throwaway UXCamView with an empty Rect is built only to test scrollability: 6
                // when scrollable, otherwise 5.
                val isScrollable = UXCamView(view, Rect()).isScrollable()
                if (isScrollable) {
                    uxCamView.eventType = 6
                } else {
                    uxCamView.eventType = 5
                }
            }
            view is TextView -> {
                val text = view.getText().toString()
                uxCamView.eventType = 7
                uxCamView.viewName = text
            }
            else -> {
                // -1 marks a view that matches none of the known types.
                uxCamView.eventType = -1
            }
        }
    }
}
