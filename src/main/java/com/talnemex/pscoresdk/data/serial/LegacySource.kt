/*
 * Reads a device serial from hidden system properties, trying three keys in order, then falls back
 * to Build.SERIAL and last to the Android ID. The value is worked out once, on the first
 * deviceSerial call, and cached for the instance's lifetime. A reflection failure is printed and
 * still falls through to the fallbacks, and "unknown" from any step ends as null.
 */
package com.talnemex.pscoresdk.data.serial

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils

@SuppressLint("PrivateApi", "HardwareIds")
class LegacySource(private val context: Context) : DeviceSerialClient.Source {
    override suspend fun deviceSerial(): String? = reflectionSerial

    private val reflectionSerial: String? by lazy {
        var serial: String? = null
        try {
            val c = Class.forName("android.os.SystemProperties")

            val method = c.getMethod("get", String::class.java, String::class.java)

            // The empty default makes an unset property come back as "", which moves on to the
            // next key.
            serial = method.invoke(c, "ril.serialnumber", "") as String
            if (TextUtils.isEmpty(serial)) serial = method.invoke(c, "ro.serialno", "") as String
            if (TextUtils.isEmpty(serial)) serial = method.invoke(c, "sys.serialnumber", "") as String
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Fall back to the build serial, then to the Android ID
            if (TextUtils.isEmpty(serial)) serial = GetBuildSerial()
            if (TextUtils.isEmpty(serial)) serial = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            if (serial == "unknown") serial = null
        }

        serial
    }

    object GetBuildSerial {
        @Suppress("DEPRECATION")
        @SuppressLint("HardwareIds")
        operator fun invoke(): String? = Build.SERIAL
    }
}
