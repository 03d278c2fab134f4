package com.uxcam

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.uxcam.screenaction.di.ScreenActionModule
import com.uxcam.screenaction.utils.Util
import com.uxcam.screenshot.di.ScreenshotModule

/**
 * Starts the SDK together with the app (it is declared in the manifest): keeps the application
 * context and registers the activity and configuration callbacks. It serves no data.
 */
class UXCamContentProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        val app = context?.applicationContext as? Application ?: return false
        Util.appContext = app
        app.registerActivityLifecycleCallbacks(ActivityLifecycleListener(this))
        app.registerComponentCallbacks(ConfigurationChangeListener(this))
        return true
    }

    /** Builds the screenshot and screen-action modules when the first activity is created. */
    fun initializeCoreModuleOnFirstActivity() {
        if (coreModuleInitialized) return
        ScreenshotModule.getInstance()
        ScreenActionModule.getInstance()
        coreModuleInitialized = true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        @Volatile
        var coreModuleInitialized = false
    }
}
