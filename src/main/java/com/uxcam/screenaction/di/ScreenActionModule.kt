/*
 * Lazily creates one process-wide module owning a single occluded-view checker, which is built
 * with the module.
 */
package com.uxcam.screenaction.di

import com.uxcam.screenaction.views.occlusion.OccludedViewChecker
import com.uxcam.screenaction.views.occlusion.OccludedViewCheckerImpl

/**
 * Process-wide holder of the screen-action components.
 */
class ScreenActionModule private constructor() {
    private val occludedViewChecker: OccludedViewChecker = OccludedViewCheckerImpl()

    fun getOccludedViewChecker(): OccludedViewChecker? = occludedViewChecker

    companion object {
        @Volatile
        private var instance: ScreenActionModule? = null

        /**
         * The volatile read skips the lock once set; the second check inside synchronized stops
         * two threads from each building an instance.
         */
        @JvmStatic
        fun getInstance(): ScreenActionModule =
            instance ?: synchronized(this) { instance ?: ScreenActionModule().also { instance = it } }
    }
}
