/*
 * Holds flags for the top-bar icons and an optional progress value, made parcelable through
 * Parcelize.
 */
package com.pribedex.mobile.app.core.ui.components.appScaffold

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScaffoldTopBarVisuals(
    val startIcon: Boolean,
    val trailingIcon: Boolean,
    val prepassIcon: Boolean,
    val progress: Float?
) : Parcelable
