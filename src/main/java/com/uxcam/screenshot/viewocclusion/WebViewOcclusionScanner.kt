package com.uxcam.screenshot.viewocclusion

import android.app.Activity
import android.content.res.Resources
import android.graphics.RectF
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.uxcam.screenshot.capture.TimedRectSample
import com.uxcam.screenshot.capture.WebViewRectSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

// WebViewOcclusionScanner is responsible for collecting WebView view-based occlusion information.
// The scanner queries WebView DOM elements to identify elements that should be
// occluded (e.g. inputs, textareas, .uxcam-occlude)
// and converts them into screen-space occlusion rects.
// Results are cached per WebView and the scanner caches successful snapshots and
// will return a cached `fallback` when a transient JS failure or stale data is observed.
// Scanning runs on the UI thread and is cancelled cooperatively (withTimeoutOrNull, JS timeouts).
class WebViewOcclusionScanner(private val rectCache: WebViewRectCache?) {

    internal suspend fun scanAllWebViews(
        activity: Activity,
        rootViews: List<View>,
        occludeAllTextFields: Boolean,
        timeoutMs: Long
    ): List<WebViewRectSnapshot> {
        // The whole scan of every WebView is capped at timeoutMs. On expiry, each WebView falls
        // back to its cached snapshot, or is left out if nothing is cached.
        val immediate = withTimeoutOrNull<List<WebViewRectSnapshot>>(timeoutMs) {
            withContext(Dispatchers.Main) {
                val webViews = ArrayList<WebView>()
                rootViews.forEach { root -> collectWebViews(root, webViews) }

                if (webViews.isEmpty()) {
                    return@withContext emptyList<WebViewRectSnapshot>()
                }

                // Each WebView gets its own async, so their JavaScript callbacks are awaited
                // together rather than one after another.
                coroutineScope {
                    webViews.map { webView ->
                        async {
                            withContext(Dispatchers.Main) {
                                scanWebView(activity, webView, occludeAllTextFields)
                            }
                        }
                    }.awaitAll().filterNotNull()
                }
            }
        }

        if (immediate != null) {
            return immediate
        }

        // The hierarchy is walked again here because the list built inside the timed block is not
        // visible outside it.
        val fallbackViews = ArrayList<WebView>()
        rootViews.forEach { root -> collectWebViews(root, fallbackViews) }

        return fallbackViews.mapNotNull { webView ->
            val hashCode = System.identityHashCode(webView)
            rectCache?.get(hashCode)?.asFallback()
        }
    }

    private suspend fun scanWebView(
        activity: Activity,
        webView: WebView,
        occludeAllTextFields: Boolean
    ): WebViewRectSnapshot? {
        return try {
            val webViewHash = System.identityHashCode(webView)
            val startUrl = webView.url

            val twoSequence = mutableListOf<TimedRectSample>()

            // If the first sample times out or fails, the result is the cached fallback, or null
            // when the cache holds nothing.
            val sampleA = withTimeoutOrNull(JS_SNAPSHOT_TIMEOUT_MS) {
                evaluateJavaScriptForRects(activity, webView, occludeAllTextFields)
            }
            if (sampleA == null) {
                return rectCache?.get(webViewHash)?.asFallback()
            } else {
                twoSequence.add(sampleA)
            }

            // capture a single representative timestamp for this two-sample sequence
            val captureTimestamp = SystemClock.uptimeMillis()

            val sampleB = withTimeoutOrNull(JS_SNAPSHOT_TIMEOUT_MS) {
                evaluateJavaScriptForRects(activity, webView, occludeAllTextFields)
            }

            if (sampleB == null) {
                // A snapshot built from the first sample alone is returned without being stored in
                // the cache.
                return createSnapshot(webViewHash, startUrl, twoSequence, captureTimestamp)
            }

            twoSequence.add(sampleB)

            // A changed pair returns the cached snapshot as a fallback only when one exists. With
            // no cache entry, the fresh snapshot is used and then cached.
            if (isOcclusionChanged(twoSequence)) {
                rectCache?.get(webViewHash)?.let { return it.asFallback() }
            }

            // Build snapshot from the two-sample sequence using the shared capture timestamp
            val snapshot = createSnapshot(webViewHash, startUrl, twoSequence, captureTimestamp)

            // createSnapshot always sets isFallback to false, so every non-null snapshot reaching
            // this point is cached.
            if (snapshot != null && !snapshot.isFallback) {
                rectCache?.put(webViewHash, snapshot)
            }
            snapshot
        } catch (e: Exception) {
            // Handle any exception during JavaScript execution or parsing
            val webViewHash = System.identityHashCode(webView)
            return rectCache?.get(webViewHash)?.asFallback()
        }
    }

