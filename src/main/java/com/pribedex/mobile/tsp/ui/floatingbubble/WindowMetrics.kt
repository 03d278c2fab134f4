/*
 * Holds a window's width, height and display density together as one value.
 */
package com.pribedex.mobile.tsp.ui.floatingbubble

data class WindowMetrics (val width: Int, val height: Int, val density: Float)
