@file:JvmName("BuildConfigExtensionsKt")

package com.pribedex.mobile.app.core.ui.util

import android.text.TextUtils
import com.pribedex.mobile.app.core.ui.BuildConfig

/**
 *  Whether this build targets the Platform Science platform.
 */
fun BuildConfig.isPlatformScience(): Boolean {
    // TextUtils.equals accepts nulls and compares case-sensitively, so only the exact spelling
    // matches.
    return TextUtils.equals(BuildConfig.PLATFORM, "platformScience")
}

/**
 *  Whether this build targets the Welvavex platform.
 */
fun BuildConfig.isWelvavex() : Boolean {
    return TextUtils.equals(BuildConfig.PLATFORM, "welvavex")
}

/**
 *  Whether this build runs hosted inside the Platform Science platform.
 */
fun isHostedFlavor(buildConfig: BuildConfig): Boolean = buildConfig.isPlatformScience()

/**
 *  Whether this build runs embedded in the Welvavex platform.
 */
fun isEmbeddedFlavor(buildConfig: BuildConfig): Boolean = buildConfig.isWelvavex()

/**
 *  Whether this build's platform grants location itself, so the app need not ask for it.
 */
fun BuildConfig.bypassesLocationPermissions(): Boolean = isPlatformScience() || isWelvavex()