    private suspend fun evaluateJavaScriptForRects(
        activity: Activity,
        webView: WebView,
        occludeAllTextFields: Boolean
    ): TimedRectSample? = suspendCancellableCoroutine { continuation ->
        try {
            val location = IntArray(2)
            webView.getLocationOnScreen(location)
            val webviewX = location[0]
            val webviewY = location[1]

            // WebView's screen position is baked into the script at build time. Each client rect
            // is shifted by the visual viewport offset, multiplied by the pinch scale and then by
            // devicePixelRatio, and offset by the window and WebView screen origin. For example,
            // left 10 with dpr 2.625 and no offsets gives 26, since parseInt truncates.
            val script = """
            (function(){
                var webviewX=$webviewX;
                var webviewY=$webviewY;
                var occludeAllTextFields=$occludeAllTextFields;
                var rects=[];

                function hideInput(){
                    var x=document.getElementsByTagName('input');
                    for(var i=0;i<x.length;i++){
                        var t='';try{t=(x[i].type||'').toLowerCase();}catch(e){}
                        var isTextual=(['text','email','number','search','tel','url','password','datetime','datetime-local','month','week','time','color'].indexOf(t)>=0)||t=='';
                        if(t==='password'||occludeAllTextFields||isTextual){
                            var r=x[i].getBoundingClientRect();
                            occlude(r);
                        }
                    }
                }

                function hideTextarea(){
                    try{
                        var ta=document.getElementsByTagName('textarea');
                        for(var i=0;i<ta.length;i++){
                            var r=ta[i].getBoundingClientRect();
                            occlude(r);
                        }
                    }catch(e){}
                }

                function hideEditableAndClass(){
                    try{
                        var nodes=document.querySelectorAll('[contenteditable],.input-field');
                        for(var i=0;i<nodes.length;i++){
                            var r=nodes[i].getBoundingClientRect();
                            occlude(r);
                        }
                    }catch(e){}
                }

                function hideUxcamOccludeClass(){
                    var x=document.getElementsByClassName('uxcam-occlude');
                    for(var i=0;i<x.length;i++){
                        var r=x[i].getBoundingClientRect();
                        occlude(r);
                    }
                }

                function getComputedViewportTranslation(){
                    var t={x:0,y:0};
                    try{
                        if(window.visualViewport){
                            t.x=window.visualViewport.offsetLeft||0;
                            t.y=window.visualViewport.offsetTop||0;
                        }
                    }catch(e){}
                    return t;
                }

                function occlude(rect){
                    var tr=getComputedViewportTranslation();
                    var scale=1;
                    try{
                        if(window.visualViewport&&window.visualViewport.scale){
                            scale=window.visualViewport.scale;
                        }
                    }catch(e){}
                    var sx=(rect.left-tr.x)*scale;
                    var sy=(rect.top-tr.y)*scale;
                    var sr=(rect.right-tr.x)*scale;
                    var sb=(rect.bottom-tr.y)*scale;
                    var left=sx*window.devicePixelRatio+window.screenX+webviewX;
                    var top=sy*window.devicePixelRatio+window.screenY+webviewY;
                    var right=sr*window.devicePixelRatio+window.screenX+webviewX;
                    var bottom=sb*window.devicePixelRatio+window.screenY+webviewY;
                    rects.push([parseInt(left),parseInt(top),parseInt(right),parseInt(bottom)]);
                }

                hideUxcamOccludeClass();
                hideInput();
                hideTextarea();
                hideEditableAndClass();
                return JSON.stringify(rects);
            })()
        """.trimIndent()

            val callback = android.webkit.ValueCallback<String> { value ->
                if (continuation.isActive) {
                    try {
                        val rects = parseRects(value)

                        // create a small timed sample: use current scrollX/Y and uptime
                        val sample = TimedRectSample(
                            scrollX = webView.scrollX,
                            scrollY = webView.scrollY,
                            timestampMs = SystemClock.uptimeMillis(),
                            rects = rects
                        )
                        continuation.resume(sample)
                    } catch (_: Exception) {
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }
                }
            }

            // Must run on the main thread, which the Main dispatcher in scanAllWebViews provides.
            // The result arrives later through the callback.
            webView.evaluateJavascript(script, callback)
            // Note: WebView.evaluateJavascript does not provide a cancellation handle.
            // Caller should apply `withTimeoutOrNull` around this suspend to bound latency;
        } catch (_: Exception) {
            // A failure before the script is issued resolves to null, which the caller handles the
            // same way as a timeout.
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }
    }

