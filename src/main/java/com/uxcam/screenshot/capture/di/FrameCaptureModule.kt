package com.uxcam.screenshot.capture.di

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.uxcam.screenaction.log.Verbose
import com.uxcam.screenshot.capture.CapturePipelineSelector
import com.uxcam.screenshot.capture.FrameCaptureAdapter
import com.uxcam.screenshot.capture.FrameCaptureDeviceCapabilities
import com.uxcam.screenshot.capture.FrameCaptureFeatureFlags
import com.uxcam.screenshot.capture.FrameCaptureOrchestrator
import com.uxcam.screenshot.capture.FrameCaptureTelemetry
import com.uxcam.screenshot.capture.OcclusionConfig
import com.uxcam.screenshot.capture.OcclusionProcessor
import com.uxcam.screenshot.capture.OrchestratorConfig
import com.uxcam.screenshot.capture.ResourcePoolManager
import com.uxcam.screenshot.capture.SnapshotProviderFactory
import com.uxcam.screenshot.keyboardoverlay.AnimationPolicy
import com.uxcam.screenshot.keyboardoverlay.KeyboardOverlayConfig
import com.uxcam.screenshot.keyboardoverlay.KeyboardSource
import com.uxcam.screenshot.viewocclusion.WebViewOcclusionScanner
import com.uxcam.screenshot.viewocclusion.WebViewRectCacheImpl
import kotlinx.coroutines.cancel

/**
 * Dependency Injection module for frame capture components.
 * This provides factories for all frame capture components using a singleton pattern.
 */
internal class FrameCaptureModule {
  
  companion object {
    /**
     * Volatile makes an instance published by one thread visible to others without them taking the
     * lock.
     */
    @Volatile
    private var instance: FrameCaptureModule? = null
    
    /**
     * Estimates an appropriate buffer budget based on available device memory.
     * Returns approximately 5% of available memory (max 100MB), or window buffer size, whichever is smaller.
     */
    private fun estimateBufferBudget(context: Context): Long {
      // Memory figures come from the system at call time, so each call can return a different
      // budget.
      val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
      val memInfo = ActivityManager.MemoryInfo()
      activityManager.getMemoryInfo(memInfo)
      
      val displayMetrics = context.resources.displayMetrics
      // Calculate the maximum possible size for a single window buffer with triple buffering
      val windowBufferSize = (displayMetrics.widthPixels *
                             displayMetrics.heightPixels *
                             4).toLong() * // 4 bytes per pixel (ARGB_8888)
                             3   // Triple buffering
      
      // Cap at 5% of available memory or window buffer size, whichever is smaller
      val limitFromMemory = minOf(100, memInfo.availMem / (1024 * 1024) / 20) * 1024 * 1024
      
      // With the numbers above the result is 31,104,000 bytes, the window limit, because it is
      // below 51 MB.
      return minOf(windowBufferSize, limitFromMemory)
    }
    
    /**
     * Gets the singleton instance of the FrameCaptureModule.
     */
    fun getInstance(): FrameCaptureModule {
      // Double-checked: the second null check inside the lock stops two threads that raced past
      // the first from each creating a module.
      return instance ?: synchronized(this) {
        instance ?: FrameCaptureModule().also { instance = it }
      }
    }
  }
  
