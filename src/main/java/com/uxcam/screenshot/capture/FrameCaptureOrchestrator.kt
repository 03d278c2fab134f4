/*
 * Captures one frame of an activity and optionally masks it, returning the result as a Result
 * instead of throwing. Missing dimensions are filled from the display, a pipeline is chosen and a
 * pooled bitmap is taken, and the capture then runs under a timeout inside the cross-platform
 * bridge. On a timeout or an error, the work is retried once with a size-capped legacy draw
 * pipeline. Each CaptureOutcome carries whichever bitmap is currently held, so every failure path
 * can give exactly that bitmap back to the pool. Occlusion processing runs last and can replace
 * the bitmap.
 */
package com.uxcam.screenshot.capture

import android.graphics.Bitmap
import com.uxcam.screenshot.capture.pipelines.LegacyDrawCapturePipeline
import com.uxcam.screenshot.capture.pipelines.PixelCopyCapturePipeline
import com.uxcam.screenshot.di.ScreenshotModule
import com.uxcam.screenshot.occlusion.OcclusionDecisionRepository
import com.uxcam.screenshot.screenshotTaker.FlutterDelegate
import com.uxcam.screenshot.viewocclusion.SensitiveViewRegistry
import com.uxcam.screenshot.viewocclusion.SensitiveViewScanner
import com.uxcam.screenshot.viewocclusion.WebViewOcclusionScanner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Main orchestrator for Frame Capture Architecture.
 * Coordinates capture pipeline selection, resource management, fallback handling, and telemetry.
 */