    private fun parseRects(jsonString: String?): List<RectF> {
        if (jsonString.isNullOrEmpty() || jsonString.length <= 1 || jsonString == "null" || jsonString == "\"null\"") {
            return emptyList()
        }

        val coordinates = mutableListOf<RectF>()
        // On a malformed entry, the rects parsed up to that point are kept.
        try {
            // evaluateJavascript hands back the script's string result JSON-encoded, so the
            // stringified array arrives wrapped in quotes, and those two quote characters are cut
            // off. For example "\"[[26,52,288,131]]\"" becomes [[26,52,288,131]]. This only works
            // because the array holds bare numbers with nothing escaped.
            val cleanJSON = jsonString.substring(1, jsonString.length - 1)
            val jsonArray = JSONArray(cleanJSON)
            for (i in 0 until jsonArray.length()) {
                val coords = jsonArray.getJSONArray(i)
                val left = coords.getInt(0)
                val top = coords.getInt(1)
                val right = coords.getInt(2)
                val bottom = coords.getInt(3)
                // RectF should be constructed with correct left/top/right/bottom ordering
                coordinates.add(
                    RectF(
                        min(left.toFloat(), right.toFloat()),
                        min(top.toFloat(), bottom.toFloat()),
                        max(left.toFloat(), right.toFloat()),
                        max(top.toFloat(), bottom.toFloat())
                    )
                )
            }
        } catch (_: Exception) {
            // Return the rects parsed so far on parse error
        }

        return coordinates
    }

    // Compute an axis-aligned bounding box that contains all provided rects.
    private fun boundingRect(rects: List<RectF>): RectF {
        // An empty list yields an all-zero rect with zero area.
        if (rects.isEmpty()) return RectF()
        // Sentinels ensure the first rect sets all four edges.
        var left = Float.MAX_VALUE
        var top = Float.MAX_VALUE
        var right = -Float.MAX_VALUE
        var bottom = -Float.MAX_VALUE
        rects.forEach { r ->
            if (r.left < left) left = r.left
            if (r.top < top) top = r.top
            if (r.right > right) right = r.right
            if (r.bottom > bottom) bottom = r.bottom
        }
        return RectF(left, top, right, bottom)
    }

