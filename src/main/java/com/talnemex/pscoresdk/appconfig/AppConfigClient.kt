/*
 * Reads one app-config row from another package's content provider and hands it to a listener on
 * the main thread. A fetch runs once at construction and again on every change notification for
 * the observed provider URI. registerObserver starts that observation and ties it to
 * appInstallHelper's install-state callbacks; unregisterObserver undoes it. destroy also cancels
 * the IO scope, so fetches still running are cancelled.
 */
package com.talnemex.pscoresdk.appconfig

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

import androidx.annotation.WorkerThread

import com.talnemex.ipc.content.CursorParser
import com.talnemex.ipc.core.AppInstallHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Fallback class version, used for AppConfig defaults and whenever the provider's class_version
 * cell is not a Long.
 */
private const val APP_CONFIG_VERSION = 1

/**
 * handler only picks the thread for content-observer callbacks; listener always runs on
 * Dispatchers.Main and may receive null.
 */
class AppConfigClient(
    private val context: Context,
    val handler: Handler? = null,
    val listener: (AppConfig?) -> Unit

) {

    data class AppConfig(
        val classVersion: Int = APP_CONFIG_VERSION,
        val json: String? = null,
    )


    /**
     * The helper's callbacks attach or detach the provider observer, because registering can throw
     * while the provider is unavailable; that failure is caught below.
     */
    private val appInstallHelper = AppInstallHelper(AppConfigsCPContract.PACKAGE_NAME, context, object : AppInstallHelper.AppInstallStateUpdate{
        override fun onAppAdded() {
            registerContentProviderObserver()
        }

        override fun onAppRemoved() {
            unregisterContentProviderObserver()
        }
    })
    private val job = Job()
    /**
     * Every fetch runs here; cancelling job through destroy stops them all.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Makes register and unregister idempotent, so both the install callbacks and registerObserver
     * can call them freely.
     */
    private var contentObserverRegistered = false
    private var isClientRegistered = false

    /**
     * With a null handler, onChange runs on the calling binder thread. Each notification launches
     * a separate fetch, so a burst of changes causes repeated queries.
     */
    private val contentObserver = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            launchConfigRequest()
        }
    }

    /**
     * Runs after the property initializers above, so scope and contentObserver already exist;
     * moving it above them would launch on an uninitialized scope.
     */
    init {
        launchConfigRequest()
    }

    /**
     * Queries on IO, then switches to Main for the listener. Overlapping requests can finish in
     * any order, so the last delivered value need not be the newest.
     */
    private fun launchConfigRequest() {
        scope.launch {
            val appConfig = getAppConfig(context)
            withContext(Dispatchers.Main) {
                listener.invoke(appConfig)
            }
        }


    }

    private fun registerContentProviderObserver() {
        if (!contentObserverRegistered) {
            try {
                context.contentResolver.registerContentObserver(
                    AppConfigsCPContract.createUriWithParams(context.packageName),
                    false,
                    contentObserver
                )
                // Set only after a successful registration, so a failed attempt is retried on the
                // next call.
                contentObserverRegistered = true
            } catch (e: Exception) {
                Timber.e(e, "Failed to register content observer (probably the application is not installed)")
            }
        }
    }

    private fun unregisterContentProviderObserver() {
        if (contentObserverRegistered) {
            context.contentResolver.unregisterContentObserver(contentObserver)
            contentObserverRegistered = false
        }
    }

    /**
     * Stops notifications first, then cancels the scope; an in-flight fetch then fails at
     * withContext, so its listener call is skipped.
     */
    fun destroy() {
        unregisterObserver()
        scope.cancel()
    }

    /**
     * Attempts the content observer right away as well as through the install callbacks.
     */
    fun registerObserver() {
        if (!isClientRegistered) {
            appInstallHelper.registerAppInstallListener()
            registerContentProviderObserver()
            isClientRegistered = true
        }
    }

    /**
     * Works in the reverse order of registerObserver.
     */
    fun unregisterObserver() {
        if (isClientRegistered) {
            unregisterContentProviderObserver()
            appInstallHelper.unregisterAppInstallListener()
            isClientRegistered = false
        }
    }

    companion object {

        /**
         * Blocking query of CONTENT_URI that reads only the first row. It returns null when no
         * cursor comes back or the cursor is empty. Example: a class_version of 2L gives
         * classVersion 2, while an Int or null cell gives 1.
         */
        @WorkerThread
        fun getAppConfig(context: Context): AppConfig? {

            return context.contentResolver.query(
                AppConfigsCPContract.CONTENT_URI,
                arrayOf(
                    AppConfigsCPContract.Columns.CLASS_VERSION,
                    AppConfigsCPContract.Columns.JSON
                ), null, null, null
            )?.use { cursor ->
                if (!cursor.moveToFirst()) {
                    null
                } else {
                    AppConfig(
                        (CursorParser.getObject(cursor, AppConfigsCPContract.Columns.CLASS_VERSION) as? Long)?.toInt() ?: APP_CONFIG_VERSION,
                        CursorParser.getObject(cursor, AppConfigsCPContract.Columns.JSON) as? String,
                    )
                }
            }
        }
    }
}