  private var deviceCapabilities: FrameCaptureDeviceCapabilities? = null
  private var pipelineSelector: CapturePipelineSelector? = null
  private var resourcePoolManager: ResourcePoolManager? = null
  private var orchestrator: FrameCaptureOrchestrator? = null
  private var telemetry: FrameCaptureTelemetry? = null
  private var frameCaptureAdapter: FrameCaptureAdapter? = null
  private var occlusionProcessor: OcclusionProcessor? = null
  private var orchestratorConfig: OrchestratorConfig? = null
  private var webViewOcclusionScanner: WebViewOcclusionScanner? = null
  private var webViewRectCache: WebViewRectCacheImpl? = null

  
  /**
   * Gets or creates a FrameCaptureAdapter with all required dependencies.
   */
  fun getFrameCaptureAdapter(context: Context): FrameCaptureAdapter {
    // Built once and cached. Later calls return the same adapter and ignore the context passed in,
    // until release() clears it.
    if (frameCaptureAdapter == null) {
      // Get occlusion dependencies from ScreenshotModule
      val screenshotModule = com.uxcam.screenshot.di.ScreenshotModule.getInstance()
      val preferenceProvider = com.uxcam.screenshot.capture.OcclusionPreferenceProvider(
        occlusionDecisionRepository = screenshotModule.occlusionDecisionRepository,
        screenshotStateHolder = screenshotModule.screenshotStateHolder
      )
      
      // Create snapshot provider factory
      val snapshotProviderFactory = SnapshotProviderFactory(
        occlusionProcessor = getOcclusionProcessor(),
        sensitiveViewScanner = screenshotModule.sensitiveViewScanner,
        sensitiveViewRegistry = screenshotModule.sensitiveViewRegistry,
        occlusionDecisionRepository = screenshotModule.occlusionDecisionRepository,
        webViewOcclusionScanner = getWebViewOcclusionScanner()
      )
      
      // Create orchestrator with default config if not already set
      if (orchestrator == null) {
        // Use provided config or create a new default one
        val baseConfig = orchestratorConfig ?: OrchestratorConfig()
        
        // Keep the configured capture timeout; the dynamic buffer budget is applied by the resource pool
        val config = baseConfig.copy(
          enableFallback = false
        )
        // orchestratorConfig briefly holds this config, but the selector branch below may replace
        // it. The orchestrator still receives this config, not the stored field.
        orchestratorConfig = config
        // Get occlusion dependencies from ScreenshotModule
        val screenshotModule = com.uxcam.screenshot.di.ScreenshotModule.getInstance()
        val capabilities = getDeviceCapabilities(context)

        // An existing selector is reused as is, so its config stays whatever it was first built
        // with.
        if (pipelineSelector == null) {
          // The pipeline selector gets its own config without a buffer budget
          val selectorConfig = (orchestratorConfig ?: OrchestratorConfig()).copy(
            captureTimeoutMs = 0,
            enableFallback = FrameCaptureFeatureFlags.isFeatureEnabled("scroll_delta_compensation")
          )
          orchestratorConfig = selectorConfig

          // Feature flags are read only when the selector is first built. Flag changes after that
          // have no effect until release().
          pipelineSelector = CapturePipelineSelector(
            capabilities = getDeviceCapabilities(context),
            telemetry = getTelemetry(),
            config = selectorConfig
          )
        }
        
        // pipelineSelector is non-null here: it was either built just above or already existed.
        orchestrator = FrameCaptureOrchestrator(
          capabilities = capabilities,
          pipelineSelector = pipelineSelector!!,
          resourcePoolManager = getResourcePoolManager(context),
          telemetry = getTelemetry(),
          config = config,
          // Pass occlusion dependencies for stale SecureView filtering
          occlusionProcessor = getOcclusionProcessor(),
          sensitiveViewScanner = screenshotModule.sensitiveViewScanner,
          sensitiveViewRegistry = screenshotModule.sensitiveViewRegistry,
          occlusionDecisionRepository = screenshotModule.occlusionDecisionRepository,
          webViewOcclusionScanner = getWebViewOcclusionScanner()
        )
      }
      
      frameCaptureAdapter = FrameCaptureAdapter(
        orchestrator = orchestrator!!,
        occlusionPreferenceProvider = preferenceProvider,
        snapshotProviderFactory = snapshotProviderFactory
      )
    }
    
    return frameCaptureAdapter!!
  }
  
  /**
   * Gets or creates a FrameCaptureDeviceCapabilities instance.
   */
  fun getDeviceCapabilities(context: Context): FrameCaptureDeviceCapabilities {
    if (deviceCapabilities == null) {
      // The application context is kept so this long-lived cache does not hold on to an Activity.
      deviceCapabilities = FrameCaptureDeviceCapabilities(
        context = context.applicationContext,
        telemetry = getTelemetry()
      )
    }
    return deviceCapabilities!!
  }
  
  /**
   * Gets or creates an OcclusionProcessor instance.
   * Feature flags are read here, not in the processor.
   */
  fun getOcclusionProcessor(): OcclusionProcessor {
    if (occlusionProcessor == null) {
      // Compute keyboard source based on feature flag and API level
      val useInsetsKeyboard = FrameCaptureFeatureFlags.isFeatureEnabled("keyboard_overlay_insets")
                              && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
      
      // The flag and API level are read once. The chosen keyboard config stays fixed for the life
      // of the cached processor.
      val keyboardConfig = if (useInsetsKeyboard) {
        // WindowInsets-based keyboard when:
        // - Feature flag is ON
        // - API level >= 30 (Android 11)
        KeyboardOverlayConfig(
          source = KeyboardSource.INSETS,
          animationPolicy = AnimationPolicy.ANIMATED,
          debounceMs = 8L,
          skipFloating = true
        )
      } else {
        // DECOR_DELTA keyboard (default or API < 30):
        // - Feature flag is OFF
        // - OR API level < 30 (INSETS not available)
        KeyboardOverlayConfig(
          source = KeyboardSource.DECOR_DELTA,
          animationPolicy = AnimationPolicy.ANIMATED,
          debounceMs = 0L,
          skipFloating = false
        )
      }
      
      val config = OcclusionConfig(
        enableAITextOcclusion = FrameCaptureFeatureFlags.isFeatureEnabled("ai_text_occlusion"),
        keyboardOverlayConfig = keyboardConfig
      )
      
      // Get ScreenshotModule for dependencies
      val screenshotModule = com.uxcam.screenshot.di.ScreenshotModule.getInstance()
      
      occlusionProcessor = OcclusionProcessor(
        sensitiveViewRegistry = screenshotModule.sensitiveViewRegistry,
        composeOcclusionRepository = screenshotModule.composeOcclusionRepository(),
        screenshotStateHolder = screenshotModule.screenshotStateHolder,
        occlusionRulesRepository = screenshotModule.occlusionRulesRepository,
        aiTextOcclusionEngine = screenshotModule.aiTextOcclusionEngine,
        telemetry = getTelemetry(),
        config = config
      )
    }
    return occlusionProcessor!!
  }
  
