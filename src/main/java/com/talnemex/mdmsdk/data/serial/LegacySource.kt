/*
 * Finds a device serial through layered fallbacks: system properties read by reflection, then the
 * build serial, then the Android ID. The lookup runs once, lazily, and later calls reuse the
 * stored result.
 */
package com.talnemex.mdmsdk.data.serial

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils

@SuppressLint("PrivateApi", "HardwareIds")
internal class LegacySource(private val context: Context) : DeviceSerialClient.Source<DeviceSerialClient.DeviceSerial> {

    private val reflectionSerial by lazy {
        var serial: String? = null
        try {
            val c = Class.forName("android.os.SystemProperties")
            val method = c.getMethod("get", String::class.java, String::class.java)
            // Each property is read with an empty default, so a missing key yields an empty string
            // and the next key is tried.
            serial = method.invoke(c, "ril.serialnumber", "") as String
            if (TextUtils.isEmpty(serial)) serial = method.invoke(c, "ro.serialno", "") as String
            if (TextUtils.isEmpty(serial)) serial = method.invoke(c, "sys.serialnumber", "") as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Fall back to the build serial, then to the Android ID
        if (TextUtils.isEmpty(serial)) serial = GetBuildSerial()
        if (TextUtils.isEmpty(serial)) {
            serial = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
        // The literal string "unknown" becomes null here. Any other result, including null, is
        // passed on unchanged to toDeviceSerial.
        if (serial == "unknown") null else serial
    }

    override suspend fun getValue(): DeviceSerialClient.DeviceSerial {
        return reflectionSerial.toDeviceSerial()
    }

    object GetBuildSerial {
        operator fun invoke(): String? = Build.SERIAL
    }

}
