package com.uxcam.screenshot.viewocclusion

import android.view.View
import android.view.ViewGroup

/**
 * Scanner for detecting sensitive views in a view hierarchy.
 * 
 * This scanner traverses the view hierarchy and identifies sensitive EditText views based on:
 * - Password transformation methods and password input types
 * - AutofillHints that match credit card or OTP patterns
 */
interface SensitiveViewScanner {
    /**
     * Scans the view hierarchy to identify sensitive views.
     * 
     * @param root The root view group to scan
     * @param isLEMode When true, every EditText is treated as sensitive
     * @return A LinkedHashSet of sensitive views found
     */
    fun scanSensitiveViews(root: ViewGroup, isLEMode: Boolean): LinkedHashSet<View>
}
