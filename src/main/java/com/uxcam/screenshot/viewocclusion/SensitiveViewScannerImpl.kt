package com.uxcam.screenshot.viewocclusion

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

/**
 * Implementation of [SensitiveViewScanner].
 * 
 * This implementation traverses the view hierarchy using depth-first traversal
 * and identifies EditText views that should be marked as sensitive based on:
 * - LE mode, in which every EditText is sensitive
 * - Password transformation methods
 * - Password input types (text and number)
 * - AutofillHints that indicate credit card or OTP fields
 */
internal class SensitiveViewScannerImpl : SensitiveViewScanner {
    
    companion object {
        /**
         * Maximum number of sensitive views to collect per view root.
         * Prevents unbounded growth for pathological view trees.
         */
        private const val MAX_SENSITIVE_VIEWS_PER_ROOT = 100
        
        /**
         * Recursively collects sensitive [View]s into [outSet] for overlays.
         * Returns true as soon as [MAX_SENSITIVE_VIEWS_PER_ROOT] is reached (caller should stop).
         */
        private fun collectSensitiveViews(
            group: ViewGroup,
            isLEMode: Boolean,
            outSet: LinkedHashSet<View>
        ): Boolean {
            // Checked on entry too, because every recursive call shares one outSet. Once it is
            // full, no further children are visited.
            if (outSet.size >= MAX_SENSITIVE_VIEWS_PER_ROOT) return true
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                // Views that are neither a ViewGroup nor an EditText are skipped and contribute
                // nothing.
                when (child) {
                    is ViewGroup -> {
                        val shouldStop = collectSensitiveViews(child, isLEMode, outSet)
                        // Passes the stop signal up through every level, so no sibling or ancestor
                        // keeps scanning after the cap.
                        if (shouldStop) return true
                    }
                    is EditText -> {
                        if (shouldIncludeEditText(child, isLEMode)) {
                            // The set ignores a view added twice, and insertion order follows the
                            // depth-first visit order.
                            outSet.add(child)
                            if (outSet.size >= MAX_SENSITIVE_VIEWS_PER_ROOT) {
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
        
        /**
         * Determines if an EditText should be included in sensitive views.
         */
        private fun shouldIncludeEditText(editText: EditText, isLEMode: Boolean): Boolean {
            // In LE mode every EditText is sensitive, as is one using a password transformation method
            if (isLEMode || editText.transformationMethod is PasswordTransformationMethod) {
                return true
            }
            
            // Check for password input types
            val inputType = editText.inputType
            // For example, inputType 0x81 (TYPE_CLASS_TEXT 0x1 | TYPE_TEXT_VARIATION_PASSWORD
            // 0x80) splits into class 0x1 and variation 0x80.
            val inputVariation = inputType and InputType.TYPE_MASK_CLASS
            val textVariation = inputType and InputType.TYPE_MASK_VARIATION
            
            // Variation values overlap between classes (number password and text URI are both
            // 0x10), so a variation only counts together with its own class.
            val hasPasswordInputType = (inputVariation == InputType.TYPE_CLASS_TEXT &&
                    (textVariation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                     textVariation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ||
                     textVariation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)) ||
                    (inputVariation == InputType.TYPE_CLASS_NUMBER &&
                     textVariation == InputType.TYPE_NUMBER_VARIATION_PASSWORD)
            
            if (hasPasswordInputType) {
                return true
            }
            
            // Check autofillHints for sensitive patterns
            val hints = editText.autofillHints ?: return false
            // A null hints array means not sensitive. Constants are compared against the raw hint.
            // Only the OTP test uses the lowercased form, so "OTP" and "sms_otp" both match as
            // substrings.
            return hints.any { hint ->
                val normalized = hint.lowercase()
                when (hint) {
                    View.AUTOFILL_HINT_CREDIT_CARD_NUMBER,
                    View.AUTOFILL_HINT_CREDIT_CARD_SECURITY_CODE,
                    View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_MONTH,
                    View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_YEAR -> true
                    View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_DATE -> true
                    else -> normalized.contains("otp")
                }
            }
        }
    }

    override fun scanSensitiveViews(root: ViewGroup, isLEMode: Boolean): LinkedHashSet<View> {
        val startTime = System.currentTimeMillis()
        val sensitiveViews = LinkedHashSet<View>()
        
        // Collect sensitive views for overlays using recursive depth-first search.
        val reachedCap = collectSensitiveViews(root, isLEMode, sensitiveViews)
        // Measures only the traversal; the telemetry updates below are not included.
        val duration = System.currentTimeMillis() - startTime
        
        // Update aggregated telemetry
        SensitiveViewTelemetry.scanCount.incrementAndGet()
        // Counters are shared atomics, so totals accumulate across all scanner instances and
        // threads.
        SensitiveViewTelemetry.totalScanTimeMs.addAndGet(duration)
        val sensitiveCount = sensitiveViews.size
        SensitiveViewTelemetry.totalSensitiveCount.addAndGet(sensitiveCount)
        
        // Aggregate telemetry every 100 scans
        val scanCount = SensitiveViewTelemetry.scanCount.get()
        // On every 100th scan, averages use integer division; for example, 250 ms over 100 scans
        // gives 2 ms.
        if (scanCount % 100 == 0) {
            val totalScans = SensitiveViewTelemetry.scanCount.get()
            if (totalScans != 0) {
                val totalTime = SensitiveViewTelemetry.totalScanTimeMs.get()
                val avgTime = totalTime / totalScans
                val avgSensitive = SensitiveViewTelemetry.totalSensitiveCount.get() / totalScans
                val avgSetup = if (totalScans > 0) SensitiveViewTelemetry.totalSetupTimeMs.get() / totalScans else 0L
                val avgPassword = if (totalScans > 0) SensitiveViewTelemetry.totalPasswordCount.get() / totalScans else 0
                val avgEditText = if (totalScans > 0) SensitiveViewTelemetry.totalEditTextCount.get() / totalScans else 0
                
                // Per-check ratios, guarding against division by zero
                val totalChecks = SensitiveViewTelemetry.totalCheckCount.get().coerceAtLeast(1)
                val refreshesPerCheck = SensitiveViewTelemetry.totalRefreshCount.get() / totalChecks
                val hintsPerCheck = SensitiveViewTelemetry.totalHintCount.get() / totalChecks
                
                if (SensitiveViewTelemetry.totalPasswordFastPathCount.get() > 0) {
                    SensitiveViewTelemetry.totalPasswordRefreshSkippedCount.get()
                    SensitiveViewTelemetry.totalPasswordFastPathCount.get()
                }
            }
        }
        
        if (reachedCap) {
            sensitiveViews.size
        }
        
        // Holds at most MAX_SENSITIVE_VIEWS_PER_ROOT views, because collection stops the moment
        // the size reaches it.
        return sensitiveViews
    }
}
