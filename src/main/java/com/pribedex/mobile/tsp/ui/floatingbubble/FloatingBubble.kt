/*
 * Declares the floating bubble class, which is built from a context and an analytics helper.
 */
package com.pribedex.mobile.tsp.ui.floatingbubble

import android.content.Context
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper

class FloatingBubble(context: Context, analyticsHelper: AnalyticsHelper)
