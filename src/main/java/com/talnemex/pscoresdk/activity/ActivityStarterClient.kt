/*
 * Offers three static entry points: reading navigation app info, asking the provider to launch the
 * navigation app, and starting an activity. getNavAppInfo queries the provider and parses the
 * first row's JSON with Gson. launchNavigationApp and the Android 10+ path of startActivity go
 * through ContentResolver.call with method names from ActivityStarterCPContract. For
 * startActivity, buildExtras packs the intent parts into a Bundle.
 */
package com.talnemex.pscoresdk.activity

import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.annotation.WorkerThread
import com.google.gson.Gson
import com.talnemex.ipc.content.CursorParser
import com.talnemex.pscoresdk.activity.ActivityStarterCPContract.Columns
import com.talnemex.pscoresdk.data.navigation.NavAppInfo
import java.io.IOException

/**
 * Starts activities and reads the navigation app data through the activity starter
 * content provider.
 */
object ActivityStarterClient {
    /**
     * Blocks on a provider query, so it must run off the main thread. It returns null when the
     * cursor is null or has no rows.
     */
    @WorkerThread
    @Throws(IOException::class)
    @JvmStatic
    fun getNavAppInfo(context: Context): NavAppInfo? {
        val contentResolver: ContentResolver = context.contentResolver
        // Only the nav app package name column is selected.
        contentResolver.query(
            ActivityStarterCPContract.NAV_APP_CONTENT_URI,
            arrayOf(Columns.NAV_APP_PACKAGE_NAME),
            null, null, null
        ).use { navAppCursor ->

            // Only the first row is read; its value is the NavAppInfo serialized as JSON.
            navAppCursor?.takeIf { it.moveToFirst() }?.let {
                val json = CursorParser.getObject(
                    it,
                    Columns.NAV_APP_PACKAGE_NAME
                ) as? String
                // A non-String column value casts to null, and Gson returns null for null input,
                // so the method returns null then too. Malformed JSON makes Gson throw.
                return Gson().fromJson(json, NavAppInfo::class.java)
            }
        }

        return null
    }

    @JvmStatic
    fun launchNavigationApp(context: Context) {
        // No arg or extras are sent, and the Bundle the provider returns is ignored.
        context.contentResolver.call(
            ActivityStarterCPContract.CONTENT_URI,
            ActivityStarterCPContract.LAUNCH_NAVIGATION_APP,
            null,
            null
        )
    }

    /**
     * Below Android 10 the activity is started directly; from Android 10 on the start
     * is handed to the activity starter content provider.
     */
    @JvmOverloads
    @JvmStatic
    fun startActivity(
        context: Context,
        component: ComponentName,
        action: String?,
        extras: Bundle?,
        flags: Int = 0,
        categories: Array<String>? = null,
        data: Uri? = null
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val intent = Intent().apply {
                setComponent(component)
                setFlags(flags)
                // Optional parts are set only when given. The flags are always applied, and they
                // default to 0.
                action?.let { setAction(it) }
                extras?.let { putExtras(it) }
                data?.let { setData(it) }
                categories?.forEach {
                    addCategory(it)
                }
            }

            context.startActivity(intent)
        } else {
                // Categories are copied into an ArrayList because a Bundle stores string lists
                // only in that form.
                context.contentResolver.call(
                    ActivityStarterCPContract.CONTENT_URI,
                    ActivityStarterCPContract.START_ACTIVITY_METHOD_NAME,
                    null,
                    buildExtras(component, action, extras, flags, categories?.toCollection(ArrayList()), data)
                )
        }
    }

    private fun buildExtras(
        component: ComponentName?,
        action: String?,
        extras: Bundle?,
        flags: Int,
        categories: java.util.ArrayList<String?>?,
        data: Uri?
    ) = Bundle().apply {
        putParcelable(ActivityStarterCPContract.COMPONENT_KEY, component)
        putInt(ActivityStarterCPContract.FLAGS_KEY, flags)
        // A null optional value leaves its key out of the Bundle, while flags and component are
        // always written.
        action?.let { putString(ActivityStarterCPContract.ACTION_KEY, it) }
        extras?.let { putBundle(ActivityStarterCPContract.EXTRAS_KEY, it) }
        categories?.let { putStringArrayList(ActivityStarterCPContract.CATEGORIES_KEY, it) }
        // The Uri is sent as its string form, not as a Parcelable.
        data?.let { putString(ActivityStarterCPContract.DATA_KEY, it.toString()) }
    }
}