internal class FrameCaptureOrchestrator(
    capabilities: FrameCaptureDeviceCapabilities?,
    private val pipelineSelector: CapturePipelineSelector,
    private val resourcePoolManager: ResourcePoolManager,
    private val telemetry: FrameCaptureTelemetry,
    private val config: OrchestratorConfig,
    private val occlusionProcessor: OcclusionProcessor,
    private val sensitiveViewScanner: SensitiveViewScanner,
    private val sensitiveViewRegistry: SensitiveViewRegistry,
    private val occlusionDecisionRepository: OcclusionDecisionRepository,
    webViewOcclusionScanner: WebViewOcclusionScanner?
) {
    /**
     * Built once per orchestrator from the injected occlusion collaborators. When occlusion is
     * enabled, each capture gets one provider from create(), and the primary and fallback attempts
     * share it.
     */
    private val snapshotProviderFactory = SnapshotProviderFactory(
        occlusionProcessor,
        sensitiveViewScanner,
        sensitiveViewRegistry,
        occlusionDecisionRepository,
        webViewOcclusionScanner
    )

    /**
     * Runs the capture block and returns its outcome paired with the occlusion rects gathered for
     * cross-platform content.
     */
    private val crossPlatformBridge = CrossPlatformOcclusionBridge()

    /**
     * Captures a frame using the appropriate pipeline and applies occlusion processing.
     */
    suspend fun captureFrame(request: FrameCaptureRequest): Result<CapturedFrame> = withContext(Dispatchers.Default) {
        // The timer is stopped on the normal path after the bridge returns, and also in the outer
        // catch.
        val timer = telemetry.createTimer()

        try {
            // A non-positive width or height is replaced from the display metrics and the other
            // value is kept. For example, a 0x1920 request on a 1080x2400 display becomes
            // 1080x1920.
            val dispatchRequest = if (request.requirements.width <= 0 || request.requirements.height <= 0) {
                val metrics = request.activity.resources.displayMetrics
                val width = if (request.requirements.width > 0) request.requirements.width else metrics.widthPixels
                val height = if (request.requirements.height > 0) request.requirements.height else metrics.heightPixels
                request.copy(requirements = request.requirements.copy(width = width, height = height))
            } else {
                request
            }

            val pipeline = pipelineSelector.selectPipeline(dispatchRequest)
            val bitmap = resourcePoolManager.obtainBitmap(dispatchRequest.requirements)
            val returnCallback = resourcePoolManager.returnCallback
            // When occlusion is disabled the provider stays null, so requests keep whatever
            // provider they already carried.
            val provider = if (config.enableOcclusionProcessing) {
                snapshotProviderFactory.create()
            } else null

            val (outcome, rects) = crossPlatformBridge.prepareAndCapture {
                try {
                    withTimeout(config.captureTimeoutMs) {
                        // The provider is compared by identity, so the request is copied only when
                        // it does not already hold this exact provider.
                        val requestToUse = if (provider != null && dispatchRequest.occlusionSnapshotProvider !== provider) {
                            dispatchRequest.copy(occlusionSnapshotProvider = provider)
                        } else dispatchRequest
                        
                        val result = pipeline.processFrame(requestToUse, bitmap)
                        CaptureOutcome(result, bitmap, returnCallback, resolveCaptureMethod(pipeline), requestToUse)
                    }
                } catch (e: TimeoutCancellationException) {
                    telemetry.recordFailure(resolveCaptureMethod(pipeline), CaptureTimeoutException("Capture timed out after ${config.captureTimeoutMs}ms", null))
                    tryFallbackCapture(dispatchRequest, bitmap, returnCallback, e, pipeline, provider)
                } catch (e: CancellationException) {
                    // On a real cancellation no outcome will carry the bitmap, so it is given back
                    // here before the exception propagates.
                    bitmap.returnOrRecycle(returnCallback)
                    throw e
                } catch (e: Exception) {
                    telemetry.recordFailure(resolveCaptureMethod(pipeline), e)
                    tryFallbackCapture(dispatchRequest, bitmap, returnCallback, e, pipeline, provider)
                }
            }
            
            timer.stop()
            // The method comes from the outcome, so a successful fallback is reported as
            // LEGACY_DRAW.
            telemetry.onMethodSelected(outcome.method)

            val result = outcome.result
            if (result.isFailure) {
                // The outcome's bitmap may be the primary or the fallback bitmap, and whichever
                // one it is gets released here.
                outcome.bitmap.returnOrRecycle(outcome.returnCallback)
                return@withContext Result.failure<CapturedFrame>(
                    result.exceptionOrNull() ?: Exception("Unknown capture failure")
                )
            }

            val frame = result.getOrThrow()
            // Attach the cross-platform occlusion rects and the pool return callback
            val updatedFrame = frame.copy(
                crossPlatformOcclusionRects = rects.takeIf { it.isNotEmpty() } ?: frame.crossPlatformOcclusionRects,
                returnToPool = outcome.returnCallback
            )
            // Without occlusion, the caller receives the pooled bitmap together with its return
            // callback and becomes responsible for releasing it.
            if (!config.enableOcclusionProcessing) {
                return@withContext Result.success(updatedFrame)
            }
            try {
                val occlusionResult = occlusionProcessor.processOcclusions(outcome.request, updatedFrame)
                // If masking produced a new bitmap, the pooled original goes back now. The new
                // frame's returnToPool is set to null so the caller never pushes a non-pooled
                // bitmap into the pool.
                if (occlusionResult.bitmap !== updatedFrame.bitmap) {
                    updatedFrame.bitmap.returnOrRecycle(updatedFrame.returnToPool)
                    Result.success(occlusionResult.copy(returnToPool = null))
                } else {
                    Result.success(occlusionResult)
                }
            } catch (e: Exception) {
                // Occlusion failures drop the frame instead of returning it unmasked
                telemetry.recordFailure(outcome.method, e)
                // The pooled bitmap is released here because the frame is dropped.
                updatedFrame.bitmap.returnOrRecycle(updatedFrame.returnToPool)
                Result.failure<CapturedFrame>(e)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            timer.stop()
            telemetry.recordFailure(CaptureMethod.LEGACY_DRAW, e)
            Result.failure(e)
        }
    }

    private suspend fun tryFallbackCapture(
        request: FrameCaptureRequest,
        currentBitmap: Bitmap,
        currentCallback: ((Bitmap) -> Unit)?,
        primaryException: Exception,
        primaryPipeline: FrameCapturePipeline,
        sharedProvider: OcclusionSnapshotProvider?
    ): CaptureOutcome {
        // With fallback disabled, the outcome keeps the primary bitmap and callback so the caller
        // can release them on the failure path.
        if (!config.enableFallback) {
            return CaptureOutcome(Result.failure(primaryException), currentBitmap, currentCallback, resolveCaptureMethod(primaryPipeline), request)
        }

        // Each side is clamped to the configured maximum. For example, if fallbackMaxWidth is 720,
        // a 1080-wide request drops to 720, while a 600-wide request stays at 600.
        val fallbackRequirements = request.requirements.copy(
            width = minOf(request.requirements.width, config.fallbackMaxWidth),
            height = minOf(request.requirements.height, config.fallbackMaxHeight)
        )

        val fallbackRequest = request.copy(requirements = fallbackRequirements)

        // The primary bitmap is released before the fallback one is obtained, so at most one
        // pooled bitmap is held at a time.
        currentBitmap.returnOrRecycle(currentCallback)
        
        val fallbackBitmap: Bitmap
        try {
            fallbackBitmap = resourcePoolManager.obtainBitmap(fallbackRequest.requirements)
        } catch (e: Exception) {
            telemetry.recordFailure(CaptureMethod.LEGACY_DRAW, e)
            return CaptureOutcome(
                Result.failure(CaptureFailedException("Failed to acquire fallback resources", primaryException, e)),
                Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), // Dummy bitmap to avoid null
                null, resolveCaptureMethod(primaryPipeline), request
            )
        }

        // The callback is read again after the new obtainBitmap call and travels with the fallback
        // bitmap in the outcome.
        val returnCallback = resourcePoolManager.returnCallback
        val fallbackPipeline = LegacyDrawCapturePipeline(telemetry)
        // This message is recorded under the method resolved from the primary pipeline, not under
        // LEGACY_DRAW.
        val fallbackMethod = resolveCaptureMethod(primaryPipeline)
        telemetry.recordMethodResult(
            fallbackMethod,
            "Primary capture failed: ${primaryException.message}"
        )

        // The shared provider is reused so the fallback sees the same occlusion snapshot source as
        // the primary attempt.
        val requestWithSharedProvider = if (sharedProvider != null && fallbackRequest.occlusionSnapshotProvider !== sharedProvider) {
            fallbackRequest.copy(occlusionSnapshotProvider = sharedProvider)
        } else {
            fallbackRequest
        }

        try {
            // The fallback uses its own timeout. A timeout here is caught below as an ordinary
            // exception.
            val frame = withTimeout(config.fallbackTimeoutMs) {
                fallbackPipeline.processFrame(requestWithSharedProvider, fallbackBitmap)
            }
            
            return CaptureOutcome(frame, fallbackBitmap, returnCallback, CaptureMethod.LEGACY_DRAW, requestWithSharedProvider)
        } catch (e: Exception) {
            telemetry.recordFailure(CaptureMethod.LEGACY_DRAW, e)
            return CaptureOutcome(
                Result.failure(CaptureFailedException("Both primary and fallback capture failed", primaryException, e)),
                fallbackBitmap, returnCallback, CaptureMethod.LEGACY_DRAW, requestWithSharedProvider
            )
        }
    }

    /**
     * Carries the bitmap and callback along with the result so the caller can release whichever
     * bitmap ended up in use. It also carries the request actually used, which is later passed to
     * occlusion processing.
     */
    data class CaptureOutcome(
        val result: Result<CapturedFrame>,
        val bitmap: Bitmap,
        val returnCallback: ((Bitmap) -> Unit)?,
        val method: CaptureMethod,
        val request: FrameCaptureRequest
    )

    companion object {
        private val crossPlatformDelegateProvider: () -> FlutterDelegate = {
            val module = ScreenshotModule.getInstance()
            if (module.flutterDelegate == null) {
                module.flutterDelegate = FlutterDelegate()
            }
            module.flutterDelegate!!
        }

        /**
         * Any pipeline type other than the two listed maps to LEGACY_DRAW.
         */
        private fun resolveCaptureMethod(pipeline: FrameCapturePipeline): CaptureMethod = when (pipeline) {
            is PixelCopyCapturePipeline -> CaptureMethod.PIXEL_COPY
            is LegacyDrawCapturePipeline -> CaptureMethod.LEGACY_DRAW
            else -> CaptureMethod.LEGACY_DRAW
        }
    }
}
