package com.pribedex.mobile.app.core.data.util.json

import android.content.Context
import androidx.annotation.RawRes

/**
 * reads a JSON file from the res/raw resource folder and returns its contents as a string
 */
public fun Context.readRawResource(@RawRes id: Int): String =
    resources.openRawResource(id).bufferedReader().use { it.readText() }