  /**
   * Gets or creates a ResourcePoolManager instance.
   * Uses a dynamic budget based on device memory and display size.
   */
  fun getResourcePoolManager(context: Context): ResourcePoolManager {
    // The budget is computed only when the pool is first built. Later memory changes do not resize
    // it.
    if (resourcePoolManager == null) {
      // Use dynamic budget estimation
      val budget = estimateBufferBudget(context)

      resourcePoolManager = ResourcePoolManager(
        maxBytes = budget,
        privateTelemetry = getTelemetry(),
        context = context
      )
    }
    // Fall back to a zero-budget pool if none is available
    return resourcePoolManager ?: ResourcePoolManager(
      maxBytes = 0L,
      privateTelemetry = getTelemetry(),
      context = context
    )
  }

  
  /**
   * Gets or creates a ProductionFrameCaptureTelemetry instance.
   */
  fun getTelemetry(): FrameCaptureTelemetry {
    if (telemetry == null) {
      telemetry = ProductionFrameCaptureTelemetry()
    }
    return telemetry!!
  }

  /**
   * Get or create WebViewOcclusionScanner instance with WebViewRectCache.
   * Gated by feature flag.
   */
  fun getWebViewOcclusionScanner(): WebViewOcclusionScanner? {
    // The flag is checked on every call. While it is off this returns null, even if a scanner was
    // built earlier. That scanner stays cached for when the flag is on again.
    if (!FrameCaptureFeatureFlags.isFeatureEnabled("webview_occlusion_new_pipeline_enabled")) {
      return null
    }

    if (webViewOcclusionScanner == null) {
      // One rect cache is shared by the scanner, and release() clears its entries.
      if (webViewRectCache == null) {
        webViewRectCache = WebViewRectCacheImpl()
      }
      webViewOcclusionScanner = WebViewOcclusionScanner(webViewRectCache!!)
    }
    return webViewOcclusionScanner
  }

  /**
   * Releases all resources held by this module.
   * Clears caches, stops the pixel copy thread, cancels the adapter scope and clears all references.
   */
  fun release() {
    // Release device capabilities (clears cached capabilities and profile)
    deviceCapabilities?.let {
      it.capabilityCache.clear()
      it.profile = null
    }
    
    // Release pixel copy pipeline resources if initialized
    pipelineSelector?.let { selector ->
      if (selector.pixelCopyPipeline.isInitialized() && selector.pixelCopyPipeline.value != null) {
        // isInitialized() is checked so that release does not force the lazy pipeline to be
        // created just to tear it down.
        selector.pixelCopyPipeline.value?.let { pipeline ->
          pipeline.surface = null
          pipeline.bitmap = null
          // The same check on the lazy thread avoids starting a thread only to quit it.
          if (pipeline.handlerThread.isInitialized() && pipeline.handlerThread.value.isAlive) {
            pipeline.handlerThread.value.quitSafely()
          }
        }
      }
    }
    
    // Cancel any coroutines in the adapter
    frameCaptureAdapter?.let {
      // Cancels all coroutines in the adapter's scope. The cancelled adapter is dropped below, so
      // the next getFrameCaptureAdapter builds a new one.
      it.scope.cancel()
    }
    
    // Invalidate all WebView cache entries
    webViewRectCache?.let { cache ->
      val size = cache.cache.size
      cache.cache.clear()
      // The size is read before clear() so the log reports how many entries were removed.
      Verbose.debugD("UXCam-WebViewCache Invalidated all cache entries ($size entries)")
    }
    
    // Clear all references
    deviceCapabilities = null
    pipelineSelector = null
    resourcePoolManager = null
    orchestrator = null
    frameCaptureAdapter = null
    occlusionProcessor = null
    orchestratorConfig = null
    webViewOcclusionScanner = null
    webViewRectCache = null

  }
}
