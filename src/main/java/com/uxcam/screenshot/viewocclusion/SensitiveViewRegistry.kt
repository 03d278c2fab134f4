package com.uxcam.screenshot.viewocclusion

import android.view.View

/**
 * Registry for tracking sensitive views within view roots.
 */
internal interface SensitiveViewRegistry {
    /**
     * Sets the sensitive views for a specific view root.
     * 
     * @param viewRoot The view root
     * @param views The new complete set of sensitive views found in this pass
     */
    fun setSensitiveViews(viewRoot: ViewRoot, views: Set<View>)

    /**
     * Gets all sensitive views for a view root as a flat set.
     * 
     * @param viewRoot The view root
     * @return The entries of the sensitive views
     */
    fun getSensitiveViews(viewRoot: ViewRoot): Set<RegistryEntry>

    /**
     * Removes a view from the registry.
     * 
     * @param view The view to remove
     */
    fun removeView(view: View)

}
