/*
 * Returns the value of a Content state and null for every other state.
 */
@file:JvmName("LCEKt")

package com.pribedex.mobile.app.core.ui.state

fun <E, A> LCE<E, A>.contentOrNull(): A? =
    when (this) {
        is LCE.Content -> value
        else -> null
    }
