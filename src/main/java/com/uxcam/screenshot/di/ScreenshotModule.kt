/*
 * This is a process-wide singleton, created on the first getInstance call. It builds and holds the
 * occlusion registries, repositories, state holders and the AI text engine, and every caller
 * shares the same instances. The rules repository wraps the same decision repository instance, so
 * the two see the same decisions. flutterDelegate stays null until it is set, and the capture
 * code's cross-platform bridge reads it.
 */
package com.uxcam.screenshot.di

import com.uxcam.screenshot.ai.AITextOcclusionEngine
import com.uxcam.screenshot.ai.ScreenshotFallbackAITextOcclusionEngine
import com.uxcam.screenshot.occlusion.OcclusionDecisionRepositoryImpl
import com.uxcam.screenshot.repository.ComposeOcclusionRepository
import com.uxcam.screenshot.repository.OcclusionDecisionRepositoryAdapter
import com.uxcam.screenshot.repository.OcclusionRulesRepository
import com.uxcam.screenshot.screenshotTaker.FlutterDelegate
import com.uxcam.screenshot.state.ScreenshotStateHolder
import com.uxcam.screenshot.viewocclusion.SensitiveViewRegistryImpl
import com.uxcam.screenshot.viewocclusion.SensitiveViewScanner
import com.uxcam.screenshot.viewocclusion.SensitiveViewScannerImpl
import com.uxcam.shared.state.OcclusionScreenState

/**
 * Process-wide holder of the occlusion and screenshot state.
 */
class ScreenshotModule private constructor() {
    internal val sensitiveViewRegistry = SensitiveViewRegistryImpl()
    val sensitiveViewScanner: SensitiveViewScanner = SensitiveViewScannerImpl()
    val occlusionDecisionRepository = OcclusionDecisionRepositoryImpl()
    val occlusionRulesRepository: OcclusionRulesRepository = OcclusionDecisionRepositoryAdapter(occlusionDecisionRepository)
    val screenshotStateHolder = ScreenshotStateHolder()
    val screenStateStore = OcclusionScreenState()
    val orientationState = OrientationState()
    val aiTextOcclusionEngine: AITextOcclusionEngine? = ScreenshotFallbackAITextOcclusionEngine()
    var flutterDelegate: FlutterDelegate? = null
    private val composeOcclusionRepository = ComposeOcclusionRepository()

    fun composeOcclusionRepository(): ComposeOcclusionRepository = composeOcclusionRepository

    /**
     * The last orientation recorded as an event; locked stops orientation changes from being recorded.
     */
    class OrientationState {
        var orientation = 0
        var locked = false
    }

    companion object {
        /**
         * Volatile, combined with the second null check inside synchronized, means that concurrent
         * first calls build only one instance and all of them see it fully built.
         */
        @Volatile
        private var instance: ScreenshotModule? = null

        @JvmStatic
        fun getInstance(): ScreenshotModule =
            instance ?: synchronized(this) { instance ?: ScreenshotModule().also { instance = it } }
    }
}
