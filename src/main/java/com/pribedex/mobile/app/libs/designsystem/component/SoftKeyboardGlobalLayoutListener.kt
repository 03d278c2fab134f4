/*
 * Forwards each global layout pass of the view's tree to a callback, keeping the layout listener
 * registered only while the view is attached. Constructing it registers the attach listener at
 * once, and the layout listener too if the view is already attached. isGlobalLayoutAttached guards
 * both adding and removing, so the owner can remove the listener on dispose without a double
 * removal.
 */
package com.pribedex.mobile.app.libs.designsystem.component

import android.view.View
import android.view.ViewTreeObserver

class SoftKeyboardGlobalLayoutListener(
    private val view: View, private val onGlobalLayout: () -> Unit
) : View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    var isGlobalLayoutAttached = false

    init {
        view.addOnAttachStateChangeListener(this)
        if (!isGlobalLayoutAttached && view.isAttachedToWindow) {
            view.viewTreeObserver.addOnGlobalLayoutListener(this)
            isGlobalLayoutAttached = true
        }
    }

    override fun onGlobalLayout() {
        onGlobalLayout.invoke()
    }

    override fun onViewAttachedToWindow(attachedView: View) {
        if (!isGlobalLayoutAttached) {
            if (view.isAttachedToWindow) {
                view.viewTreeObserver.addOnGlobalLayoutListener(this)
                isGlobalLayoutAttached = true
            }
        }
    }

    override fun onViewDetachedFromWindow(detachedView: View) {
        if (!isGlobalLayoutAttached) return
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        isGlobalLayoutAttached = false
    }
}
