package com.talnemex.pscore.knoxsvclib.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * Binding of the overlay permission activity's screen: a bare container, the activity binds no views in it.
 */
class ActivityOverlayPermissionBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityOverlayPermissionBinding(FrameLayout(inflater.context))
    }
}
