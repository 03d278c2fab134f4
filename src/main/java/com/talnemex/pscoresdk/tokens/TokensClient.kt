/*
 * Reads per-user access tokens from a content provider and passes change notifications on to
 * registered callbacks. Queries either block on the caller's thread or run in an IO-dispatcher
 * scope, with results handed back on the main dispatcher. Adding any listener starts an
 * app-install watch and a content observer. The observer is added when the package is installed
 * and removed when it is uninstalled, and both are torn down once no listeners remain. Listener
 * collections are guarded by one lock.
 */
package com.talnemex.pscoresdk.tokens

import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler

import androidx.annotation.WorkerThread

import com.talnemex.ipc.content.CursorParser
import com.talnemex.ipc.core.AppInstallHelper
import com.talnemex.pscoresdk.util.DispatcherProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class TokensClient(private val context: Context,
                   @Suppress("unused") private val handler: Handler,
                   private val dispatcherProvider: DispatcherProvider) {
    /**
     * Every field is nullable because each column is read with a safe cast, which gives null when
     * the value is absent or of another type.
     */
    data class Token(val classVersion: Int?, val userId: Long?, val accessToken: String?, val tokenRefreshError: String?) {
    }

    private val lock = Any()
    private val listeners = ArrayList<(Long) -> Unit> ()
    private val userListeners = HashMap<Long, ArrayList<() -> Unit> >()

    /**
     * class_version is read as a Long and narrowed with toInt, so a value outside Int range wraps.
     */
    private fun toToken(cursor: Cursor) = Token(
            (CursorParser.getObject(cursor, "class_version") as? Long)?.toInt(),
            CursorParser.getObject(cursor, "user_id") as? Long,
            CursorParser.getObject(cursor, "access_token") as? String,
            CursorParser.getObject(cursor, "token_refresh_error") as? String)

    private val ioScope = CoroutineScope(dispatcherProvider.io())

    /**
     * Runs the blocking lookup in the IO scope, then calls back on main. The callback gets null
     * when no row matches or the query returns no cursor.
     */
    fun getTokenByUserId(userId: Long, callback: (Token?) -> Unit) {
        ioScope.launch {
            val token = getTokenByUserId(userId)
            withContext(dispatcherProvider.main()) {
                callback(token)
            }
        }
    }

    fun getTokens(callback: (List<Token>?) -> Unit) {
        ioScope.launch {
            val tokens = getTokens()
            withContext(dispatcherProvider.main()) {
                callback(tokens)
            }
        }
    }

    /**
     * Blocking resolver call. It returns true when at least one row for the user was deleted, and
     * false when none was.
     */
    @WorkerThread
    fun refreshToken(userId: Long): Boolean {
        val deleted = context.contentResolver.delete(TokensCPContract.CONTENT_URI,  "user_id=?", arrayOf(userId.toString()))
        return deleted != 0
    }

    /**
     * Creates the user's list on first use. Duplicates are kept, so a lambda added twice fires
     * twice per change.
     */
    fun registerListener(userId: Long, listener: () -> Unit) {
        synchronized(lock) {
            var list = userListeners[userId]
            if (list == null) {
                list = ArrayList()
                userListeners[userId] = list
            }
            list.add(listener)
            registerListenerInt()
        }
    }

    fun unregisterListener(userId: Long, listener: () -> Unit) {
        synchronized(lock) {
            // An unknown user id returns early without touching registration state.
            val list = userListeners[userId] ?: return
            list.remove(listener)
            // Dropping emptied lists lets unregisterListenerInt see that no listeners remain.
            if (list.isEmpty()) userListeners.remove(userId)
            unregisterListenerInt()
        }
    }

    /**
     * If several rows match, only the first is used. Returns null for no match or a null cursor.
     */
    fun getTokenByUserId(userId: Long): Token? {
        context.contentResolver.query(TokensCPContract.CONTENT_URI, TokensCPContract.TokenColumns.ALL_FIELDS, "user_id=?", arrayOf(userId.toString()), null)?.use  { cursor ->
            if (cursor.moveToFirst()) {
                return toToken(cursor)
            }
        }
        return null
    }

    fun getTokens(): List<Token>? {
        context.contentResolver.query(TokensCPContract.CONTENT_URI, TokensCPContract.TokenColumns.ALL_FIELDS, null, null, null)?.use  { cursor ->
            return generateSequence { if (cursor.moveToNext()) cursor else null }
                    .map { toToken(it) }
                    .toList()
        }
        return null
    }


    private val appInstallHelper = AppInstallHelper("com.talnemex.pscore", context, object: AppInstallHelper.AppInstallStateUpdate {
        override fun onAppAdded() {
            registerContentProviderObserver()
        }

        override fun onAppRemoved() {
            unregisterContentProviderObserver()
        }
    })

    private val contentObserver = object: ContentObserver(handler) {
        // The lists are copied under the lock so listeners can unregister during a callback.
        // Global listeners get the user id first, then that user's own listeners run.
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            // A null uri, or one with no user id, is ignored.
            if (uri == null) return
            val userId = TokensCPContract.getUserIdFromUri(uri)
            if (userId != null) {
                val (cpListeners, cpUserListeners) = synchronized(lock) {
                    listeners.toList() to (userListeners[userId]?.toList() ?: emptyList())
                }

                for (listener in cpListeners)
                    listener(userId)

                for (listener in cpUserListeners)
                    listener()
            }
        }
    }

    private var isClientRegistered = false
    private var contentObserverRegistered = false

    private fun registerListenerInt() {
        // Only the first listener sets up the install watch and observer; later calls return here.
        if (isClientRegistered) return
        appInstallHelper.registerAppInstallListener()
        registerContentProviderObserver()
        isClientRegistered = true
    }

    private fun unregisterListenerInt() {
        // Teardown happens only when both the global and per-user collections are empty.
        if (listeners.isEmpty() && userListeners.isEmpty() && isClientRegistered) {
            unregisterContentProviderObserver()
            appInstallHelper.unregisterAppInstallListener()
            isClientRegistered = false
        }
    }

    private fun registerContentProviderObserver() {
        if (!contentObserverRegistered)
        {
            try {
                // The true flag also delivers changes on descendant uris, where per-user ids are
                // taken from. On failure the flag stays false, so a later call can retry.
                context.contentResolver.registerContentObserver(TokensCPContract.createNotificationUri(), true, contentObserver)
                contentObserverRegistered = true
            } catch (e: Exception) {
                Timber.e(e, "Failed to register content observer (probably the application is not installed)")
            }
        }
    }

    private fun unregisterContentProviderObserver() {
        if (contentObserverRegistered)
        {
            context.contentResolver.unregisterContentObserver(contentObserver)
            contentObserverRegistered = false
        }
    }

    /**
     * This listener receives the user id of any token change.
     */
    fun registerListener(listener: (Long) -> Unit) {
        synchronized(lock) {
            listeners.add(listener)
            registerListenerInt()
        }
    }

    fun unregisterListener(listener: (Long) -> Unit) {
        synchronized(lock) {
            listeners.remove(listener)
            unregisterListenerInt()
        }
    }
}