    // Helper: create a WebViewRectSnapshot from a list of TimedRectSample and a given timestamp
    private fun createSnapshot(
        webViewKey: Int,
        url: String?,
        samples: List<TimedRectSample>,
        timestampMs: Long
    ): WebViewRectSnapshot? {
        if (samples.isEmpty()) return null
        // The elvis branch never runs, because samples was checked non-empty above.
        val closest = samples.minByOrNull { kotlin.math.abs(it.timestampMs - timestampMs) } ?: samples.first()
        return WebViewRectSnapshot(
            webViewId = webViewKey,
            rects = closest.rects,
            url = url,
            scrollX = closest.scrollX,
            scrollY = closest.scrollY,
            capturedAtMs = timestampMs,
            isFallback = false,
            samples = samples
        )
    }

    // Helper: Determines whether the two samples indicate a meaningful change between them.
    // Behavior:
    //  - If rect-count differs -> treat as changed.
    //  - Compute normalized intersection area ratio between union-bounding-boxes of sample1 and sample2.
    //  - Treat as changed if intersection ratio is below `OCCLUSION_OVERLAP_THRESHOLD`.
    //  - ALSO treat as changed if the vertical (top) delta between bounding boxes reaches `VERTICAL_SHIFT_THRESHOLD_DP`
    //    scaled into pixels.
    private fun isOcclusionChanged(samples: List<TimedRectSample>): Boolean {
        if (samples.size < 2) return false
        val a = samples[0]
        val b = samples[1]

        // If rect counts differ, consider it changed
        if (a.rects.size != b.rects.size) return true

        // Compute union bounding boxes for comparison
        val bA = boundingRect(a.rects)
        val bB = boundingRect(b.rects)

        // Compute overlap area
        val left = max(bA.left, bB.left)
        val top = max(bA.top, bB.top)
        val right = min(bA.right, bB.right)
        val bottom = min(bA.bottom, bB.bottom)
        val overlapArea = if (left < right && top < bottom) {
            (right - left) * (bottom - top)
        } else {
            0f
        }
        val areaA = (bA.right - bA.left) * (bA.bottom - bA.top)
        val areaB = (bB.right - bB.left) * (bB.bottom - bB.top)

        // normalized overlap relative to union area (Jaccard-like)
        val unionArea = areaA + areaB - overlapArea
        // With union boxes (0,0,100,100) and (0,5,100,105), the overlap is 9500 and the union is
        // 10500, giving a ratio of 0.905, which is not below 0.9. Two empty samples both give
        // zero-area boxes and a ratio of 1, so only a vertical shift counts as a change.
        val ratio = if (unionArea <= 0f) 1f else overlapArea / unionArea

        // vertical delta check: detect shifts in top above threshold
        var density = 1f
        try {
            // Uses the system display density, falling back to 1 if it cannot be read.
            density = Resources.getSystem().displayMetrics.density
        } catch (_: Throwable) {
        }
        val verticalShiftPx = abs(bB.top - bA.top)
        // For example, 6 dp at density 2.75 gives a 16.5 px threshold.
        val verticalThresholdPx = VERTICAL_SHIFT_THRESHOLD_DP * density

        // Return true when either overlap is low OR vertical shift is large
        return ratio < OCCLUSION_OVERLAP_THRESHOLD || verticalShiftPx >= verticalThresholdPx
    }

    private fun collectWebViews(view: View, result: ArrayList<WebView>) {
        // Children of a WebView are not searched.
        if (view is WebView) {
            result.add(view)
            return
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                collectWebViews(view.getChildAt(i), result)
            }
        }
    }

    companion object {
        /**
         * Each of the two samples may wait up to this long, so a single WebView can take about 800
         * ms, still bounded by timeoutMs.
         */
        private const val JS_SNAPSHOT_TIMEOUT_MS = 400L
        /**
         * Minimum overlap-to-union ratio between the two samples' bounding boxes for them to count
         * as unchanged.
         */
        private const val OCCLUSION_OVERLAP_THRESHOLD = 0.9f
        private const val VERTICAL_SHIFT_THRESHOLD_DP = 6
    }
}
