/*
 * Parcelable scaffold settings: an optional top bar, a bottom bar flag and the contentCustomInsets
 * flag.
 */
package com.pribedex.mobile.app.core.ui.components.appScaffold

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScaffoldVisuals(
    val topBar: ScaffoldTopBarVisuals?,
    val bottomBar: Boolean,
    val contentCustomInsets: Boolean,
) : Parcelable
