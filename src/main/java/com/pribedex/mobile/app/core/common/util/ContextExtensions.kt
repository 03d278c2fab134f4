/*
 * Finds the ComponentActivity behind a context by unwrapping ContextWrapper layers; getActivity is
 * only an alias for that lookup.
 */
package com.pribedex.mobile.app.core.common.util

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

/**
 * The activity this context belongs to, unwrapping context wrappers.
 */
fun Context.findActivity(): ComponentActivity {
    var context = this
    while (context is ContextWrapper) {
        if (context is ComponentActivity) return context
        context = context.baseContext
    }
    // Reached once a base context is not a wrapper, as under an application context.
    throw IllegalStateException("No activity found for $this")
}

fun Context.getActivity(): ComponentActivity = findActivity()
