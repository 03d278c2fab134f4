/*
 * Each writer opens an editor on the private "UXCamPreferences" file, makes one change and commits
 * it with apply, which returns before the write reaches disk.
 */
package com.uxcam.internals

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's own preferences file; without a context nothing is stored.
 */
class SdkPreferences(context: Context?) {
    @JvmField
    val a: SharedPreferences? = context?.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)

    /**
     * A null value makes putString remove the key.
     */
    fun c(key: String, value: String?) {
        a?.edit()?.putString(key, value)?.apply()
    }

    fun d(key: String, value: Boolean) {
        a?.edit()?.putBoolean(key, value)?.apply()
    }

    fun g(key: String) {
        a?.edit()?.remove(key)?.apply()
    }
}
